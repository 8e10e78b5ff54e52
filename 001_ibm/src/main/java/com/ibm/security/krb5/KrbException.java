package com.ibm.security.krb5;

import java.text.MessageFormat;

/**
 * A Kerberos failure: a message with a Kerberos error code, or a message
 * with the arguments it is formatted with.
 */
public class KrbException extends Exception {
    private static final long serialVersionUID = 1L;

    public KrbException(String message, int errorCode) {
        super(message + " (" + errorCode + ")");
    }

    public KrbException(String className, String message, Object[] arguments) {
        super(MessageFormat.format(message, arguments));
    }

    public KrbException(String className, String message, boolean isEmbeddedKey) {
        super(message);
    }
}
