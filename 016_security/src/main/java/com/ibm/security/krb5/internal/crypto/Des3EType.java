/*
 * Encrypts and decrypts Kerberos data with a block cipher that uses 24-byte keys and 8-byte
 * blocks, plus a 20-byte MAC trailer. encrypt(…, keyUsage) derives a cipher key and a MAC key from
 * the base key and the usage number. It then prepends an 8-byte confounder, zero-pads to whole
 * blocks, enciphers, and appends a MAC over the unencrypted buffer. decrypt(…, keyUsage) reverses
 * this, checks the MAC, and stores the plaintext without the confounder in an instance field;
 * decryptedData returns that field, so decrypt must run first on the same instance. deriveKey and
 * stringToKey build keys by folding a constant, chaining cipher outputs into 21 bytes and
 * expanding them with makeKey, and messages and algorithm names come from the encodedStrings table
 * filled at class load.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.internal.KrbApErrException;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds state between calls, because each instance keeps the output of its own last successful
 * decrypt; two threads decrypting on one instance would read each other's result through
 * decryptedData.
 */
public final class Des3EType extends EncryptionType {
    /**
     * Key usage numbers that callers pass as keyUsage; the variants that take one write it as the
     * first four bytes of each derivation constant.
     */
    public static final int KD_AS_REQ_PA_ENC_TS = 1;
    public static final int KD_KDC_REP_TICKET = 2;
    public static final int KD_AS_REP_ENCPART = 3;
    public static final int KD_TGS_REQ_AD_SESSKEY = 4;
    public static final int KD_TGS_REQ_AD_SUBKEY = 5;
    public static final int KD_TGS_REQ_AUTH_CKSUM = 6;
    public static final int KD_TGS_REQ_AUTH = 7;
    public static final int KD_TGS_REP_ENCPART_SESSKEY = 8;
    public static final int KD_TGS_REP_ENCPART_SUBKEY = 9;
    public static final int KD_AP_REQ_AUTH_CKSUM = 10;
    public static final int KD_AP_REQ_AUTH = 11;
    public static final int KD_AP_REP_ENCPART = 12;
    public static final int KD_KRB_PRIV_ENCPART = 13;
    public static final int KD_KRB_CRED_ENCPART = 14;
    public static final int KD_KRB_SAFE_CKSUM = 15;
    public static final int KD_APP_DATA_ENCRYPT = 16;
    public static final int KD_APP_DATA_CKSUM = 17;
    public static final int KD_KRB_ERROR_CKSUM = 18;
    public static final int KD_AD_KDCISSUED_CKSUM = 19;
    public static final int KD_AD_MTE = 20;
    public static final int KD_AD_ITE = 21;
    public static final int KD_GSS_DES_WRAP = 22;
    public static final int KD_GSS_DES_MIC = 23;
    public static final int KD_GSS_DES_SEQ = 24;
    /**
     * Fifth byte of a derivation constant, after the four usage bytes; as unsigned bytes these are
     * 0x99, 0xAA and 0x55, and encrypt and decrypt use KD_ENCRYPTION for the cipher key and
     * KD_INTEGRITY for the MAC key.
     */
    public static final byte KD_CHECKSUM = -103;
    public static final byte KD_ENCRYPTION = -86;
    public static final byte KD_INTEGRITY = 85;
    /**
     * Key length: three 8-byte parts, each built by makeKey from 7 bytes of derived material plus
     * one assembled byte.
     */
    public static final int KEY_SIZE = 24;
    /**
     * Amount of derived material deriveKey collects before makeKey spreads it over KEY_SIZE: 3 × 7
     * = 21.
     */
    public static final int NFOLD_SIZE = 21;
    public static final int BLOCK_SIZE = 8;
    /**
     * Length of the MAC trailer that encrypt appends and decrypt splits off; hmacSha1 rejects any
     * other result length.
     */
    public static final int SHA1_DIGEST_SIZE = 20;
    /**
     * Result of the last successful decrypt on this instance; it is assigned only after the MAC
     * matches, so a failed call leaves the previous value in place.
     */
    private byte[] decrypted = null;
    private static String[] encodedStrings;
    /**
     * Constant that stringToKey derives with; at 8 bytes it equals BLOCK_SIZE, so deriveKey uses
     * it without n-folding.
     */
    private static final byte KERBEROS[];
    /**
     * IV used whenever a caller passes null.
     */
    private static final byte[] ZERO_IV;
    private static String DES3;

    @Override
    public int eType() {
        return 16;
    }

    @Override
    public final byte[] decryptedData(byte[] cipherText) {
        return this.decrypted;
    }

