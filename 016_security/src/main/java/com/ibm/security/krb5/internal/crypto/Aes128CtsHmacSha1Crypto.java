/*
 * Implements a Kerberos encryption type reported as number 17, with password-to-key conversion and
 * key derivation. The usage-taking encrypt and decrypt overloads build a five-byte constant from
 * the usage number and derive two subkeys from the base key through deriveKey, which folds the
 * constant and runs keyCipher over it. Encryption prepends a random 16-byte confounder, runs
 * dataCipher over the result and appends a 12-byte truncated MAC from macChecksum12. Decryption
 * splits off that tail, decrypts, recomputes and compares the MAC, then strips the confounder. The
 * result is stored in the instance's plaintext field, so decryptedData gives a value only after a
 * successful decrypt on the same instance. stringToKey stretches a password with pbkdf2 and passes
 * the result through deriveKey with a fixed constant.
 */
package com.ibm.security.krb5.internal.crypto;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.I18NException;
import com.ibm.security.krb5.Krb5Debug;
import com.ibm.security.krb5.internal.KrbApErrException;

import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers hold no state beyond the constants; each instance holds only the plaintext from
 * its last successful decrypt.
 */
public final class Aes128CtsHmacSha1Crypto
    extends EncryptionType {
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_7 = 7;
    public static final int TYPE_8 = 8;
    public static final int TYPE_9 = 9;
    public static final int TYPE_10 = 10;
    public static final int TYPE_11 = 11;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final int TYPE_21 = 21;
    public static final int TYPE_22 = 22;
    public static final int TYPE_23 = 23;
    public static final int TYPE_24 = 24;
    /**
     * Used as the fifth byte of a key-derivation constant; the encrypt and decrypt overloads write
     * the usage number into the first four bytes.
     */
    public static final byte CHECKSUM_USAGE = (byte) 0x99; // 153
    /**
     * Appended to the usage bytes to derive the subkey that encrypt and decrypt pass to
     * dataCipher.
     */
    public static final byte INTEGRITY_USAGE = (byte) 0xaa; // 170
    /**
     * Appended to the usage bytes to derive the subkey that encrypt and decrypt pass to
     * macChecksum12.
     */
    public static final byte ENCRYPTION_USAGE = (byte) 0x55; // 85
    /**
     * Count of random bytes encrypt prepends before encrypting; decrypt removes exactly this many
     * from the front of the decrypted data.
     */
    public static final int CONFOUNDER_LENGTH = 16;
    /**
     * Size of the MAC tail on each ciphertext; decrypt rejects data shorter than this before
     * splitting it.
     */
    public static final int CHECKSUM_LENGTH = 12;
    public static final int TRUNCATED_MAC_LENGTH = 12;
    /**
     * stringToKeyDefault and stringToKeySalted use this count, and stringToKey substitutes it for
     * any count at or above ITERATION_LIMIT.
     */
    public static final int DEFAULT_ITERATIONS = 4096;
    /**
     * Counts at or above this are replaced; counts of zero or below are kept, and pbkdf2 then runs
     * only the first MAC round.
     */
    public static final int ITERATION_LIMIT = 1000000;
    /**
     * checkArguments and deriveKey reject base keys of any other length, and checkArguments also
     * applies it to a supplied IV.
     */
    public static final int KEY_LENGTH = 16;
    /**
     * Equal to KEY_LENGTH, so the loop in deriveKey runs a single cipher pass.
     */
    public static final int SEED_LENGTH = KEY_LENGTH;
    /**
     * Final constant in stringToKey; it is 8 bytes, not 16, so deriveKey folds it before use.
     */
    private static final byte[] KERBEROS = { 0x6b, 0x65, 0x72, 0x62, 0x65, 0x72, 0x6f, 0x73 }; // "kerberos"
    /**
     * Used whenever a caller passes a null IV to the encrypt, decrypt or cipher methods.
     */
    private static final byte[] ZERO_IV = {
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00 };
    /**
     * Encoding for password and salt bytes in stringToKey; assigned in the static block.
     */
    private static Charset CHARSET;
    private static String DEBUG_PREFIX;
    /**
     * Written only after a decrypt passes the MAC and length checks, so a failed decrypt leaves
     * the previous value in place; two decrypts on one instance overwrite each other's result.
     */
    private byte[] plaintext;
    /**
     * Entries are reached by fixed index throughout the class as message keys, algorithm names and
     * log fragments, so their order must not change.
     */
    private static String[] MESSAGES = new String[] {
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")) };

    static {
        // Runs after MESSAGES is built, because static initialisers run in textual order;
        // stringToKey depends on CHARSET being set here.
        Aes128CtsHmacSha1Crypto.CHARSET = Charset.forName(decodeString(xorDecodeChars("")));
        Aes128CtsHmacSha1Crypto.DEBUG_PREFIX = decodeString(xorDecodeChars(""));
    }

    /**
     * Same number as keyType returns.
     */
    public int eType() {
        return 17;
    }

    /**
     * The argument is ignored; the method returns the same array the last successful decrypt
     * stored on this instance, or null if none has succeeded.
     */
    public final byte[] decryptedData(byte[] data) {
        return plaintext;
    }

    public int confounderSize() {
        return CONFOUNDER_LENGTH;
    }

    /**
     * Encrypt adds no padding of its own; output length follows whatever dataCipher returns.
     */
    public int minimumPadSize() {
        return 0;
    }

    public int blockSize() {
        return 16;
    }

    public byte[] calculateChecksum(byte[] k, int usage)
        throws KrbCryptoException {
        return null;
    }

    public int checksumSize() {
        return -1;
    }

    public int checksumType() {
        return -1;
    }

    public int keyType() {
        return 17;
    }

    public int keySize() {
        return KEY_LENGTH;
    }

    /* ------------------------------------------------ */
    /*                      ENCRYPTION                    */
    /* ------------------------------------------------ */
    public final byte[] encrypt(byte[] data, byte[] key, byte[] iv)
        throws KrbCryptoException {
        // The forms without a usage number only hand MESSAGES[8] to I18NException; the working
        // code is in the overloads that take an int usage.
        I18NException.throwUnsupportedOperationException(Aes128CtsHmacSha1Crypto.MESSAGES[8]);
        return null;
    }

    /* ------------------------------------------------ */
    /*                      DECRYPTION                    */
    /* ------------------------------------------------ */
    public final void decrypt(byte[] data, byte[] key, byte[] iv)
        throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(Aes128CtsHmacSha1Crypto.MESSAGES[8]);
    }

    public final byte[] encrypt(byte[] data, byte[] key)
        throws KrbCryptoException {
        I18NException.throwUnsupportedOperationException(Aes128CtsHmacSha1Crypto.MESSAGES[8]);
        return null;
    }

    public final void decrypt(byte[] data, byte[] key)
        throws KrbApErrException, KrbCryptoException {
        I18NException.throwUnsupportedOperationException(Aes128CtsHmacSha1Crypto.MESSAGES[8]);
    }

    /**
     * @param data ciphertext
     * @param key the protocol key
     * @param usage the key usage number
     */
    public final void decrypt(byte[] data, byte[] key, int usage) throws KrbApErrException, KrbCryptoException {
        // A null IV makes the four-argument decrypt fall back to ZERO_IV.
        decrypt(data, key, (byte[]) null, usage);
    }

    /**
     * Expects data laid out as encrypt produces it: the cipher output followed by a 12-byte MAC
     * over the confounder and plaintext.
     */
    public final void decrypt(byte[] data, byte[] key, byte[] iv, int usage) throws KrbApErrException, KrbCryptoException {

        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
            kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[12] + usage);
        }

        // Runs before the length check so that null data or a bad key or IV is reported by
        // checkArguments.
        checkArguments(data, key, iv, usage);

        // Data of exactly 12 bytes passes here, leaves an empty encrypted part and is then caught
        // by the MAC or confounder check.
        if (data.length < CHECKSUM_LENGTH) I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[14]);

        // The IV is used only for dataCipher; key derivation always runs on ZERO_IV inside
        // keyCipher.
        if (iv == null) iv = Aes128CtsHmacSha1Crypto.ZERO_IV;

        byte[] ke = null;
        byte[] ki = null;

        try {
            // Get the paramaters used to derive the keys from the input key
            byte[] constantBytes = new byte[5];
            // Fills bytes 0 to 3 with the usage, most significant byte first; for usage 3 they
            // become 00 00 00 03, and byte 4 is set per subkey below.
            writeIntBigEndian(usage, constantBytes);

            // Extract the encrypted data & checksum from the ciphertext.
            byte[] checksum;
            byte[] encryptedData;
            // For 60 bytes of data, the first 48 are decrypted and the last 12 are the MAC
            // received.
            int encryptedDataLength = data.length - CHECKSUM_LENGTH;
            encryptedData = new byte[encryptedDataLength];
            System.arraycopy(data, 0, encryptedData, 0, encryptedDataLength);
            // The 0xaa-suffixed subkey drives the cipher here as it does in encrypt; if the two
            // methods paired the constants differently, the MAC would never match.
            constantBytes[4] = INTEGRITY_USAGE;
            ke = deriveKey(key, constantBytes);

            // Decrypt the data
            byte[] decrypted = dataCipher(encryptedData, iv, ke, Cipher.DECRYPT_MODE);

            checksum = new byte[CHECKSUM_LENGTH];
            System.arraycopy(data, encryptedDataLength, checksum, 0, CHECKSUM_LENGTH);

            // Derive the checksum key
            constantBytes[4] = ENCRYPTION_USAGE;
            // The 0x55-suffixed subkey keys the MAC, matching encrypt.
            ki = deriveKey(key, constantBytes);

            // Calculate the checksum over the decrypted data
            byte[] newChecksum = macChecksum12(decrypted, ki);

            // The MAC covers the decrypted confounder and plaintext, not the ciphertext, so it can
            // only be checked after decryption.
            if (!Arrays.equals(newChecksum, checksum)) {
                if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                    Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
                    kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[11]);
                    HexDumpEncoder hd = new HexDumpEncoder();
                    String checksumString = hd.encodeBuffer(checksum);
                    kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[13] + checksumString);
                }

                // Error code 31 is raised both for a MAC mismatch and for a result too short to
                // hold a confounder.
                throw new KrbApErrException(31);
            }

            // Ditch the confounder, copy out the actual plaintext

            if (decrypted.length < CONFOUNDER_LENGTH) throw new KrbApErrException(31, MESSAGES[10], null);

            // With 48 decrypted bytes this copies bytes 16 to 47, giving 32 bytes of plaintext.
            byte[] plaintext = new byte[decrypted.length - CONFOUNDER_LENGTH];
            System.arraycopy(decrypted, CONFOUNDER_LENGTH, plaintext, 0, plaintext.length);

            // Stored only at this point, after every check has passed.
            this.plaintext = plaintext;

            if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
                HexDumpEncoder hd = new HexDumpEncoder();
                String plaintextString = hd.encodeBuffer(this.plaintext);
                kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[15] + plaintextString);
            }
        } catch (KrbApErrException e) {
            // Kerberos exceptions pass through unchanged; any other exception is wrapped below in
            // a KrbCryptoException built from its string form.
            throw e;
        } catch (KrbCryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        } finally {
            // Both subkeys are zeroed whether decryption succeeded or failed; either may still be
            // null if derivation threw first.
            if (ke != null) Arrays.fill(ke, (byte) 0);
            if (ki != null) Arrays.fill(ki, (byte) 0);
        }
    }

    public final byte[] encrypt(byte[] data, byte[] key, int usage) throws KrbCryptoException {
        // A null IV makes the four-argument encrypt use ZERO_IV.
        return encrypt(data, key, (byte[]) null, usage);
    }

    /**
     * Returns a fresh array of cipher output followed by the 12-byte MAC, the layout decrypt
     * expects.
     */
    public final byte[] encrypt(byte[] data, byte[] key, byte[] iv, int usage) throws KrbCryptoException {

        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
            kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[19] + usage);
        }

        // Unlike decrypt, no minimum data length applies; empty data still gets a 16-byte
        // confounder.
        checkArguments(data, key, iv, usage);

        if (iv == null) iv = Aes128CtsHmacSha1Crypto.ZERO_IV;

        byte[] ke = null;
        byte[] ki = null;

        try {
            // Get the paramaters used to derive the keys from the input key
            byte[] constantBytes = new byte[5];
            // Both subkeys share bytes 0 to 3 and differ only in byte 4.
            writeIntBigEndian(usage, constantBytes);

            // Derive the keys
            constantBytes[4] = INTEGRITY_USAGE;
            // Must pair with the same constant as in decrypt, which uses this subkey for
            // dataCipher.
            ke = deriveKey(key, constantBytes);

            // Derive the keys
            constantBytes[4] = ENCRYPTION_USAGE;
            // MAC subkey, matching decrypt.
            ki = deriveKey(key, constantBytes);

            // Randomly generate the confounder
            byte[] confounder = Confounder.generate(CONFOUNDER_LENGTH);

            // Concatenate the confounder with the plaintext
            byte[] confoundedData = new byte[confounder.length + data.length];
            // Confounder first, then data; decrypt relies on this order when it drops the first
            // CONFOUNDER_LENGTH bytes.
            System.arraycopy(confounder, 0, confoundedData, 0, confounder.length);
            System.arraycopy(data, 0, confoundedData, confounder.length, data.length);

            // Encrypt
            byte[] encrypted = dataCipher(confoundedData, iv, ke, Cipher.ENCRYPT_MODE);

            // Calculate the checksum
            byte[] checksum = macChecksum12(confoundedData, ki);

            // If dataCipher keeps the input length, 20 bytes of data give 36 confounded bytes and
            // a 48-byte result.
            byte[] ciphertext = new byte[encrypted.length + checksum.length];
            System.arraycopy(encrypted, 0, ciphertext, 0, encrypted.length);
            System.arraycopy(checksum, 0, ciphertext, encrypted.length, checksum.length);

            if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
                HexDumpEncoder hd = new HexDumpEncoder();
                String ciphertextString = hd.encodeBuffer(ciphertext);
                kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[18] + ciphertextString);
            }

            return ciphertext;
        } catch (KrbCryptoException e) {
            // KrbCryptoException passes through; other failures are wrapped using their string
            // form.
            throw e;
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        } finally {
            // Derived subkeys are zeroed on every exit path.
            if (ke != null) Arrays.fill(ke, (byte) 0);
            if (ki != null) Arrays.fill(ki, (byte) 0);
        }
    }

    /**
     * Validates only lengths and nulls; the usage number is not range-checked, and a null IV is
     * allowed.
     */
    private void checkArguments(byte[] data, byte[] key, byte[] iv, int usage) {

        if (data == null) I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[26]);

        if (key == null) I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[24]);

        if (key.length != KEY_LENGTH) {
            I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[21], new Integer[] {
                new Integer(KEY_LENGTH), new Integer(key.length) });
        }

        // IV length is compared with KEY_LENGTH, which equals the 16 that blockSize reports.
        if (iv != null && iv.length != KEY_LENGTH) {
            I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[25], new Integer[] {
                new Integer(KEY_LENGTH), new Integer(iv.length) });
        }
    }

    /**
     * Runs the cipher used for key derivation over the data
     *
     * @param data
     *                <code>byte</code> array containing the value to be processed
     * @param iv
     *                <code>byte</code> array containing the initialisation vector;
     *                a zero vector is used when <code>null</code>
     * @param key
     *                <code>byte</code> array containing the key
     * @param mode
     *                <code>int</code>; either Cipher.ENCRYPT_MODE or
     *                Cipher.DECRYPT_MODE
     * @return <code>byte</code> array containing the processed value
     */
    public static final byte[] keyCipher(byte[] data, byte[] iv, byte[] key, int mode)
        throws KrbCryptoException {

        try {
            // Transformation from MESSAGES[2], which also names the key algorithm; dataCipher
            // differs only in its transformation, MESSAGES[4].
            Cipher cipher = Cipher.getInstance(MESSAGES[2]);
            SecretKeySpec keySpec = new SecretKeySpec(key, MESSAGES[2]);
            // deriveKey always passes null, so derivation runs on the zero IV.
            if (iv == null) iv = Aes128CtsHmacSha1Crypto.ZERO_IV;

            // A new SecureRandom is created on every call.
            cipher.init(mode, keySpec, new IvParameterSpec(iv), new SecureRandom());

            // The whole input is processed in one doFinal call and a new array is returned.
            byte[] ciphertext = cipher.doFinal(data);

            if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
                String ciphertextString = new HexDumpEncoder().encodeBuffer(ciphertext);
                kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[0] + ciphertextString);
            }

            return ciphertext;

        } catch (Exception e) {
            // Every failure, including an unknown algorithm or a bad key or IV, is wrapped in
            // KrbCryptoException.
            throw new KrbCryptoException(e.toString(), true);
        }
    }

    /**
     * Runs the cipher used for message data over the data
     */
    public static final byte[] dataCipher(byte[] data, byte[] iv, byte[] key, int mode)
        throws KrbCryptoException {

        try {
            // Message data uses transformation MESSAGES[4] with a MESSAGES[2] key, while keyCipher
            // uses MESSAGES[2] for both.
            Cipher cipher = Cipher.getInstance(MESSAGES[4]);
            SecretKeySpec keySpec = new SecretKeySpec(key, MESSAGES[2]);
            if (iv == null) iv = Aes128CtsHmacSha1Crypto.ZERO_IV;

            // A null IV falls back to ZERO_IV just above, so encrypt and decrypt stay consistent
            // when both omit it.
            cipher.init(mode, keySpec, new IvParameterSpec(iv), new SecureRandom());

            byte[] ciphertext = cipher.doFinal(data);

            if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
                Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
                String ciphertextString = new HexDumpEncoder().encodeBuffer(ciphertext);
                kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[0] + ciphertextString);
            }

            return ciphertext;

        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        }
    }

    /**
     * Calculates the MAC checksum
     *
     * @param <i>data</i> byte array to be checksummed
     * @param <i>keyBytes</i> byte array representing the checksum key
     *
     * @return byte array representing the first 12 bytes of the MAC
     */
    static final byte[] macChecksum12(byte[] data, byte[] keyBytes)
        throws KrbCryptoException {

        // Stays null only if the try throws, and the catch then rethrows, so the copy below always
        // has a digest.
        byte[] fullMacBytes = null;

        try {
            // Initialize the MAC
            Mac mac = Mac.getInstance(MESSAGES[7]);
            // Key algorithm comes from MESSAGES[5], while the Mac instance uses MESSAGES[7].
            SecretKeySpec key = new SecretKeySpec(keyBytes, MESSAGES[5]);
            mac.init(key);

            // Process the data
            mac.update(data);

            // Get the digest
            fullMacBytes = mac.doFinal();

        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        }

        // Truncate the digest to generate a 12-byte checksum
        byte[] checksum = new byte[TRUNCATED_MAC_LENGTH];
        // Keeps the first 12 bytes; a MAC shorter than 12 bytes would make this copy throw outside
        // the try, unwrapped.
        System.arraycopy(fullMacBytes, 0, checksum, 0, TRUNCATED_MAC_LENGTH);

        // Destroy the full digest for security
        Arrays.fill(fullMacBytes, (byte) 0);

        if (checksum.length != TRUNCATED_MAC_LENGTH) {
            throw new KrbCryptoException(Aes128CtsHmacSha1Crypto.MESSAGES[6], new Integer[] {
                new Integer(checksum.length), new Integer(TRUNCATED_MAC_LENGTH) });
        }

        return checksum;
    }

    /**
     * Writes a big-endian representation of an <code>integer</code> to the first
     * four bytes of a <code>byte</code> array
     *
     * @param src
     *                <code>int</code> containing the integer to be written
     * @param dst
     *                <code>byte</code> array to contain the integer
     */
    static final void writeIntBigEndian(int src, byte[] dst) {
        // Writes only dst[0] to dst[3], so dst needs at least four bytes; later bytes are left for
        // the caller. For 0x01020304 the bytes are 01 02 03 04.
        dst[0] = (byte) (src >>> 24);
        dst[1] = (byte) (src >>> 16);
        dst[2] = (byte) (src >>> 8);
        dst[3] = (byte) src;
    }

    /**
     * Same byte order as writeIntBigEndian, but into a new four-byte array.
     */
    private static final byte[] intToBytes(int i) {

        byte[] bytes = new byte[4];

        bytes[0] = (byte) (i >>> 24);
        bytes[1] = (byte) (i >>> 16);
        bytes[2] = (byte) (i >>> 8);
        bytes[3] = (byte) i;

        return bytes;
    }

    /**
     * Converts a <code>String</code> into a protocol encryption key. Salting and
     * iteration count are applied before the key derivation.
     *
     * When consistent salting and iteration count is required use the other forms
     * of this method.
     *
     * @param password
     *                <code>String</code> containing the password for key creation
     * @param salt
     *                <code>String</code> containing salt for key creation; may be
     *                <code>null</code>
     * @param iterationCount
     *                <code>int</code> containing the number of iterations of the
     *                encoding algorithm. Values not below the limit are replaced by
     *                the default iteration count.
     * @return <code>byte</code> array containing the protocol encryption key
     */
    public static final byte[] stringToKey(String password, String salt, int iterationCount) throws KrbCryptoException {

        // Null passwords are rejected; a null salt is allowed and changes the result.
        if (password == null) I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[9]);

        // As a safeguard we reset iterations to the default value if the
        // parameter is out-of-bounds
        if (iterationCount >= ITERATION_LIMIT) iterationCount = DEFAULT_ITERATIONS;

        CHARSET.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);

        // A null salt stays null; pbkdf2 then passes it to Mac.update, which ignores a null array,
        // so no salt bytes enter the MAC.
        byte[] saltBytes = null;
        if (salt != null) {
            saltBytes = salt.getBytes(CHARSET);
        }

        // Password and salt are both encoded with CHARSET, set in the static block.
        byte[] passwordBytes = password.getBytes(CHARSET);

        Mac mac;

        try {
            // Same MAC algorithm name as macChecksum12.
            mac = Mac.getInstance(MESSAGES[7]);
        } catch (Exception e) {
            throw new KrbCryptoException(e.toString(), true);
        }

        // KEY_LENGTH << 3 is 128 bits, which pbkdf2 divides back down to 16 bytes.
        byte[] passwordKeyBytes = pbkdf2(mac, passwordBytes, saltBytes, iterationCount, KEY_LENGTH << 3);

        // The 16 stretched bytes become the base key, and the 8-byte constant is folded to 16
        // before encryption.
        return deriveKey(passwordKeyBytes, Aes128CtsHmacSha1Crypto.KERBEROS);
    }

    public static final byte[] stringToKeyDefault(String password)
        throws KrbCryptoException {
        // A null salt means no salt bytes enter the MAC.
        return stringToKey(password, null, DEFAULT_ITERATIONS);
    }

    public static final byte[] stringToKeySalted(String password, String salt) throws KrbCryptoException {
        return stringToKey(password, salt, DEFAULT_ITERATIONS);
    }

    /**
     * Derives a key from a base key and a specified string
     *
     * @param baseKey
     *                <code>byte</code> array representing the base key
     * @param input
     *                <code>String</code>
     * @return <code>byte</code> array containing the protocol key
     * @exception KrbCryptoException
     */
    public static final byte[] deriveFromString(byte[] baseKey, String input) throws KrbCryptoException {
        // Null input is reported with the same message that deriveKey uses for a null constant.
        if (input == null) I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[16]);

        byte[] inputBytes = null;
        try {
            // Encodes with the charset named by MESSAGES[17]; if that fails, the platform default
            // charset is used instead.
            inputBytes = input.getBytes(Aes128CtsHmacSha1Crypto.MESSAGES[17]);
        } catch (Exception e) {
            inputBytes = input.getBytes();
        }
        return deriveKey(baseKey, inputBytes);
    }

    public static final byte[] deriveForUsage(byte[] baseKey, int usage) throws KrbCryptoException {
        // Uses just the four usage bytes, with no fifth byte, so the result differs from either
        // subkey that encrypt and decrypt derive for the same usage.
        return deriveKey(baseKey, intToBytes(usage));
    }

    /**
     * Returns a new 16-byte key made by encrypting the block-sized constant under the base key; a
     * constant of any length except 16 is folded first.
     */
    public static final byte[] deriveKey(byte[] baseKeyBytes, byte[] constantBytes) throws KrbCryptoException {

        if (baseKeyBytes == null) {
            I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[24]);
        }

        if (constantBytes == null) {
            I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[16]);
        }

        // Checked after the null checks, so a null key is reported as null rather than as a wrong
        // length.
        if (baseKeyBytes.length != KEY_LENGTH) {
            I18NException.throwIllegalArgumentException(Aes128CtsHmacSha1Crypto.MESSAGES[21], new Integer[] {
                new Integer(KEY_LENGTH), new Integer(baseKeyBytes.length) });
        }

        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
            String contentsString = new HexDumpEncoder().encodeBuffer(baseKeyBytes);
            kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[22] + contentsString);
            contentsString = new HexDumpEncoder().encodeBuffer(constantBytes);
            kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[23] + contentsString);
        }

        byte[] derivedRandom;
        byte[] ciphertext = null;

        // Filled by the loop below and then copied into the returned key.
        derivedRandom = new byte[SEED_LENGTH];

        byte[] n_constant;

        // The constant is used as is when it already has block size, otherwise it is folded
        if (constantBytes.length == 16) {

            // Copied so that zeroing n_constant later cannot erase the caller's array.
            n_constant = new byte[constantBytes.length];
            System.arraycopy(constantBytes, 0, n_constant, 0, n_constant.length);

        } else {
            // Both the 5-byte usage constants and the 8-byte KERBEROS constant take this path and
            // are folded to 16 bytes.
            n_constant = new NFold(constantBytes).fold(SEED_LENGTH);
        }

        // SEED_LENGTH equals KEY_LENGTH, so the first pass has i = 0, copies all 16 bytes and
        // breaks; the chaining lines after the if run only when the seed is longer than one block.
        for (int i = 0; i < SEED_LENGTH; i += KEY_LENGTH) {
            ciphertext = keyCipher(n_constant, null, baseKeyBytes, Cipher.ENCRYPT_MODE);

            if (SEED_LENGTH - i <= KEY_LENGTH) {
                System.arraycopy(ciphertext, 0, derivedRandom, i, SEED_LENGTH - i);
                break;
            }
            System.arraycopy(ciphertext, 0, derivedRandom, i, KEY_LENGTH);
            System.arraycopy(ciphertext, 0, n_constant, 0, KEY_LENGTH);
        }

        // Clear the old constant and the last cipher block
        Arrays.fill(n_constant, (byte) 0);
        // ciphertext is non-null here because the loop always runs at least once.
        Arrays.fill(ciphertext, (byte) 0);

        byte[] protocolKeyBytes = new byte[KEY_LENGTH];

        // With equal seed and key lengths, the returned key is the whole seed.
        System.arraycopy(derivedRandom, 0, protocolKeyBytes, 0, KEY_LENGTH);

        if (Krb5Debug.on(Krb5Debug.CRYPTO)) {
            Krb5Debug kdebug = new Krb5Debug(MESSAGES[1] + Thread.currentThread().getName() + MESSAGES[3]);
            String contentsString = new HexDumpEncoder().encodeBuffer(protocolKeyBytes);
            kdebug.out(Krb5Debug.CRYPTO, Aes128CtsHmacSha1Crypto.DEBUG_PREFIX + MESSAGES[20] + contentsString);
        }

        return protocolKeyBytes;
    }

    /*
     * PBKDF2 key stretching
     *
     * This method uses standard JDK cryptography APIS to transform a base seed into
     * an appropriate encryption key
     */
    private static byte[] pbkdf2(Mac macProvider, byte[] passwordBytes, byte[] saltBytes, int iterationCount,
        int dkLen) {

        // dkLen is in bits; 128 gives 16 bytes.
        int keyLengthBytes = dkLen / 8;

        byte[] buffer = new byte[keyLengthBytes];

        int macLength;
        int blocks;
        int r;
        try {
            macLength = macProvider.getMacLength();
            // Ceiling division: for a 20-byte MAC and 16 wanted bytes, blocks is 1 and r is 16;
            // for 32 wanted bytes, blocks is 2 and r is 12.
            blocks = (keyLengthBytes + macLength - 1) / macLength;
            r = keyLengthBytes - (blocks - 1) * macLength;

            byte[] currentBlock = new byte[macLength];
            byte[] previousBlock = new byte[macLength];

            // The password bytes key every MAC call that follows; doFinal resets the Mac but keeps
            // this key.
            macProvider.init(new SecretKeySpec(passwordBytes, macProvider.getAlgorithm()));

            byte[] int_bytes = new byte[4];

            // Each iteration builds a block of the key required
            for (int i = 1; i <= blocks; i++) {
                // First round per block is MAC(salt || block index).
                macProvider.update(saltBytes);

                // Block index written most significant byte first, starting at 1.
                int_bytes[3] = (byte) i;
                int_bytes[2] = (byte) ((i >> 8) & 0xFF);
                int_bytes[1] = (byte) ((i >> 16) & 0xFF);
                int_bytes[0] = (byte) ((i >> 24) & 0xFF);

                macProvider.update(int_bytes);

                // currentBlock accumulates the XOR of all rounds, and previousBlock holds the
                // latest round's output.
                macProvider.doFinal(currentBlock, 0);
                System.arraycopy(currentBlock, 0, previousBlock, 0, currentBlock.length);

                // For an iterationCount of 1 or less this loop is skipped and the block is the
                // first round alone.
                for (int c = 2; c <= iterationCount; c++) {
                    macProvider.update(previousBlock);
                    // The output overwrites previousBlock, whose bytes were already consumed by
                    // the update above.
                    macProvider.doFinal(previousBlock, 0);

                    for (int k = 0; k < previousBlock.length; k++)
						currentBlock[k] ^= previousBlock[k];
                }

                // Only the last block is cut to r bytes; earlier blocks are copied whole at offset
                // (i - 1) * macLength.
                if (i == blocks) System.arraycopy(currentBlock, 0, buffer, (i - 1) * macLength, r);
				else System.arraycopy(currentBlock, 0, buffer, (i - 1) * macLength, macLength);
            }
        } catch (GeneralSecurityException e) {
            // Only GeneralSecurityException is converted, and its cause is not attached; other
            // runtime exceptions propagate unchanged.
            throw new RuntimeException(MESSAGES[27]);
        }
        return buffer;
    }

    // First stage of the string constant decoding
    private static char[] xorDecodeChars(String encoded) {
        // Returns the array unchanged unless it holds exactly one char; the loop body always exits
        // on its first pass.
        char[] chars = encoded.toCharArray();
        int length;
        do {
            length = chars.length;
            if (length != 1) {
                return chars;
            }
        } while (length == 0);
        // Reached only for single-char input, which is XORed with 0x52.
        chars[0] ^= 0x52;
        return chars;
    }

    // Second stage of the string constant decoding: xor with a five-key cycle
    private static String decodeString(char[] chars) {
        // XORs each char in place with a key chosen by its index modulo 5, so the pattern repeats
        // every five chars.
        int index = 0;
        while (index < chars.length) {
            int k;
            switch (index % 5) {
                case 0 :
                    k = 121;
                    break;
                case 1 :
                    k = 36;
                    break;
                case 2 :
                    k = 86;
                    break;
                case 3 :
                    k = 24;
                    break;
                default :
                    k = 82;
            }
            chars[index] = (char) (chars[index] ^ k);
            index++;
        }
        // The result is interned, so equal results from separate calls are the same String
        // instance.
        return new String(chars).intern();
    }
}
