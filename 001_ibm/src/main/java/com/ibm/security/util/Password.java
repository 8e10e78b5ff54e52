package com.ibm.security.util;

import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class Password {
    /**
     * Reads one line as a password, without echo when it reads the console.
     *
     * @return the line without its line end, or null at the end of input
     */
    public static char[] readPassword(InputStream in) throws IOException {
        Console console = System.console();
        if (in == System.in && console != null) {
            return console.readPassword();
        }
        // one byte at a time, so that nothing after the line is taken from the stream
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        CharBuffer chars = Charset.defaultCharset().decode(ByteBuffer.wrap(line.toByteArray()));
        char[] password = new char[chars.remaining()];
        chars.get(password);
        return password;
    }
}
