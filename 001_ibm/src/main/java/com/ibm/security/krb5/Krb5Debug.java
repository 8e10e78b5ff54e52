package com.ibm.security.krb5;

import com.ibm.misc.HexDumpEncoder;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

public class Krb5Debug {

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
	public static final int LAST = 13;
	private static final int FLAG_COUNT = LAST + 1;
	private static BitSet flags;
	private static String configProperty;
	private static String helpMessage;
	private static String description;
	private static final String[] prefixes;
	private HexDumpEncoder encoder;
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
	private String prefix;
    
    static {
	flags = new BitSet(FLAG_COUNT);
        String string = decodeString(decodeChars(""));
	prefixes = new String[] {decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars("")), decodeString(decodeChars(""))};
	helpMessage = string;
	try {
	    configProperty = (String) AccessController
		.doPrivileged(new l());
	    parseConfig();
	    refreshDescription();
	} catch (Exception ex) {
            System.err.println(decodeString(decodeChars(""))+ex.toString());
	    configProperty = null;
	    flags.set(KDC);
	    refreshDescription();
	}
    }
    public Krb5Debug() {
	this(null);
    }
    public Krb5Debug(String string) {
	encoder = new HexDumpEncoder();
	prefix = null;
	if (string != null)
	    prefix = string;
	else
	    prefix = "";
    }
    public void out(int i, String string) {
	try {
	    if (i == ALL || i == OFF)
		return;
	    if (!on(i))
		return;
	    String string_2_;
	    if (prefix != null)
		string_2_ = prefixes[i] + prefix + string;
	    else
		string_2_ = prefixes[i] + string;
	    String string_3_ = string_2_;
	    System.out.println(string_3_);
	    System.out.flush();
	} catch (Exception exception) {
            System.out.println(STRINGS[38] + exception.toString());
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    public void out(int i, byte[] is) {
	try {
	    if (i == ALL || i == OFF)
		return;
	    if (!on(i))
		return;
	    String string;
	    if (is != null) {
		String hex = encoder.encodeBuffer(is);
		if (prefix != null)
		    string = prefixes[i] + prefix + hex;
		else
		    string = prefixes[i] + hex;
	    } else if (prefix != null)
		string = prefixes[i] + prefix + STRINGS[0];
	    else
		string = prefixes[i] + STRINGS[1];
	    String string_2_ = string;
	    System.out.println(string_2_);
	    System.out.flush();
	} catch (Throwable exception) {
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    void outWithTag(int i, byte[] is, String string) {
	out(i, is);
    }
    public static boolean on() {
	return (flags.get(1) || flags.get(9) || flags.get(3) || flags
		.get(5) || flags.get(6) || flags.get(7) || flags.get(4)
		|| flags.get(11) || flags.get(8) || flags.get(10)
		|| flags.get(13) || flags.get(12));
    }
    public static boolean on(int i) {
	return (flags.get(i) || flags.get(1));
    }
    public synchronized void set(int i) {
	if (i == OFF)
	    flags = new BitSet(FLAG_COUNT);
	else if (isValidFlag(i))
	    flags.set(i);
	refreshDescription();
    }
    private boolean isValidFlag(int i) {
	return i >= ALL && i <= LAST;
    }
    public void unset(int i) {
	if (i == OFF)
	    return;
	if (i == ALL)
	    flags = new BitSet(FLAG_COUNT);
	else if (isValidFlag(i))
	    flags.clear(i);
	refreshDescription();
    }
    @Override
    public String toString() { return description; }
    private static synchronized void refreshDescription() {
	String s = STRINGS[33];
	if (flags.get(1))
	    description = s + STRINGS[25];
	else if (!on())
	    description = s + STRINGS[28];
	else {
	    StringBuffer stringbuffer = new StringBuffer(s);
	    if (flags.get(9))
		stringbuffer.append(STRINGS[29]);
	    if (flags.get(5))
		stringbuffer.append(STRINGS[30]);
	    if (flags.get(6))
		stringbuffer.append(STRINGS[36]);
	    if (flags.get(3))
		stringbuffer.append(STRINGS[31]);
	    if (flags.get(4))
		stringbuffer.append(STRINGS[23]);
	    if (flags.get(11))
		stringbuffer.append(STRINGS[32]);
	    if (flags.get(7))
		stringbuffer.append(STRINGS[24]);
	    if (flags.get(8))
		stringbuffer.append(STRINGS[34]);
	    if (flags.get(10))
		stringbuffer.append(STRINGS[26]);
	    if (flags.get(13))
		stringbuffer.append(STRINGS[35]);
	    if (flags.get(12))
		stringbuffer.append(STRINGS[27]);
	    int i = stringbuffer.length() - 1;
	    if (i >= 0 && stringbuffer.charAt(i) == ' ')
                stringbuffer.setCharAt(i, ']');//replace the trailing space with a closing bracket
	    else
		stringbuffer.append("");
	    description = stringbuffer.toString();
	}
    }
    public void out(int i, Exception exception) {
	try {
	    if (exception == null)
		return;
	    if (i != EXCEPTION && !on(i))
		return;
	    System.out.println(exception.toString());
	    System.out.flush();
	} catch (Exception exception_4_) {
	    System.out.println(STRINGS[37] + exception_4_.toString());
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    public void exception(int i, Exception exception) {
	try {
	    if (exception == null)
		return;
	    if (i != EXCEPTION && !on(i))
		return;
	    String string;
	    if (prefix != null)
		string = prefixes[i] + prefix;
	    else
		string = prefixes[i];
	    String string_6_ = string;
	    System.out.println(string_6_);
	    exception.printStackTrace();
	    System.out.flush();
	} catch (Exception exception_7_) {
	    System.out.println(STRINGS[2] + exception_7_.toString());
	    flags = new BitSet(FLAG_COUNT);
	    refreshDescription();
	}
    }
    private static void parseConfig() {
	if (configProperty == null)
	    flags.set(OFF);
	else {
	    String string = null;
	    StringTokenizer stringtokenizer = (new StringTokenizer
					       (configProperty, STRINGS[6]));
	    while (stringtokenizer.hasMoreTokens()) {
		string = stringtokenizer.nextToken();
		if (string.equalsIgnoreCase(STRINGS[18])) {
		    flags = new BitSet(FLAG_COUNT);
		    break;
		} else if (string.equalsIgnoreCase(STRINGS[7])) {
		    flags.set(ALL);
		    break;
		} else if (string.equalsIgnoreCase(STRINGS[19]))
		    flags.set(KDC);
		else if (string.equalsIgnoreCase(STRINGS[9]))
		    flags.set(CCACHE);
		else if (string.equalsIgnoreCase(STRINGS[21]))
		    flags.set(AS);
		else if (string.equalsIgnoreCase(STRINGS[11]))
		    flags.set(TGS);
		else if (string.equalsIgnoreCase(STRINGS[3]))
		    flags.set(CRYPTO);
		else if ((string.equalsIgnoreCase(STRINGS[13]))
			 || string.equalsIgnoreCase(STRINGS[17]))
		    flags.set(CONFIG);
		else if (string.equalsIgnoreCase(STRINGS[8]))
		    flags.set(KTAB);
		else if ((string.equalsIgnoreCase(STRINGS[20]))
			 || string.equalsIgnoreCase(STRINGS[10]))
		    flags.set(EXCEPTION);
		else if (string.equalsIgnoreCase(STRINGS[22]))
		    flags.set(RCACHE);
		else if (string.equalsIgnoreCase(STRINGS[12]))
		    flags.set(UTIL);
		else if ((string.equalsIgnoreCase(STRINGS[4])
			  || string.equalsIgnoreCase(STRINGS[14]))) {
		    flags.set(TOOL);
		} else if ((string.equalsIgnoreCase(STRINGS[5])
			    || (string.equalsIgnoreCase(STRINGS[15]))
			    || string.equalsIgnoreCase("")
			    || string.equalsIgnoreCase(STRINGS[16]))) {
		    System.out.println(helpMessage);
		    System.out.flush();
		    System.exit(0);
		}
	    }
	    if (flags.isEmpty())
		flags.set(KDC);
	}
    }

    // Second decoding step: XORs each character with a five-character key.
    private static String decodeString(char[] decodedChars)
    {
        for (int it = 0; it < decodedChars.length; it++)
        {
            decodedChars[it] ^= it % 5 == 0 ? 110 : it % 5 == 1 ? 122 : it % 5 == 2 ? 120 : it % 5 == 3 ? 14 : 96;
        }
        return new String(decodedChars).intern();
    }

    // First decoding step: a single-character string gets its character XORed with 0x60.
    private static char[] decodeChars(String encodedString)
    {
        char[] nextString = encodedString.toCharArray();
        if (nextString.length == 1)
        {
            nextString[0] = (char)(nextString[0] ^ 0x60);
        }
        return nextString;
    }
}
