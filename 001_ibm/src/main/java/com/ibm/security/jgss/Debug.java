package com.ibm.security.jgss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.PropertyResource;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

/** 
 * DEBUG: Use to output any debugging information in the GSS-API refImpl.
 */
public class Debug {

    // the category names

    /**
     * Indicates the option for all options turned on.
     */
    public static final int OPTS_ALL = 1;

    /**
     * Turn the logging off entirely.
     */
    public static final int OPTS_OFF = 2;

    /**
     * Special option indicating that debugging messages about
     * the application/GSS-API interaction be turned on.
     */
    public static final int OPTS_CAT_APPLICATION = 3;

    /**
     * Special option indication that information about the context
     * be sent to the output.
     */
    public static final int OPTS_CAT_CONTEXT = 4;

    /**
     * Special option indication that information about the credential
     * be sent to the output.
     */
    public static final int OPTS_CAT_CREDENTIAL = 5;

    /**
     * Special option indication that information about 
     * name and mechanism object marshalling/un-marshalling operations
     * be sent to the output.
     */
    public static final int OPTS_CAT_MARSHAL = 6;

    /**
     * Special option indication that information about
     * the get/verify MIC operations be sent to the output.
     */
    public static final int OPTS_CAT_MIC = 7;

    /**
     * Special option indication that information about
     * the provider loading be sent to the output.
     */
    public static final int OPTS_CAT_PROVIDER = 8;

    /**
     * Special option indication that information about
     * the wrap/unwrap operations be sent to the output.
     */
    public static final int OPTS_CAT_WRAP = 9;

    /**
     * Special option indication that information about
     * the data marshalling and un-marshalling be sent to the output.
     */
    public static final int OPTS_CAT_UNMARSHAL = 10;

    /**
     * Special option indication that information about
     * the supported QOP be sent to the output.
     */
    public static final int OPTS_CAT_QOP = 11;

    // the size of the opts option category.
    private final int size = 12;

    // contains the currently set options
    private BitSet opts = new BitSet(size);

    private HexDumpEncoder hexDumper = new HexDumpEncoder();

    /**
     * A constructor for this debug object, sets all of the options
     * from the user properties.
     *
     * Call this constructor once at the object creation time.
     */
    public Debug() {
	try {
	    loadOptions();
        } catch(Exception e) {
	    System.out.println(strings[34] + e.toString());
	    opts = new BitSet(size);
        }
    }


    /**
     * A constructor for this debug object.
     *
     * @param opts A bitset of option to turn on.
     *
     */
    public Debug(BitSet opts) {
	try {
	    if (opts != null) {
		this.opts = opts;
	    } else {
		loadOptions();
	    }
        } catch(Exception e) {
	    System.out.println(strings[35] + e.toString());
	    opts = new BitSet(size);
        }
    }

    /**
     * Outputs the debugging information of a category to stdout.
     *
     * @param option category of debugging or special option
     * @param output information to be output
     */
    public void out(int option, String output) {
	try {
	    if ((option == OPTS_ALL) || (option == OPTS_OFF)) {
		return;
	    }
	    if (on(option)) {
		System.out.println((categoryNames[option] + output));
		System.out.flush();
	    }
        } catch(Exception e) {
	    System.out.println(strings[37] + e.toString());
	    opts = new BitSet(size);
        }
    }

    /**
     * Outputs the debugging information of a category and input impStore
     * to stdout.
     *
     * @param option category of the input impStore
     * @param bytes input information
     */
    public void out(int option, byte[] bytes) {
	try {
	    if ((option == OPTS_ALL) || (option == OPTS_OFF)) {
		return;
	    }
	    if (!on(option)) {
		    return;
	    }
	    if (bytes == null) {
		System.out.println((categoryNames[option] + strings[36]));
		System.out.flush();
		return;
	    }

	    String dumpMessage = hexDumper.encodeBuffer(bytes);
	    System.out.println(categoryNames[option] + dumpMessage);
	    System.out.flush();

	} catch(Throwable e) {
	    opts = new BitSet(size);
	}
    }

