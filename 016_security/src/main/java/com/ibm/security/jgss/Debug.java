/*
 * Controls category-filtered diagnostic output to standard out, one set of category bits per
 * instance. At class load, the static block reads a single debug setting through a privileged
 * action. Each instance built without an explicit BitSet parses that shared setting in loadOptions
 * into its own bits. Callers pass a category constant to out, which prints that category's prefix
 * followed by the text or a hex dump of the bytes, but only when that category or the all bit is
 * on. A failure while printing clears every bit, which silences the instance until bits are set
 * again.
 */
package com.ibm.security.jgss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.PropertyResource;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

public class Debug {
    /**
     * The option constants serve both as BitSet indices and as indices into categoryPrefixes.
     * OPTS_ALL and OPTS_OFF are control values, not printable categories, and index 0 is never
     * used.
     */
    public static final int OPTS_ALL = 1;
    public static final int OPTS_OFF = 2;
    public static final int OPTS_CAT_APPLICATION = 3;
    public static final int OPTS_CAT_CONTEXT = 4;
    public static final int OPTS_CAT_CREDENTIAL = 5;
    public static final int OPTS_CAT_MARSHAL = 6;
    public static final int OPTS_CAT_MIC = 7;
    public static final int OPTS_CAT_PROVIDER = 8;
    public static final int OPTS_CAT_WRAP = 9;
    public static final int OPTS_CAT_UNMARSHAL = 10;
    public static final int OPTS_CAT_QOP = 11;
    /**
     * Twelve bits cover indices 0 through 11, the highest being OPTS_CAT_QOP. Every reset below
     * builds a fresh set of this size.
     */
    private final int bitCount = 12;
    /**
     * Each instance has its own set. set, unset and the error paths may replace it with a new
     * empty BitSet instead of clearing it in place.
     */
    private BitSet options = new BitSet(this.bitCount);
    private HexDumpEncoder encoder = new HexDumpEncoder();
    /**
     * Read once in the static block and shared by every instance. It stays null when the read
     * fails, and then loadOptions falls back to the application category alone.
     */
    private static String debugSetting;
    private static String exitMessage;
    /**
     * Both out methods index this array directly by an option constant, so it needs an entry for
     * every index up to 11.
     */
    private static final String[] categoryPrefixes;
    private static String[] strings = { xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")),
            xorToString(xorToChars("")),
            xorToString(xorToChars("")), xorToString(xorToChars("")) };
    
    /**
     * If loadOptions throws, a message is printed and the instance starts with no bits set, so it
     * prints nothing.
     */
    public Debug() {
        try {
            this.loadOptions();
        }
        catch (Exception e) {
            System.out.println(Debug.strings[33] + e.toString());
            this.options = new BitSet(this.bitCount);
        }
    }
    
    /**
     * A non-null set is adopted as is, not copied. Later set and unset calls on this instance
     * therefore change the caller's BitSet, until a reset swaps in a fresh one.
     */
    public Debug(final BitSet options) {
        try {
            if (options != null) {
                this.options = options;
            }
            else {
                this.loadOptions();
            }
        }
        catch (Exception e) {
            System.out.println(Debug.strings[33] + e.toString());
            new BitSet(this.bitCount);
        }
    }
    
    /**
     * Returns silently for the two control values, which have no prefix of their own. An option of
     * 12 or more reaches the prefix lookup only when the all bit is on; the index error is then
     * caught, reported, and every bit is cleared. Example: with only OPTS_CAT_WRAP set,
     * out(OPTS_CAT_WRAP, s) prints prefix 9 followed by s, while out(OPTS_CAT_MIC, s) prints
     * nothing.
     */
    public void out(final int option, final String output) {
        if (option == OPTS_ALL || option == OPTS_OFF) {
            return;
        }
        try {
            if (this.on(option)) {
                System.out.println(Debug.categoryPrefixes[option] + output);
                System.out.flush();
            }
        }
        catch (Exception e) {
            System.out.println(Debug.strings[34] + e.toString());
            this.options = new BitSet(this.bitCount);
        }
    }
    
    /**
     * Filters the same way as the String form. A null array prints the prefix with a fixed
     * placeholder message instead of a dump. Any Throwable, including one from the hex encoder, is
     * swallowed without a message and clears every bit.
     */
    public void out(final int option, final byte[] bytes) {
        if (option != OPTS_ALL && option != OPTS_OFF) {
            try {
                if (!this.on(option)) {
                    return;
                }
                if (bytes != null) {
                    System.out.println(Debug.categoryPrefixes[option] + this.encoder.encodeBuffer(bytes));
                    System.out.flush();
                }
                else {
                    System.out.println(Debug.categoryPrefixes[option] + Debug.strings[35]);
                    System.out.flush();
                }
                return;
            }
            catch (Throwable t) {
                this.options = new BitSet(this.bitCount);
            }
        }
    }
    
