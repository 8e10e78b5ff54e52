package com.ibm.security.auth.callback;

import com.ibm.security.jgss.Debug;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextOutputCallback;

/**
 * Example: plays the part of a JAAS login module, asks Krb5CallbackHandler for
 * a name and a password, and traces what came back (the password's length only).
 */
public class Krb5CallbackExample {
    public static void main(String[] args) throws Exception {
        NameCallback name = new NameCallback("Kerberos name: ");
        PasswordCallback password = new PasswordCallback("Kerberos password: ", false);
        TextOutputCallback notice = new TextOutputCallback(TextOutputCallback.INFORMATION, "Logging in to the example realm");

        new Krb5CallbackHandler().handle(new Callback[] { notice, name, password });

        char[] typed = password.getPassword();
        Debug debug = new Debug();
        debug.out(Debug.OPTS_CAT_APPLICATION, "name: " + name.getName());
        debug.out(Debug.OPTS_CAT_APPLICATION, "password length: " + (typed == null ? 0 : typed.length));
        password.clearPassword();
    }
}
