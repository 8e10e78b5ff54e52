/*
 * Exception type derived from KrbException that pairs one fixed message, built once at class load
 * by a per-character XOR pass, with the integer error code each caller supplies.
 */
package com.ibm.security.krb5;

public class Asn1Exception extends KrbException {
    private static final long serialVersionUID = -1976048972908891791L;
    private static final String MESSAGE = decodeString("");
    public Asn1Exception(int errorCode) {
	super(MESSAGE, errorCode);
    }

    // Decodes an obfuscated string constant with a five-character XOR key.
    private static String decodeString(String encodedString)
    {
        char[] decodedChars = encodedString.toCharArray();
        for (int it = 0; it < decodedChars.length; it++)
        {
            // The key repeats every five characters, so index 7 uses 85.
            decodedChars[it] ^= it % 5 == 0 ? 93 : it % 5 == 1 ? 76 : it % 5 == 2 ? 85 : it % 5 == 3 ? 82 : 113;
        }
        return new String(decodedChars).intern();
    }
}