    // Outputs the bytes of a category; the attribute type is ignored.
    void outBytes(int type, byte[] storage, String attrType) {
	out(type, storage);
    }

    /**
     * Any option set.
     *
     * @return true - if any turned on else false
     */
    public boolean on() {

	return opts.get(OPTS_ALL) ||
	    opts.get(OPTS_CAT_APPLICATION) ||
	    opts.get(OPTS_CAT_CONTEXT) ||
	    opts.get(OPTS_CAT_CREDENTIAL) ||
	    opts.get(OPTS_CAT_MARSHAL) ||
	    opts.get(OPTS_CAT_MIC) ||
	    opts.get(OPTS_CAT_PROVIDER) ||
	    opts.get(OPTS_CAT_WRAP) ||
	    opts.get(OPTS_CAT_UNMARSHAL) ||
	    opts.get(OPTS_CAT_QOP);
    }

    /**
     * Is a specific option set?
     *
     * @param option category of debugging or special turned on
     * @return true - if turned on else false
     */
    public boolean on(int option) {
	return opts.get(option) || opts.get(OPTS_ALL);
    }

    /**
     * Set an option.
     *
     * @param option category of debugging to be turned on
     */
    public void set(int option) {
	if (option == OPTS_OFF) {
	    opts = new BitSet(size);
	} else {
	    opts.set(option);
	}
    }

    /**
     * Unset an option.
     *
     * @param option category of debugging to be turned off
     */
    public void unset(int option) {
	if (option == OPTS_OFF) {
	    return;
	}
	if (option == OPTS_ALL){
	    opts = new BitSet(size) ;
	} else {
	    opts.clear(option);
	}
    }

    /**
     * Gets this Debug object's string representation interpreted
     * from the current mask construction
     */
    @Override
    public String toString() {
	String value = getClass().getName(); String delim = "";

	if (opts.get(OPTS_ALL)) {

            PropertyResource res = PropertyResource.getGeneralInstance();
            String msg = res.getString(strings[6]);
	    value = value + msg + delim;

	} else if (!on()) {

            PropertyResource res = PropertyResource.getGeneralInstance();
            String msg = res.getString(strings[7]);
	    value = value + msg + delim;

	} else {

	    if (opts.get(OPTS_CAT_APPLICATION)) {
		value = value + strings[8];
	    }

	    if (opts.get(OPTS_CAT_CONTEXT)) {
		value = value + strings[9];
	    }
	    
	    if (opts.get(OPTS_CAT_CREDENTIAL)) {
		value = value + strings[10];
	    }

	    if (opts.get(OPTS_CAT_MARSHAL)) {
		value = value + strings[0] ;
	    }

	    if (opts.get(OPTS_CAT_MIC)) {
		value = value + strings[1] ;
	    }

	    if (opts.get(OPTS_CAT_PROVIDER)) {
		value = value + strings[2] ;
	    }

	    if (opts.get(OPTS_CAT_WRAP)) {
		value = value + strings[3] ;
	    }

	    if (opts.get(OPTS_CAT_UNMARSHAL)) {
		value = value + strings[4] ;
	    }

	    if (opts.get(OPTS_CAT_QOP)) {
		value = value + strings[5] ;
	    }
	    value = value + delim;
	}
	return value;
    }

