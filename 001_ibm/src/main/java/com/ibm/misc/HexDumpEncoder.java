package com.ibm.misc;

/**
 * Formats bytes as a hex dump: sixteen bytes a line, each line holding the
 * offset, the bytes in hex and the bytes as printable characters.
 */
public class HexDumpEncoder {
    private static final int BYTES_PER_LINE = 16;

    public String encodeBuffer(byte[] buffer) {
        StringBuilder dump = new StringBuilder();
        for (int offset = 0; offset < buffer.length; offset += BYTES_PER_LINE) {
            int end = Math.min(offset + BYTES_PER_LINE, buffer.length);
            dump.append(String.format("%04X:", offset));
            for (int i = offset; i < offset + BYTES_PER_LINE; i++) {
                dump.append(i < end ? String.format(" %02X", buffer[i] & 0xFF) : "   ");
            }
            dump.append("  ");
            for (int i = offset; i < end; i++) {
                char c = (char) (buffer[i] & 0xFF);
                dump.append(c >= ' ' && c < 0x7F ? c : '.');
            }
            dump.append(System.lineSeparator());
        }
        return dump.toString();
    }
}
