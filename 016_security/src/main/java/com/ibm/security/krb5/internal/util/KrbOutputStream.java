/*
 * Writes big-endian ints, shorts, single bytes and length-prefixed strings into a buffered stream,
 * in the same layout KrbInputStream reads. writeString writes a four-byte byte count followed by
 * the encoded bytes, using a charset that the static initializer picks once from system
 * properties. Output stays in the buffer until it is flushed or closed.
 */
package com.ibm.security.krb5.internal.util;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public class KrbOutputStream extends BufferedOutputStream {
    /**
     * Defaults to 1283, the same starting value as lastValue in KrbInputStream; only the second
     * constructor changes it.
     */
    protected int version = 1283;
    private static Charset charset;

    static {
        // One charset is picked for the class and used by every writeString call.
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

    public KrbOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public KrbOutputStream(OutputStream outputStream, int version) {
        super(outputStream);
        // Stored as given, without any check.
        this.version = version;
    }

    public void writeInt(int i) throws IOException {
        writeFourBytes(i);
    }

    public void writeShort(int i) throws IOException {
        writeTwoBytes(i);
    }

    public void writeByte(int i) throws IOException {
        // Only the low eight bits are written, so 0x1FF is written as 0xFF.
        write(i & 255);
    }

    protected void writeFourBytes(int i) throws IOException {
        byte[] bytes = new byte[4];
        // Each byte is masked and then shifted unsigned: 0x01020304 becomes 01 02 03 04, and -1
        // becomes FF FF FF FF.
        bytes[0] = (byte) (((-16777216 & i) >>> 24) & 255);
        bytes[1] = (byte) (((16711680 & i) >>> 16) & 255);
        bytes[2] = (byte) (((65280 & i) >>> 8) & 255);
        bytes[3] = (byte) (i & 255);
        write(bytes, 0, 4);
    }

    protected void writeTwoBytes(int i) throws IOException {
        byte[] bytes = new byte[2];
        // Only the low 16 bits are kept, so 0x12345 is written as 0x23 0x45.
        bytes[0] = (byte) (((65280 & i) >>> 8) & 255);
        bytes[1] = (byte) (i & 255);
        write(bytes, 0, 2);
    }

    protected void writeString(String str) throws IOException {
        // A null string writes nothing, not even a length, whereas an empty string writes a zero
        // length that readByteArray turns back into null.
        if (str != null) {
            byte[] bytes = str.getBytes(charset);
            // Counts encoded bytes, not chars, so a character that encodes to several bytes adds
            // more than one.
            writeInt(bytes.length);
            if (bytes.length > 0) {
                write(bytes);
            }
        }
    }

    // Masks the first char of a single-character string; longer strings pass through unchanged.
    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        while (chars.length < 2) {
            if (chars.length > 0) {
                chars[0] ^= 0x61;
                break;
            }
        }
        return chars;
    }

    // XORs every char with a five-element rotating key and interns the result.
    private static String decode(char[] chars) {
        int i = 0;
        do {
            int key;
            // The key depends on position: indexes 0 to 4 use 63, 3, 88, 109 and 97, repeating
            // every five chars.
            switch (i % 5) {
                case 0:
                    key = 63;
                    break;
                case 1:
                    key = 3;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 97;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        } while (i < chars.length);
        // Interned so that equal results share one instance.
        return new String(chars).intern();
    }
}