    void logBytes(final int option, final byte[] bytes, final String attrType) {
        this.out(option, bytes);
    }
    
    /**
     * True when the all bit or at least one category bit is set. The OPTS_OFF index is not
     * consulted.
     */
    public boolean on() {
        return this.options.get(OPTS_ALL) || this.options.get(OPTS_CAT_APPLICATION) || this.options.get(OPTS_CAT_CONTEXT) || this.options.get(OPTS_CAT_CREDENTIAL) || this.options.get(OPTS_CAT_MARSHAL) || this.options.get(OPTS_CAT_MIC) || this.options.get(OPTS_CAT_PROVIDER) || this.options.get(OPTS_CAT_WRAP) || this.options.get(OPTS_CAT_UNMARSHAL) || this.options.get(OPTS_CAT_QOP);
    }
    
    /**
     * The all bit overrides every individual category, including indices that have no category
     * constant.
     */
    public boolean on(final int option) {
        return this.options.get(option) || this.options.get(OPTS_ALL);
    }
    
    /**
     * OPTS_OFF wipes every bit instead of setting index 2. Any other value, OPTS_ALL included,
     * sets just that one bit and leaves the others in place.
     */
    public void set(final int option) {
        if (option == OPTS_OFF) {
            this.options = new BitSet(this.bitCount);
        }
        else {
            this.options.set(option);
        }
    }
    
    /**
     * Unsetting OPTS_OFF does nothing. Unsetting OPTS_ALL wipes every category bit as well, not
     * only the all bit. A negative option makes BitSet.clear throw, and nothing here catches it.
     */
    public void unset(final int option) {
        if (option == OPTS_OFF) {
            return;
        }
        if (option == OPTS_ALL) {
            this.options = new BitSet(this.bitCount);
        }
        else {
            this.options.clear(option);
        }
    }
    
    @Override
    public String toString() {
        // Starts with the class name. If the all bit is set, it suppresses the category list; an
        // empty set yields the off wording. Otherwise one fixed fragment is appended per set
        // category, in constant order from application to QOP. Only the two whole-state wordings
        // go through the localized property resource.
        String string = this.getClass().getName() + "";
        if (this.options.get(OPTS_ALL)) {
            string = string + PropertyResource.getGeneralInstance().getString(Debug.strings[1]) + "";
        }
        else if (!this.on()) {
            string = string + PropertyResource.getGeneralInstance().getString(Debug.strings[7]) + "";
        }
        else {
            if (this.options.get(OPTS_CAT_APPLICATION)) {
                string += Debug.strings[8];
            }
            if (this.options.get(OPTS_CAT_CONTEXT)) {
                string += Debug.strings[9];
            }
            if (this.options.get(OPTS_CAT_CREDENTIAL)) {
                string += Debug.strings[10];
            }
            if (this.options.get(OPTS_CAT_MARSHAL)) {
                string += Debug.strings[0];
            }
            if (this.options.get(OPTS_CAT_MIC)) {
                string += Debug.strings[2];
            }
            if (this.options.get(OPTS_CAT_PROVIDER)) {
                string += Debug.strings[3];
            }
            if (this.options.get(OPTS_CAT_WRAP)) {
                string += Debug.strings[4];
            }
            if (this.options.get(OPTS_CAT_UNMARSHAL)) {
                string += Debug.strings[5];
            }
            if (this.options.get(OPTS_CAT_QOP)) {
                string += Debug.strings[6];
            }
            string += "";
        }
        return string;
    }
    
