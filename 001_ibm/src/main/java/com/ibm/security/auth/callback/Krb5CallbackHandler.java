/*
 * Implements a JAAS callback handler that runs its exchange on the console. handle first scans the
 * whole array, printing each text-output message at once with a localized label chosen by its
 * message type, and remembering the name, password and text-input callbacks. It then prompts on
 * standard error and reads replies from standard input in the fixed order name, password, text.
 * Any other callback type throws UnsupportedCallbackException during the scan, before any prompt
 * is shown.
 */
package com.ibm.security.auth.callback;

import com.ibm.security.jgss.i18n.PropertyResource;
import com.ibm.security.util.Password;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.TextInputCallback;
import javax.security.auth.callback.TextOutputCallback;
import javax.security.auth.callback.UnsupportedCallbackException;

/** 
 * Callback handler for the Java Authentication and Authorization Service (JAAS).
 * Supports NameCallback, PasswordCallback, TextInputCallback and
 * TextOutputCallback.
 */

public class Krb5CallbackHandler
    implements CallbackHandler
{
 
    /**
     * Interprets the Callback array.
     *
     * @param callbacks An array of Callback items.
     * @exception UnsupportedCallbackException for any other Callback type
     */
    public void handle(Callback[] callbacks)
	throws IOException, UnsupportedCallbackException {

	// A null array is treated as nothing to handle, so no input is read.
	if (callbacks == null) {
	    return;
	}

	NameCallback nc = null;
	PasswordCallback pc = null;
	TextInputCallback tic = null;
        PropertyResource res = PropertyResource.getGeneralInstance();

	// A later callback of the same type replaces an earlier one, so only the last name, password
	// or text-input callback gets a reply.
	for (int i = 0; i < callbacks.length; i++) {
	    if (callbacks[i] instanceof NameCallback) {
		nc = (NameCallback) callbacks[i];

	    } else if (callbacks[i] instanceof PasswordCallback) {
		pc = (PasswordCallback) callbacks[i];

	    } else if (callbacks[i] instanceof TextInputCallback) {
		tic = (TextInputCallback) callbacks[i];

	    } else if (callbacks[i] instanceof TextOutputCallback) {
		TextOutputCallback toc =
		    (TextOutputCallback) callbacks[i];
                String msg = "";

		// The message type picks a resource key from strings; any type other than the three
		// standard constants falls to the default entry.
		switch (toc.getMessageType()) {
		case TextOutputCallback.INFORMATION:
                    msg = res.getString(strings[2]);
		    break;
		case TextOutputCallback.WARNING:
                    msg = res.getString(strings[3]);
		    break;
		case TextOutputCallback.ERROR:
                    msg = res.getString(strings[0]);
		    break;
		default:
                    msg = res.getString(strings[1]);
		    break;
		}
		// The text found by the first lookup is used again as a key, and the result of this second
		// lookup is what gets printed.
		msg = res.getString(msg);

                System.out.println(msg + " " + toc.getMessage() + "\n");
                System.out.flush();
	    } else {
		throw new UnsupportedCallbackException
		    (callbacks[i]);
	    }
	}

	if (nc != null) {
	    System.err.print(nc.getPrompt());
	    System.err.flush();
	    // A fresh reader wraps System.in for each read; readLine returns null at end of input, so
	    // the name may be set to null.
	    nc.setName((new BufferedReader(new InputStreamReader(System.in))).readLine());
	}
	if (pc != null) {
	    System.err.print(pc.getPrompt());
	    System.err.flush();
	    char [] tmppassword = Password.readPassword(System.in);
	    // When readPassword returns null, the callback's password is left unchanged.
	    if (tmppassword != null) {
		pc.setPassword(tmppassword);
	    }
	}
	if (tic != null) {
	    System.err.print(tic.getPrompt());
	    System.err.flush();
	    tic.setText((new BufferedReader(new InputStreamReader(System.in))).readLine());
	}
    }

    /**
     * Built once at class initialisation by running each constant through unmask; handle reads
     * entries 0 to 3 only.
     */
    private static final String []strings = {unmask(""), unmask(""), unmask(""), unmask("")};

    // Decodes an obfuscated string constant.
    private static String unmask(String s) {
	// Each char is XORed with a key picked by its index mod 5, cycling 40, 92, 47, 94, 87, so
	// applying the method twice restores the input. For example, index 7 gives 7 % 5 = 2 and key
	// 47.
	char[] chars = s.toCharArray();
	for (int i = 0; i < chars.length; i++) {
	    int key;
	    switch (i % 5) {
	    case 0:
		key = 40;
		break;
	    case 1:
		key = 92;
		break;
	    case 2:
		key = 47;
		break;
	    case 3:
		key = 94;
		break;
	    default:
		key = 87;
		break;
	    }
	    chars[i] = (char) (chars[i] ^ key);
	}
	// Interning makes equal results share one String instance.
	return new String(chars).intern();
    }
    }