    /*
     * Parses the debug property value and sets the matching
     * option states.
     */
    private void loadOptions() {
	// checks for the debug variable definitions

	if (debugProps == null) {

	    opts.set(OPTS_CAT_APPLICATION);
	    return;
	}

	// now parses the options, replacing the opts variable content
	String token = null;

	StringTokenizer tokens =
	    new StringTokenizer(debugProps, strings[29]);

	while(tokens.hasMoreTokens()) {

	    token = tokens.nextToken();

	    // is it one of the valid options?
	    if (token.equalsIgnoreCase(strings[19])) {
		opts = new BitSet(size);
		return;
	    }
	    
	    if (token.equalsIgnoreCase(strings[32])) {
		opts.set(OPTS_ALL);
		return;
	    }
	    
	    if ((token.equalsIgnoreCase(strings[21])) ||
		(token.equalsIgnoreCase(strings[33]))) {
		opts.set(OPTS_CAT_APPLICATION);
		continue;
	    }

	    if ((token.equalsIgnoreCase(strings[12])) ||
		(token.equalsIgnoreCase(strings[22]))) {
		opts.set(OPTS_CAT_CONTEXT);
		continue;
	    }

	    if (token.equalsIgnoreCase(strings[13])) {
		opts.set(OPTS_CAT_WRAP);
		continue;
	    }

	    if (token.equalsIgnoreCase(strings[24])) {
		opts.set(OPTS_CAT_MIC);
		continue;
	    }

	    if ((token.equalsIgnoreCase(strings[15])) ||
		(token.equalsIgnoreCase(strings[26]))) {
		opts.set(OPTS_CAT_MARSHAL);
		continue;
	    }

	    if ((token.equalsIgnoreCase(strings[17])) ||
		(token.equalsIgnoreCase(strings[28]))) {
		opts.set(OPTS_CAT_UNMARSHAL);
		continue;
	    }

	    if ((token.equalsIgnoreCase(strings[31])) ||
		(token.equalsIgnoreCase(strings[20])) ||
		(token.equalsIgnoreCase(strings[11])) ||
		(token.equalsIgnoreCase(strings[23]))) {
		opts.set(OPTS_CAT_PROVIDER);
		continue;
	    }
	    if ((token.equalsIgnoreCase(strings[14])) ||
		(token.equalsIgnoreCase(strings[25])) ||
		(token.equalsIgnoreCase(strings[16])) ||
		(token.equalsIgnoreCase(strings[27]))) {
		opts.set(OPTS_CAT_CREDENTIAL);
		continue;
	    }

	    if (token.equalsIgnoreCase(strings[18])) {
		opts.set(OPTS_CAT_QOP);
		continue;
	    }

	    // prints the debug usage text and terminates
	    if (token.equalsIgnoreCase(strings[30])) {
		System.out.println(debugFile);
		System.out.flush();
		System.exit(1);
	    }
	}

	if (opts.isEmpty()) {

	    // this option is the default
	    opts.set(OPTS_CAT_APPLICATION);
	}
    }

   // actual debug setting

   private static String debugProps = null;
   private static String debugFile = null;

   static {

       try {

	   debugProps = AccessController.doPrivileged(
							       new DebugPropertyAction());
       } catch (Exception e){ 
	   System.err.println(unmask(prepare("")) + e.toString());
	   debugProps = null;
       }
		     
       debugFile = unmask(prepare(""));

       if (unmask(prepare("")).equalsIgnoreCase(debugProps)) {
	   System.out.println(unmask(prepare("")));
       }
   }

    private static final String []categoryNames = { unmask(prepare("")), 
						    unmask(prepare("")),
						    unmask(prepare("")), 
						    unmask(prepare("")),
						    unmask(prepare("")), 
						    unmask(prepare("")),
						    unmask(prepare("")), 
						    unmask(prepare("")),
						    unmask(prepare("")), 
						    unmask(prepare("")), 
						    unmask(prepare("")), 
						    unmask(prepare(""))};

   private static final String []strings = { unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")), unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")),
					     unmask(prepare("")), unmask(prepare("")),
					     unmask(prepare("")) };

   // First step of decoding an obfuscated string constant.
   private static char[] prepare(String s) {
       char[] chars = s.toCharArray();
       if (chars.length == 1) {
	   chars[0] ^= 0x13;
       }
       return chars;
   }

   // Second step of decoding an obfuscated string constant.
   private static String unmask(char[] chars) {
       for (int i = 0; i < chars.length; i++) {
	   int key;
	   switch (i % 5) {
	   case 0:
	       key = 37;
	       break;
	   case 1:
	       key = 2;
	       break;
	   case 2:
	       key = 101;
	       break;
	   case 3:
	       key = 108;
	       break;
	   default:
	       key = 19;
	       break;
	   }
	   chars[i] = (char) (chars[i] ^ key);
       }
       return new String(chars).intern();
   }
}