    /**
     * Reads the tokens of the shared setting left to right and compares each, ignoring case,
     * against the aliases of each category; unrecognised tokens are skipped. The off alias clears
     * everything and returns at once. The all alias sets the all bit, keeps bits from earlier
     * tokens, and returns. In both cases later tokens are never read and the application default
     * below is skipped. Example: tokens matching a context alias, the off alias and a wrap alias
     * leave an empty set, because parsing stops at the second token.
     */
    private void loadOptions() {
        if (Debug.debugSetting == null) {
            this.options.set(OPTS_CAT_APPLICATION);
            return;
        }
        final StringTokenizer tokens = new StringTokenizer(Debug.debugSetting, Debug.strings[30]);
        while (tokens.hasMoreTokens()) {
            final String token = tokens.nextToken();
            if (token.equalsIgnoreCase(Debug.strings[14])) {
                this.options = new BitSet(this.bitCount);
                return;
            }
            if (token.equalsIgnoreCase(Debug.strings[17])) {
                this.options.set(OPTS_ALL);
                return;
            }
            if (token.equalsIgnoreCase(Debug.strings[19]) || token.equalsIgnoreCase(Debug.strings[8])) {
                this.options.set(OPTS_CAT_APPLICATION);
            }
            else if (token.equalsIgnoreCase(Debug.strings[20]) || token.equalsIgnoreCase(Debug.strings[21])) {
                this.options.set(OPTS_CAT_CONTEXT);
            }
            else if (token.equalsIgnoreCase(Debug.strings[22])) {
                this.options.set(OPTS_CAT_WRAP);
            }
            else if (token.equalsIgnoreCase(Debug.strings[23])) {
                this.options.set(OPTS_CAT_MIC);
            }
            else if (token.equalsIgnoreCase(Debug.strings[24]) || token.equalsIgnoreCase(Debug.strings[25])) {
                this.options.set(OPTS_CAT_MARSHAL);
            }
            else if (token.equalsIgnoreCase(Debug.strings[26]) || token.equalsIgnoreCase(Debug.strings[27])) {
                this.options.set(OPTS_CAT_UNMARSHAL);
            }
            else if (token.equalsIgnoreCase(Debug.strings[28]) || token.equalsIgnoreCase(Debug.strings[29]) || token.equalsIgnoreCase(Debug.strings[31]) || token.equalsIgnoreCase(Debug.strings[32])) {
                this.options.set(OPTS_CAT_PROVIDER);
            }
            else if (token.equalsIgnoreCase(Debug.strings[11]) || token.equalsIgnoreCase(Debug.strings[12]) || token.equalsIgnoreCase(Debug.strings[13]) || token.equalsIgnoreCase(Debug.strings[15])) {
                this.options.set(OPTS_CAT_CREDENTIAL);
            }
            else if (token.equalsIgnoreCase(Debug.strings[16])) {
                this.options.set(OPTS_CAT_QOP);
            }
            else if (token.equalsIgnoreCase(Debug.strings[18])) {
                // This alias prints the exit message and ends the whole JVM with status 1 while
                // the instance is being constructed.
                System.out.println(Debug.exitMessage);
                System.out.flush();
                System.exit(1);
            }
        }
        // Reached only after every token has been read, so a setting with no recognised token
        // still gets the application category.
        if (this.options.isEmpty()) {
            this.options.set(OPTS_CAT_APPLICATION);
        }
    }
    
    // First decoding step for the obfuscated string constants: single-character inputs get their char XORed.
    private static char[] xorToChars(final String s) {
        char[] array = s.toCharArray();
        while (array.length < 2) {
            if (array.length == 0) {
                break;
            }
            array[0] ^= '\u0018';
            break;
        }
        return array;
    }
    
    // Second decoding step: XORs every char with a five-char repeating key and interns the result.
    private static String xorToString(final char[] array) {
        for (int i = 0; i < array.length; ++i) {
            switch (i % 5) {
                case 0: {
                    array[i] ^= 'i';
                    break;
                }
                case 1: {
                    array[i] ^= 'E';
                    break;
                }
                case 2: {
                    array[i] ^= '[';
                    break;
                }
                case 3: {
                    array[i] ^= '\"';
                    break;
                }
                default: {
                    array[i] ^= '\u0018';
                    break;
                }
            }
        }
        return new String(array).intern();
    }
    
    static {
        // The strings field initializer runs before this block. categoryPrefixes is built before
        // the setting is read, so both arrays are ready before any instance exists.
        categoryPrefixes = new String[] { xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")) };
        try {
            // On any exception, the failure goes to standard error and the setting stays null, so
            // instances default to the application category.
            Debug.debugSetting = AccessController.doPrivileged(new DebugPropertyAction());
        }
        catch (Exception ex) {
            System.err.println(xorToString(xorToChars("")) + ex.toString());
            Debug.debugSetting = null;
        }
        Debug.exitMessage = xorToString(xorToChars(""));
        // equalsIgnoreCase returns false for a null argument, so a missing setting skips this
        // notice. When the whole setting equals the all alias, a one-time notice is printed at
        // class load.
        if (Debug.strings[17].equalsIgnoreCase(Debug.debugSetting)) {
            System.out.println(xorToString(xorToChars("")));
        }
    }
}