    @Override
    public int confounderSize() {
        return 8;
    }

    @Override
    public int minimumPadSize() {
        return 0;
    }

    @Override
    public int blockSize() {
        return BLOCK_SIZE;
    }

    @Override
    public byte[] calculateChecksum(byte[] asn1Message, int keyUsage) throws KrbCryptoException {
        return null;
    }

    @Override
    public int checksumSize() {
        return -1;
    }

    @Override
    public int checksumType() {
        return -1;
    }

    @Override
    public int keyType() {
        return 16;
    }

    @Override
    public int keySize() {
        return KEY_SIZE;
    }

    @Override
    public final byte[] encrypt(byte[] plainText, byte[] key, byte[] iv) throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException(encodedStrings[1]);
        return null;
    }

    @Override
    public final void decrypt(byte[] cipherText, byte[] key, byte[] iv) throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(encodedStrings[1]);
    }

    @Override
    public final byte[] encrypt(byte[] plainText, byte[] key) throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException(encodedStrings[1]);
        return null;
    }

    @Override
    public final void decrypt(byte[] cipherText, byte[] key) throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(encodedStrings[1]);
    }

    @Override
    public final void decrypt(byte[] cipherText, byte[] key, int keyUsage) throws KrbApErrException, KrbCryptoException {
        // A null IV becomes ZERO_IV inside the four-argument form.
        this.decrypt(cipherText, key, null, keyUsage);
    }

    @Override
    public final void decrypt(byte[] cipherText, byte[] key, byte[] iv, int keyUsage) throws KrbApErrException, KrbCryptoException {
        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
            kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[8] + keyUsage);
        }
        // Validation comes first: content and key must be non-null, the key must be 24 bytes, and
        // the IV must be null or 8 bytes.
        this.checkInputs(cipherText, key, iv, keyUsage);
        // The last 20 bytes are the MAC, so any shorter input cannot hold one.
        if (cipherText.length < SHA1_DIGEST_SIZE) {
            I18NException.throwIllegalArgumentException(encodedStrings[10]);
        }
        if (iv == null) {
            iv = ZERO_IV;
        }
        byte[] encryptionKey = null;
        byte[] integrityKey = null;
        try {
            // Derivation constant: usage in bytes 0–3, big-endian, and a selector in byte 4; usage
            // 11 gives 00 00 00 0B. At 5 bytes, deriveKey n-folds the constant to one block.
            byte[] input = new byte[5];
            Des3EType.intToBytesMSBF(keyUsage, input);
            byte[] edata = new byte[cipherText.length - SHA1_DIGEST_SIZE];
            System.arraycopy(cipherText, 0, edata, 0, edata.length);
            input[4] = KD_ENCRYPTION;
            encryptionKey = Des3EType.deriveKey(key, input);
            // Everything before the trailer is deciphered, so a 52-byte input gives 32 cipher
            // bytes and a 20-byte MAC.
            byte[] plainText = Des3EType.des3encrypt(edata, iv, encryptionKey, Cipher.DECRYPT_MODE);
            byte[] mac = new byte[SHA1_DIGEST_SIZE];
            System.arraycopy(cipherText, edata.length, mac, 0, mac.length);
            input[4] = KD_INTEGRITY;
            integrityKey = Des3EType.deriveKey(key, input);
            // The MAC covers the deciphered buffer with its confounder and padding, which is the
            // same buffer encrypt computed it over before enciphering.
            byte[] hmac = Des3EType.hmacSha1(plainText, integrityKey);
            // MessageDigest.isEqual compares the arrays without stopping at the first differing
            // byte; a mismatch raises KrbApErrException with code 31.
            if (!MessageDigest.isEqual(hmac, mac)) {
                if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                    Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
                    kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[6]);
                    HexDumpEncoder encoder = new HexDumpEncoder();
                    kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[9] + encoder.encodeBuffer(mac));
                }
                throw new KrbApErrException(31);
            }
            // Too short to contain the 8-byte confounder.
            if (plainText.length < 8) {
                throw new KrbApErrException(31, encodedStrings[4], null);
            }
            // Only the confounder is stripped and the zero padding from encrypt stays, so the
            // 32-byte buffer above yields 24 bytes.
            byte[] temp = new byte[plainText.length - 8];
            System.arraycopy(plainText, 8, temp, 0, temp.length);
            this.decrypted = temp;
            if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
                kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[11]);
                kd.out(Krb5Debug.CRYPTO, this.decrypted);
            }
        } catch (KrbApErrException e) {
            throw e;
        } catch (KrbCryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        } finally {
            if (encryptionKey != null) {
                Arrays.fill(encryptionKey, (byte) 0);
            }
            if (integrityKey != null) {
                Arrays.fill(integrityKey, (byte) 0);
            }
        }
    }

    @Override
    public final byte[] encrypt(byte[] plainText, byte[] key, int keyUsage) throws KrbCryptoException {
        return this.encrypt(plainText, key, null, keyUsage);
    }

    @Override
    public final byte[] encrypt(byte[] plainText, byte[] key, byte[] iv, int keyUsage) throws KrbCryptoException {
        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
            kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[18] + keyUsage);
        }
        this.checkInputs(plainText, key, iv, keyUsage);
        if (iv == null) {
            iv = ZERO_IV;
        }
        byte[] encryptionKey = null;
        byte[] checksumKey = null;
        try {
            // Same constant layout as in decrypt; byte 4 is switched between the two derivations,
            // so one buffer serves both keys.
            byte[] input = new byte[5];
            Des3EType.intToBytesMSBF(keyUsage, input);
            input[4] = KD_ENCRYPTION;
            encryptionKey = Des3EType.deriveKey(key, input);
            input[4] = KD_INTEGRITY;
            checksumKey = Des3EType.deriveKey(key, input);
            // Zero padding up to a whole block: 13 plaintext bytes give x = 5 and padLen = 3, so
            // temp is 8 + 13 + 3 = 24 bytes.
            int padLen = 0;
            int x = plainText.length % BLOCK_SIZE;
            if (x != 0) {
                padLen = BLOCK_SIZE - x;
            }
            // A fresh 8-byte confounder leads the buffer, and decrypt strips exactly these 8
            // bytes.
            byte[] confounder = Confounder.bytes(8);
            byte[] temp = new byte[confounder.length + plainText.length + padLen];
            System.arraycopy(confounder, 0, temp, 0, confounder.length);
            System.arraycopy(plainText, 0, temp, confounder.length, plainText.length);
            if (padLen != 0) {
                Arrays.fill(temp, confounder.length + plainText.length, temp.length, (byte) 0);
            }
            byte[] encrypted = Des3EType.des3encrypt(temp, iv, encryptionKey, Cipher.ENCRYPT_MODE);
            // The MAC is taken over the unencrypted padded buffer, not the ciphertext, because
            // decrypt checks it after deciphering.
            byte[] mac = Des3EType.hmacSha1(temp, checksumKey);
            // Output is the ciphertext followed by the 20-byte MAC, which is the split that
            // decrypt expects.
            byte[] result = new byte[encrypted.length + mac.length];
            System.arraycopy(encrypted, 0, result, 0, encrypted.length);
            System.arraycopy(mac, 0, result, encrypted.length, mac.length);
            if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
                kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[17]);
                kd.out(Krb5Debug.CRYPTO, result);
            }
            return result;
        } catch (KrbCryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        } finally {
            if (encryptionKey != null) {
                Arrays.fill(encryptionKey, (byte) 0);
            }
            if (checksumKey != null) {
                Arrays.fill(checksumKey, (byte) 0);
            }
        }
    }

    /**
     * A null IV passes here; encrypt and decrypt replace it with ZERO_IV. keyUsage is accepted but
     * not checked.
     */
    private void checkInputs(byte[] content, byte[] key, byte[] iv, int keyUsage) {
        if (content == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[19]);
        }
        if (key == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[13]);
        }
        if (key.length != KEY_SIZE) {
            I18NException.throwIllegalArgumentException(encodedStrings[14], new Integer[]{new Integer(KEY_SIZE), new Integer(key.length)});
        }
        if (iv != null && iv.length != BLOCK_SIZE) {
            I18NException.throwIllegalArgumentException(encodedStrings[20], new Integer[]{new Integer(BLOCK_SIZE), new Integer(iv.length)});
        }
    }

    /**
     * Runs the cipher named by encodedStrings[22] in the given mode, so it serves both directions;
     * a null IV becomes ZERO_IV, and any failure is wrapped in KrbCryptoException.
     */
    public static final byte[] des3encrypt(byte[] plainText, byte[] iv, byte[] key, int mode) throws KrbCryptoException {
        try {
            Cipher cipher = Cipher.getInstance(encodedStrings[22]);
            SecretKeySpec secretKey = new SecretKeySpec(key, encodedStrings[23]);
            if (iv == null) {
                iv = ZERO_IV;
            }
            IvParameterSpec ivps = new IvParameterSpec(iv);
            SecureRandom random = new SecureRandom();
            cipher.init(mode, secretKey, ivps, random);
            byte[] result = cipher.doFinal(plainText);
            if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
                kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[21]);
                kd.out(Krb5Debug.CRYPTO, result);
            }
            return result;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        }
    }

    /**
     * Computes a MAC with the algorithm named by encodedStrings[24] and requires exactly
     * SHA1_DIGEST_SIZE bytes, since decrypt compares the result against a 20-byte trailer.
     */
    static final byte[] hmacSha1(byte[] inputBytes, byte[] key) throws KrbCryptoException {
        byte[] result = null;
        try {
            Mac hmacSha1 = Mac.getInstance(encodedStrings[24]);
            SecretKeySpec secretKey = new SecretKeySpec(key, encodedStrings[26]);
            hmacSha1.init(secretKey);
            hmacSha1.update(inputBytes);
            result = hmacSha1.doFinal();
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        }
        if (result.length != SHA1_DIGEST_SIZE) {
            throw new KrbCryptoException(encodedStrings[27], new Integer[]{new Integer(result.length), new Integer(SHA1_DIGEST_SIZE)});
        }
        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
            kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[25]);
            kd.out(Krb5Debug.CRYPTO, result);
        }
        return result;
    }

    /**
     * Writes value big-endian into bytes[0..3] and leaves later bytes alone, so callers can keep a
     * selector in byte 4; 0x0102030B becomes 01 02 03 0B.
     */
    static final void intToBytesMSBF(int value, byte[] bytes) {
        bytes[0] = (byte) (value >>> 24);
        bytes[1] = (byte) (value >>> 16);
        bytes[2] = (byte) (value >>> 8);
        bytes[3] = (byte) value;
    }

    /**
     * Same encoding into a new 4-byte array, used by deriveKey(byte[], int).
     */
    private static final byte[] intToBytesMSBF(int value) {
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (value >>> 24);
        bytes[1] = (byte) (value >>> 16);
        bytes[2] = (byte) (value >>> 8);
        bytes[3] = (byte) value;
        return bytes;
    }

    /**
     * N-folds the password to 21 bytes and expands that to 24 with makeKey. It then uses the
     * result as the base key to derive with the KERBEROS constant.
     */
    public static final byte[] stringToKey(String password) throws KrbCryptoException {
        if (password == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[0]);
        }
        NFold n = new NFold(password);
        byte[] folded = n.fold(NFOLD_SIZE);
        byte[] tkey = Des3EType.makeKey(folded);
        return Des3EType.deriveKey(tkey, KERBEROS);
    }

    public static final byte[] stringToKey(String password, String salt) throws KrbCryptoException {
        // The salt is appended to the password, and a null salt means the password alone.
        if (salt != null) {
            return Des3EType.stringToKey(password + salt);
        }
        return Des3EType.stringToKey(password);
    }

    /**
     * Turns the constant into bytes with the charset named by encodedStrings[3], falls back to the
     * platform default if that throws, and then derives as for a byte constant.
     */
    public static final byte[] deriveKey(byte[] key, String constant) throws KrbCryptoException {
        byte[] input;
        if (constant == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[2]);
        }
        try {
            input = constant.getBytes(encodedStrings[3]);
        } catch (Exception e) {
            input = constant.getBytes();
        }
        return Des3EType.deriveKey(key, input);
    }

    public static final byte[] deriveKey(byte[] key, int constant) throws KrbCryptoException {
        return Des3EType.deriveKey(key, Des3EType.intToBytesMSBF(constant));
    }

    /**
     * Brings the constant to one 8-byte block and enciphers it under key with a zero IV, each
     * output becoming the next input. This repeats until 21 bytes are collected for makeKey.
     */
    public static final byte[] deriveKey(byte[] key, byte[] constant) throws KrbCryptoException {
        if (key == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[13]);
        }
        if (constant == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[2]);
        }
        if (key.length != KEY_SIZE) {
            I18NException.throwIllegalArgumentException(encodedStrings[14], new Integer[]{new Integer(KEY_SIZE), new Integer(key.length)});
        }
        byte[] folded = null;
        byte[] encoded = null;
        byte[] DR = new byte[NFOLD_SIZE];
        // An 8-byte constant is copied rather than used in place, so wiping folded later does not
        // clear the caller's array.
        if (constant.length == BLOCK_SIZE) {
            folded = new byte[BLOCK_SIZE];
            System.arraycopy(constant, 0, folded, 0, BLOCK_SIZE);
        } else {
            NFold nfold = new NFold(constant);
            folded = nfold.fold(BLOCK_SIZE);
        }
        int offset = 0;
        // With 21 bytes, offsets 0 and 8 each take a full block; at offset 16 only 5 remain, so 5
        // bytes are copied and the loop ends after three encryptions.
        while (offset < NFOLD_SIZE) {
            encoded = Des3EType.des3encrypt(folded, null, key, Cipher.ENCRYPT_MODE);
            if (NFOLD_SIZE - offset <= BLOCK_SIZE) {
                System.arraycopy(encoded, 0, DR, offset, NFOLD_SIZE - offset);
                break;
            }
            System.arraycopy(encoded, 0, DR, offset, BLOCK_SIZE);
            // Chaining: the next round enciphers this round's output.
            System.arraycopy(encoded, 0, folded, 0, BLOCK_SIZE);
            offset += BLOCK_SIZE;
        }
        // Intermediate blocks are zeroed once their bytes are in DR.
        Arrays.fill(folded, (byte) 0);
        Arrays.fill(encoded, (byte) 0);
        byte[] derivedKey = Des3EType.makeKey(DR);
        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kd = new Krb5Debug(encodedStrings[5] + Thread.currentThread().getName() + encodedStrings[7]);
            kd.out(Krb5Debug.CRYPTO, DES3 + encodedStrings[12]);
        }
        return derivedKey;
    }

    // Spreads 21 random bytes over 24 key bytes: the low bits of each 7-byte group form the eighth byte, then parity is set.
    private static final byte[] makeKey(byte[] DR) {
        if (DR == null) {
            I18NException.throwIllegalArgumentException(encodedStrings[15]);
        }
        if (DR.length != NFOLD_SIZE) {
            I18NException.throwIllegalArgumentException(encodedStrings[16], new Integer[]{new Integer(DR.length), new Integer(NFOLD_SIZE)});
        }
        byte[] rawKey = new byte[KEY_SIZE];
        // Group i copies DR bytes 7i to 7i+6 into rawKey bytes 8i to 8i+6.
        for (int i = 0; i < 3; ++i) {
            System.arraycopy(DR, i * 7, rawKey, i * 8, 7);
            // Bit 0 of byte j moves to bit j+1 of the eighth byte, leaving bit 0 free. If only
            // bytes 0 and 6 are odd, the eighth byte is 0x02 | 0x80 = 0x82 before parity.
            rawKey[i * 8 + 7] = (byte) ((rawKey[i * 8 + 0] & 0xFF & 1) << 1 | (rawKey[i * 8 + 1] & 0xFF & 1) << 2 | (rawKey[i * 8 + 2] & 0xFF & 1) << 3 | (rawKey[i * 8 + 3] & 0xFF & 1) << 4 | (rawKey[i * 8 + 4] & 0xFF & 1) << 5 | (rawKey[i * 8 + 5] & 0xFF & 1) << 6 | (rawKey[i * 8 + 6] & 0xFF & 1) << 7);
            // Called with offset i * 8, once for each group.
            DesKeyUtil.setParity(rawKey, i * 8);
        }
        return rawKey;
    }

    // First decoding step: a single-character string is XORed with a fixed value.
    private static char[] toXorChars(String decoded) {
        char[] chars = decoded.toCharArray();
        // Any length other than one is returned unchanged.
        if (chars.length > 1) {
            return chars;
        }
        if (chars.length == 0) {
            return chars;
        }
        chars[0] = (char) (chars[0] ^ 0x50);
        return chars;
    }

    // Second decoding step: every character is XORed with a repeating five-value key.
    private static String decodeString(char[] c) {
        for (int n = 0; n < c.length; ++n) {
            switch (n % 5) {
                case 0: {
                    c[n] = (char) (c[n] ^ 0x72);
                    break;
                }
                case 1: {
                    c[n] = (char) (c[n] ^ 0x1);
                    break;
                }
                case 2: {
                    c[n] = (char) (c[n] ^ 0x75);
                    break;
                }
                case 3: {
                    c[n] = (char) (c[n] ^ 0x11);
                    break;
                }
                default: {
                    c[n] = (char) (c[n] ^ 0x50);
                }
            }
        }
        // The array is changed in place, and the result is interned.
        return new String(c).intern();
    }

    static {
        // Runs once at class load, before any method can read encodedStrings or DES3; methods pick
        // messages and algorithm names by index.
        encodedStrings = new String[]{Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")), Des3EType.decodeString(Des3EType.toXorChars("")),
                Des3EType.decodeString(Des3EType.toXorChars(""))};
        KERBEROS = new byte[]{0x6b, 0x65, 0x72, 0x62, 0x65, 0x72, 0x6f, 0x73}; // "kerberos"
        ZERO_IV = new byte[8];
        DES3 = Des3EType.decodeString(Des3EType.toXorChars(""));
    }
}
