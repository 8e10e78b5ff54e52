/*
 * Controls diagnostic console output by category, using one static BitSet of flags that every
 * instance reads and changes. At class load a configuration property is read under doPrivileged
 * and split into tokens, and each recognised token sets a flag. Unrecognised tokens are ignored,
 * some tokens print help and exit the JVM, and a result with no flags defaults to KDC. Instances
 * hold only a text prefix and a hex encoder, and each output method returns early unless its
 * category is on. A failure while printing clears every flag, and the cached description is
 * rebuilt after each flag change.
 */
package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

public class Krb5Debug {

    /**
     * Category ids serve both as BitSet indexes and as indexes into prefixes; ALL and OFF are
     * control values that the out methods never print for.
     */
    public static final int ALL = 1;
	public static final int OFF = 2;
	public static final int CCACHE = 3;
	public static final int AS = 4;
	public static final int CONFIG = 5;
	public static final int EXCEPTION = 6;
	public static final int CRYPTO = 7;
	public static final int KTAB = 8;
	public static final int KDC = 9;
	public static final int RCACHE = 10;
	public static final int TGS = 11;
	public static final int TOOL = 12;
	public static final int UTIL = 13;
	/**
	 * isValidFlag accepts ALL through LAST, so adding a category means updating LAST, prefixes,
	 * parseConfig and refreshDescription together.
	 */
	public static final int LAST = 13;
	private static final int FLAG_COUNT = LAST + 1;
	/**
	 * Shared by all instances, so set or unset on one logger changes output for every logger.
	 */
	private static BitSet flags;
	private static String configProperty;
	private static String helpMessage;
	private static String description;
	/**
	 * Indexed directly by category id, so it needs an entry for each id up to LAST.
	 */
	private static final String[] prefixes;
	private HexDumpEncoder encoder;
	/**
	 * Fragments are picked by fixed index throughout the class, so reordering entries changes
	 * which text each call site prints.
	 */
	private static final String STRINGS[] = {decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")), decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))};
	/**
	 * The constructor substitutes an empty string for null, so the null checks in the output
	 * methods always take the prefixed branch.
	 */
	private String prefix;
    
    static {
	// The BitSet must exist before parseConfig, which sets bits on it.
	flags = new BitSet(FLAG_COUNT);
	prefixes = new String[] {decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};
	helpMessage = decodeString(decodeChars(""));
	try {
	    // doPrivileged runs the property lookup with this class's own permissions, whatever code
	    // is on the stack.
	    configProperty = AccessController
		.doPrivileged(new Krb5DebugPropertyAction());
	    parseConfig();
	    refreshDescription();
	} catch (Exception ex) {
            // On failure KDC is switched on in addition to any bits parsing had already set.
            System.err.println(decodeString(decodeChars(""))+ex.toString());
	    configProperty = null;
	    flags.set(KDC);
	    refreshDescription();
	}
    }
    public Krb5Debug() {
	this(null);
    }
    public Krb5Debug(String prefix) {
	encoder = new HexDumpEncoder();
	this.prefix = null;
	if (prefix != null)
	    this.prefix = prefix;
	else
	    this.prefix = "";
    }
    /**
     * With AS on, out(AS, "x") prints prefixes[4], then the instance prefix, then "x". ALL and OFF
     * are rejected first because on(ALL) is true whenever ALL is set.
     */
    public void out(int option, String message) {
	try {
	    if (option == ALL || option == OFF)
		return;
	    if (!on(option))
		return;
	    String line;
	    if (prefix != null)
		line = prefixes[option] + prefix + message;
	    else
		line = prefixes[option] + message;
	    System.out.println(line);
	    System.out.flush();
	} catch (Exception exception) {
            // An index outside prefixes or a negative id lands here, and clearing the flags
            // silences every instance.
            System.out.println(STRINGS[38] + exception.toString());
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    /**
     * Same gate as the message form; a null array prints a fixed text instead of a hex dump.
     * Because Throwable is caught, even errors from the encoder turn all output off, and nothing
     * about the failure is printed.
     */
    public void out(int option, byte[] bytes) {
	try {
	    if (option == ALL || option == OFF)
		return;
	    if (!on(option))
		return;
	    String line;
	    if (bytes != null) {
		String hex = encoder.encodeBuffer(bytes);
		if (prefix != null)
		    line = prefixes[option] + prefix + hex;
		else
		    line = prefixes[option] + hex;
	    } else if (prefix != null)
		line = prefixes[option] + prefix + STRINGS[0];
	    else
		line = prefixes[option] + STRINGS[1];
	    System.out.println(line);
	    System.out.flush();
	} catch (Throwable exception) {
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    /**
     * The tag is ignored; output is the same as out(option, bytes).
     */
    void outWithTag(int option, byte[] bytes, String tag) {
	out(option, bytes);
    }
    /**
     * OFF is left out on purpose: parseConfig sets it when no property exists, and that state must
     * still count as off.
     */
    public static boolean on() {
	return (flags.get(ALL) || flags.get(KDC) || flags.get(CCACHE) || flags
		.get(CONFIG) || flags.get(EXCEPTION) || flags.get(CRYPTO) || flags.get(AS)
		|| flags.get(TGS) || flags.get(KTAB) || flags.get(RCACHE)
		|| flags.get(UTIL) || flags.get(TOOL));
    }
    /**
     * ALL overrides each category; with only ALL set, on(KTAB) is true.
     */
    public static boolean on(int option) {
	return (flags.get(option) || flags.get(ALL));
    }
    /**
     * OFF replaces the whole set, clearing ALL as well; ids outside ALL..LAST are ignored, but the
     * description is still rebuilt.
     */
    public synchronized void set(int option) {
	if (option == OFF)
	    flags = new BitSet(FLAG_COUNT);
	else if (isValidFlag(option))
	    flags.set(option);
	refreshDescription();
    }
    private boolean isValidFlag(int option) {
	return option >= ALL && option <= LAST;
    }
    /**
     * Unlike set, OFF does nothing here, and ALL wipes every flag instead of clearing just its own
     * bit.
     */
    public void unset(int option) {
	if (option == OFF)
	    return;
	if (option == ALL)
	    flags = new BitSet(FLAG_COUNT);
	else if (isValidFlag(option))
	    flags.clear(option);
	refreshDescription();
    }
    @Override
    public String toString() { return description; }
    /**
     * Produces the toString text: a fixed lead, then one text for ALL, one for nothing enabled, or
     * one fragment per enabled category in a fixed order.
     */
    private static synchronized void refreshDescription() {
	String s = STRINGS[33];
	if (flags.get(ALL))
	    description = s + STRINGS[25];
	else if (!on())
	    description = s + STRINGS[28];
	else {
	    StringBuffer stringbuffer = new StringBuffer(s);
	    if (flags.get(KDC))
		stringbuffer.append(STRINGS[29]);
	    if (flags.get(CONFIG))
		stringbuffer.append(STRINGS[30]);
	    if (flags.get(EXCEPTION))
		stringbuffer.append(STRINGS[36]);
	    if (flags.get(CCACHE))
		stringbuffer.append(STRINGS[31]);
	    if (flags.get(AS))
		stringbuffer.append(STRINGS[23]);
	    if (flags.get(TGS))
		stringbuffer.append(STRINGS[32]);
	    if (flags.get(CRYPTO))
		stringbuffer.append(STRINGS[24]);
	    if (flags.get(KTAB))
		stringbuffer.append(STRINGS[34]);
	    if (flags.get(RCACHE))
		stringbuffer.append(STRINGS[26]);
	    if (flags.get(UTIL))
		stringbuffer.append(STRINGS[35]);
	    if (flags.get(TOOL))
		stringbuffer.append(STRINGS[27]);
	    // i is -1 only for an empty buffer, which the guard skips; a buffer not ending in a space
	    // is left unchanged.
	    int i = stringbuffer.length() - 1;
	    if (i >= 0 && stringbuffer.charAt(i) == ' ')
                stringbuffer.setCharAt(i, ']');//replace the trailing space with a closing bracket
	    else
		stringbuffer.append("");
	    description = stringbuffer.toString();
	}
    }
    /**
     * Prints only exception.toString(), with no prefixes; EXCEPTION bypasses the on check, so any
     * non-null exception passed with it prints even with every flag clear.
     */
    public void out(int option, Exception exception) {
	try {
	    if (exception == null)
		return;
	    if (option != EXCEPTION && !on(option))
		return;
	    System.out.println(exception.toString());
	    System.out.flush();
	} catch (Exception failure) {
	    System.out.println(STRINGS[37] + failure.toString());
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    /**
     * The prefix line goes to standard output while printStackTrace writes to standard error, so
     * the two can be separated or interleaved.
     */
    public void exception(int option, Exception exception) {
	try {
	    if (exception == null)
		return;
	    if (option != EXCEPTION && !on(option))
		return;
	    String line;
	    if (prefix != null)
		line = prefixes[option] + prefix;
	    else
		line = prefixes[option];
	    System.out.println(line);
	    exception.printStackTrace();
	    System.out.flush();
	} catch (Exception failure) {
	    System.out.println(STRINGS[2] + failure.toString());
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    /**
     * Runs only from the static initializer. A null property sets just OFF, which on() ignores, so
     * nothing prints. Tokens are compared case-insensitively, and the reset and all tokens stop
     * parsing at once.
     */
    private static void parseConfig() {
	if (configProperty == null)
	    flags.set(OFF);
	else {
	    String token = null;
	    StringTokenizer tokens = new StringTokenizer
					       (configProperty, STRINGS[6]);
	    while (tokens.hasMoreTokens()) {
		token = tokens.nextToken();
		if (token.equalsIgnoreCase(STRINGS[18])) {
		    // If the first token is the reset token, the BitSet ends up empty and the check after
		    // the loop sets KDC, so only KDC is on.
		    flags = new BitSet(FLAG_COUNT);
		    break;
		} else if (token.equalsIgnoreCase(STRINGS[7])) {
		    flags.set(ALL);
		    break;
		} else if (token.equalsIgnoreCase(STRINGS[19]))
		    flags.set(KDC);
		else if (token.equalsIgnoreCase(STRINGS[9]))
		    flags.set(CCACHE);
		else if (token.equalsIgnoreCase(STRINGS[21]))
		    flags.set(AS);
		else if (token.equalsIgnoreCase(STRINGS[11]))
		    flags.set(TGS);
		else if (token.equalsIgnoreCase(STRINGS[3]))
		    flags.set(CRYPTO);
		else if ((token.equalsIgnoreCase(STRINGS[13]))
			 || token.equalsIgnoreCase(STRINGS[17]))
		    flags.set(CONFIG);
		else if (token.equalsIgnoreCase(STRINGS[8]))
		    flags.set(KTAB);
		else if ((token.equalsIgnoreCase(STRINGS[20]))
			 || token.equalsIgnoreCase(STRINGS[10]))
		    flags.set(EXCEPTION);
		else if (token.equalsIgnoreCase(STRINGS[22]))
		    flags.set(RCACHE);
		else if (token.equalsIgnoreCase(STRINGS[12]))
		    flags.set(UTIL);
		else if ((token.equalsIgnoreCase(STRINGS[4])
			  || token.equalsIgnoreCase(STRINGS[14]))) {
		    flags.set(TOOL);
		} else if ((token.equalsIgnoreCase(STRINGS[5])
			    || (token.equalsIgnoreCase(STRINGS[15]))
			    || token.equalsIgnoreCase("")
			    || token.equalsIgnoreCase(STRINGS[16]))) {
		    // Help tokens end the whole JVM with status 0 while the class is still loading.
		    System.out.println(helpMessage);
		    System.out.flush();
		    System.exit(0);
		}
	    }
	    // A property naming no recognised category still turns on KDC.
	    if (flags.isEmpty())
		flags.set(KDC);
	}
    }

    // Second decoding step: XORs each character with a five-character key.
    private static String decodeString(char[] chars)
    {
        for (int i = 0; i < chars.length; i++)
        {
            // The array is changed in place and the result is interned, so equal values share one
            // String instance.
            chars[i] ^= i % 5 == 0 ? 110 : i % 5 == 1 ? 122 : i % 5 == 2 ? 120 : i % 5 == 3 ? 14 : 96;
        }
        return new String(chars).intern();
    }

    // First decoding step: a single-character string gets its character XORed with 0x60.
    private static char[] decodeChars(String encodedString)
    {
        char[] chars = encodedString.toCharArray();
        // Empty or longer inputs pass through unchanged; a single character is XORed once here and
        // again by decodeString.
        if (chars.length == 1)
        {
            chars[0] = (char)(chars[0] ^ 0x60);
        }
        return chars;
    }
}
