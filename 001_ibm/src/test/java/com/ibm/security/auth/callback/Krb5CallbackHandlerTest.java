/*
 * Drives Krb5CallbackHandler with scripted standard input and captured standard output. The input
 * tests feed their lines through typed(), which also discards standard error, and restore() puts
 * System.in and System.err back after each test. The output test restores System.out itself in
 * finally. Between them the tests expect prompts answered from successive lines, end of input
 * leaving the password unset, text output printed and any other callback refused.
 */
package com.ibm.security.auth.callback;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.LanguageCallback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class Krb5CallbackHandlerTest {
    /**
     * Taken when JUnit creates the instance for a test, which happens before typed() replaces the
     * streams.
     */
    private final InputStream originalIn = System.in;
    private final PrintStream originalErr = System.err;

    @AfterEach
    void restore() {
        System.setIn(originalIn);
        System.setErr(originalErr);
    }

    /**
     * The array lists text, password and name, yet the expected answers give the first line to the
     * name, the second to the password and the third to the text, so this test fixes that order of
     * answering; the password line ends in \r\n and the expected password holds no \r.
     */
    @Test
    void answersNamePasswordAndTextFromConsoleInput() throws Exception {
        typed("alice\ns3cret\r\nrealm\n");
        NameCallback name = new NameCallback("name: ");
        PasswordCallback password = new PasswordCallback("password: ", false);
        TextInputCallback text = new TextInputCallback("text: ");

        new Krb5CallbackHandler().handle(new Callback[] { text, password, name });

        assertEquals("alice", name.getName());
        assertArrayEquals("s3cret".toCharArray(), password.getPassword());
        assertEquals("realm", text.getText());
    }

    @Test
    void endOfInputLeavesThePasswordUnset() throws Exception {
        // The input holds one line, so the name takes it and the password read meets end of input;
        // the test expects getPassword to stay null rather than return an empty array.
        typed("alice\n");
        NameCallback name = new NameCallback("name: ");
        PasswordCallback password = new PasswordCallback("password: ", false);

        new Krb5CallbackHandler().handle(new Callback[] { name, password });

        assertEquals("alice", name.getName());
        assertNull(password.getPassword());
    }

    @Test
    void textOutputIsPrintedAndOtherCallbacksAreRefused() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            new Krb5CallbackHandler().handle(new Callback[] {
                new TextOutputCallback(TextOutputCallback.WARNING, "ticket expires soon") });
        } finally {
            System.setOut(out);
        }
        assertTrue(buffer.toString().contains("ticket expires soon"), buffer.toString());

        // The handler does not answer a LanguageCallback, and the exception must carry that same
        // callback object.
        LanguageCallback language = new LanguageCallback();
        UnsupportedCallbackException refused = assertThrows(UnsupportedCallbackException.class,
            () -> new Krb5CallbackHandler().handle(new Callback[] { language }));
        assertEquals(language, refused.getCallback());
    }

    /** Input as a console gives it: no read returns more than one line. */
    private void typed(String lines) {
        byte[] data = lines.getBytes();
        System.setIn(new InputStream() {
            private int next;

            @Override
            public int read() {
                // Masking with 0xFF keeps a byte such as 0xFF from coming back as -1, which would
                // read as end of input.
                return next < data.length ? data[next++] & 0xFF : -1;
            }

            @Override
            public int read(byte[] into, int offset, int length) {
                // Returns -1 only once the data is used up; otherwise at least one byte is copied.
                if (next == data.length) {
                    return -1;
                }
                int count = 0;
                // count == 0 lets the first byte through, and after that data[next - 1] is the
                // byte just copied, so the loop stops right after a newline. With
                // "alice\ns3cret\r\nrealm\n" and a large length, the first call returns 6 bytes,
                // "alice\n", and the next call starts at 's'.
                while (count < length && next < data.length && (count == 0 || data[next - 1] != '\n')) {
                    into[offset + count++] = data[next++];
                }
                return count;
            }
        });
        // Anything written to standard error during the test goes into a buffer that is never
        // read.
        System.setErr(new PrintStream(new ByteArrayOutputStream()));
    }
}
