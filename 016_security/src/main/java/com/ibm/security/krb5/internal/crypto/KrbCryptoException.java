/*
 * Carries a class name, decoded once at class load, that both constructors pass to KrbException
 * together with the message.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.security.krb5.KrbException;

public class KrbCryptoException extends KrbException {
    private static final String className;
    private static final long serialVersionUID = 2197903121180605165L;

    /**
     * Passes a message and an argument array, as hmacSha1 does with the actual and expected
     * lengths.
     */
    public KrbCryptoException(String s, Object[] oa) {
        super(className, s, oa);
    }

    /**
     * Passes a message and a boolean flag; Des3EType uses this form with true when wrapping other
     * exceptions.
     */
    public KrbCryptoException(String s, boolean isEmbeddedKey) {
        super(className, s, isEmbeddedKey);
    }

    // Decodes the class name by XORing each character with a repeating five-value key.
    static {
        char[] src = "".toCharArray();
        for (int n = 0; n < src.length; n++) {
            switch (n % 5) {
                case 0: {
                    src[n] = (char)(src[n] ^ 0x5D);
                    break;
                }
                case 1: {
                    src[n] = (char)(src[n] ^ 0x4C);
                    break;
                }
                case 2: {
                    src[n] = (char)(src[n] ^ 0x7B);
                    break;
                }
                case 3: {
                    src[n] = (char)(src[n] ^ 0x3F);
                    break;
                }
                default: {
                    src[n] = (char)(src[n] ^ 0x69);
                }
            }
        }
        // Stored once and shared by every instance through both constructors.
        className = new String(src).intern();
    }
}
