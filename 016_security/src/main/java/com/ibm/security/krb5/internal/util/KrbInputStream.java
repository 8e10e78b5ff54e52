/*
 * Reads big-endian integers, shorts and length-prefixed byte arrays and strings from a buffered
 * stream. readByteArray takes a four-byte length from readLength, checks it against available(),
 * then reads exactly that many bytes. readString turns those bytes into text with a charset that
 * the static initializer picks once from system properties. When KDC debugging is on, strings and
 * hex dumps are echoed with the current thread's name. readStoredShort also keeps its result in
 * lastValue.
 */
package com.ibm.security.krb5.internal.util;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.krb5.Krb5Debug;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class KrbInputStream extends BufferedInputStream {
    /**
     * Starts at 1283 and changes only when readStoredShort runs.
     */
    protected int lastValue = 1283;
    private static Charset charset;
    /**
     * Pieces used to build debug and exception text: 0 and 5 label string and hex-dump output, 1
     * and 2 wrap the thread name, 6 reports a bad length, and 3, 4 and 7 frame a short read.
     */
    private static String[] messages = {decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")), decode(toChars("")),
            decode(toChars("")),
            decode(toChars("")),
            decode(toChars(""))};

    static {
        // The charset picked here is shared by every instance and used only by readString.
        if (System.getProperty(decode(toChars(""))).equals(decode(toChars("")))) {
            String property = System.getProperty(decode(toChars("")));
            if (property != null && property.equalsIgnoreCase("")) {
                charset = Charset.forName(decode(toChars("")));
            } else {
                charset = Charset.forName(decode(toChars("")));
            }
        } else {
            charset = Charset.forName(decode(toChars("")));
        }
    }

    public KrbInputStream(InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Builds a big-endian unsigned value: for length 3 with bytes 01 02 03 the shifts are 16, 8
     * and 0, giving 0x010203 = 66051; a length of 0 reads nothing and returns 0.
     */
    public int readIntOfLength(int length) throws IOException {
        byte[] bytes = new byte[length];
        // readNBytes waits until all bytes arrive or the stream ends, so a smaller count means the
        // data ran out.
        if (readNBytes(bytes, 0, length) != length) {
            throw new EOFException();
        }
        int value = 0;
        for (int index = 0; index < length; index++) {
            value |= (bytes[index] & 255) << (((length - 1) - index) * 8);
        }
        return value;
    }

    /**
     * readShort already masks both bytes, so the result stays in 0..65535.
     */
    public int readUnsignedShort() throws IOException {
        return readShort();
    }

    /**
     * The length prefix is a signed four-byte value, so a set top bit comes back negative and
     * readByteArray rejects it.
     */
    public int readLength() throws IOException {
        return readInt();
    }

    public int readStoredShort() throws IOException {
        // Kept so the value can still be read after this call returns.
        this.lastValue = readShort();
        return this.lastValue;
    }

    protected int readInt() throws IOException {
        byte[] bytes = new byte[4];
        if (readNBytes(bytes, 0, 4) != 4) {
            throw new EOFException();
        }
        // Bytes 00 00 01 00 give 256, and FF FF FF FF gives -1.
        return (bytes[3] & 255) | ((bytes[2] & 255) << 8) | ((bytes[1] & 255) << 16) | ((bytes[0] & 255) << 24);
    }

    protected int readShort() throws IOException {
        byte[] bytes = new byte[2];
        if (readNBytes(bytes, 0, 2) != 2) {
            throw new EOFException();
        }
        // Bytes 0x12 0x34 give 0x1234 = 4660; the result is never negative.
        return (bytes[1] & 255) | ((bytes[0] & 255) << 8);
    }

    /**
     * Gives null when readByteArray does, which happens for a zero length prefix, and logs only
     * real strings.
     */
    protected String readString() throws IOException {
        byte[] readByteArray = readByteArray();
        if (readByteArray != null) {
            String str = new String(readByteArray, charset);
            if (Krb5Debug.on(Krb5Debug.KDC)) {
                new Krb5Debug(messages[1] + Thread.currentThread().getName() + messages[2]).out(Krb5Debug.KDC, messages[0] + str);
            }
            return str;
        }
        return null;
    }

    protected byte[] readByteArray() throws IOException {
        int readLength = readLength();
        // Negative lengths and lengths beyond what can be read without blocking fail with the same
        // message.
        if (readLength < 0) {
            throw new IOException(messages[6] + readLength);
        } else if (readLength > available()) {
            throw new IOException(messages[6] + readLength);
        } else if (readLength <= 0) {
            return null;
        } else {
            byte[] bytes = new byte[readLength];
            // A single read call; if it returns fewer bytes, the method throws rather than handing
            // back part of the data.
            int read = read(bytes, 0, readLength);
            if (read != readLength) {
                throw new IOException(messages[7] + readLength + messages[3] + read + messages[4]);
            }
            if (Krb5Debug.on(Krb5Debug.KDC)) {
                new Krb5Debug(messages[1] + Thread.currentThread().getName() + messages[2]).out(Krb5Debug.KDC, messages[5] + new HexDumpEncoder().encodeBuffer(bytes));
            }
            return bytes;
        }
    }

    // Masks the first char of a single-character string; longer strings pass through unchanged.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        // The unconditional break means the body runs at most once.
        while (chars.length < 2) {
            if (chars.length > 0) {
                chars[0] ^= 0x7a;
            }
            break;
        }
        return chars;
    }

    // XORs every char with a five-element rotating key and interns the result.
    private static String decode(char[] chars) {
        // The key depends on position: indexes 0 to 4 use 76, 6, 97, 123 and 122, so index 7 uses
        // 7 % 5 = 2, which is 97.
        int i = 0;
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 76;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 123;
                    break;
                default:
                    key = 122;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
}
