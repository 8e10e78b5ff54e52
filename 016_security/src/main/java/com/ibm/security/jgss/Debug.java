package com.ibm.security.jgss;

import com.ibm.misc.HexDumpEncoder;
import com.ibm.security.jgss.i18n.PropertyResource;

import java.security.AccessController;
import java.util.BitSet;
import java.util.StringTokenizer;

public class Debug {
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
    private final int bitCount;
    private BitSet options;
    private HexDumpEncoder encoder;
    private static String debugSetting;
    private static String exitMessage;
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
    
    public Debug() {
        this.bitCount = 12;
        this.options = new BitSet(this.bitCount);
        this.encoder = new HexDumpEncoder();
        try {
            this.loadOptions();
        }
        catch (Exception e) {
            System.out.println(Debug.strings[33] + e.toString());
            this.options = new BitSet(this.bitCount);
        }
    }
    
    public Debug(final BitSet options) {
        this.bitCount = 12;
        this.options = new BitSet(this.bitCount);
        this.encoder = new HexDumpEncoder();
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
    
    public void out(final int n, final String s) {
        if (n == 1 || n == 2) {
            return;
        }
        try {
            if (this.on(n)) {
                System.out.println(Debug.categoryPrefixes[n] + s);
                System.out.flush();
            }
        }
        catch (Exception e) {
            System.out.println(Debug.strings[34] + e.toString());
            this.options = new BitSet(this.bitCount);
        }
    }
    
    public void out(final int n, final byte[] array) {
        if (n != 1 && n != 2) {
            try {
                if (!this.on(n)) {
                    return;
                }
                if (array != null) {
                    final String encodeBuffer = this.encoder.encodeBuffer(array);
                    System.out.println(Debug.categoryPrefixes[n] + encodeBuffer);
                    System.out.flush();
                }
                else {
                    System.out.println(Debug.categoryPrefixes[n] + Debug.strings[35]);
                    System.out.flush();
                }
                return;
            }
            catch (Throwable t) {
                this.options = new BitSet(this.bitCount);
            }
        }
    }
    
    void logBytes(final int n, final byte[] array, final String s) {
        this.out(n, array);
    }
    
    public boolean on() {
        return this.options.get(1) || this.options.get(3) || this.options.get(4) || this.options.get(5) || this.options.get(6) || this.options.get(7) || this.options.get(8) || this.options.get(9) || this.options.get(10) || this.options.get(11);
    }
    
    public boolean on(final int n) {
        return this.options.get(n) || this.options.get(1);
    }
    
    public void set(final int n) {
        if (n == 2) {
            this.options = new BitSet(this.bitCount);
        }
        else {
            this.options.set(n);
        }
    }
    
    public void unset(final int n) {
        if (n == 2) {
            return;
        }
        if (n == 1) {
            this.options = new BitSet(this.bitCount);
        }
        else {
            this.options.clear(n);
        }
    }
    
    @Override
    public String toString() {
        String string = this.getClass().getName() + "";
        if (this.options.get(1)) {
            string = string + PropertyResource.getGeneralInstance().getString(Debug.strings[1]) + "";
        }
        else if (!this.on()) {
            string = string + PropertyResource.getGeneralInstance().getString(Debug.strings[7]) + "";
        }
        else {
            if (this.options.get(3)) {
                string += Debug.strings[8];
            }
            if (this.options.get(4)) {
                string += Debug.strings[9];
            }
            if (this.options.get(5)) {
                string += Debug.strings[10];
            }
            if (this.options.get(6)) {
                string += Debug.strings[0];
            }
            if (this.options.get(7)) {
                string += Debug.strings[2];
            }
            if (this.options.get(8)) {
                string += Debug.strings[3];
            }
            if (this.options.get(9)) {
                string += Debug.strings[4];
            }
            if (this.options.get(10)) {
                string += Debug.strings[5];
            }
            if (this.options.get(11)) {
                string += Debug.strings[6];
            }
            string += "";
        }
        return string;
    }
    
    private void loadOptions() {
        if (Debug.debugSetting == null) {
            this.options.set(3);
            return;
        }
        final StringTokenizer stringTokenizer = new StringTokenizer(Debug.debugSetting, Debug.strings[30]);
        while (stringTokenizer.hasMoreTokens()) {
            final String nextToken = stringTokenizer.nextToken();
            if (nextToken.equalsIgnoreCase(Debug.strings[14])) {
                this.options = new BitSet(this.bitCount);
                return;
            }
            if (nextToken.equalsIgnoreCase(Debug.strings[17])) {
                this.options.set(1);
                return;
            }
            if (nextToken.equalsIgnoreCase(Debug.strings[19]) || nextToken.equalsIgnoreCase(Debug.strings[8])) {
                this.options.set(3);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[20]) || nextToken.equalsIgnoreCase(Debug.strings[21])) {
                this.options.set(4);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[22])) {
                this.options.set(9);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[23])) {
                this.options.set(7);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[24]) || nextToken.equalsIgnoreCase(Debug.strings[25])) {
                this.options.set(6);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[26]) || nextToken.equalsIgnoreCase(Debug.strings[27])) {
                this.options.set(10);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[28]) || nextToken.equalsIgnoreCase(Debug.strings[29]) || nextToken.equalsIgnoreCase(Debug.strings[31]) || nextToken.equalsIgnoreCase(Debug.strings[32])) {
                this.options.set(8);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[11]) || nextToken.equalsIgnoreCase(Debug.strings[12]) || nextToken.equalsIgnoreCase(Debug.strings[13]) || nextToken.equalsIgnoreCase(Debug.strings[15])) {
                this.options.set(5);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[16])) {
                this.options.set(11);
            }
            else if (nextToken.equalsIgnoreCase(Debug.strings[18])) {
                System.out.println(Debug.exitMessage);
                System.out.flush();
                System.exit(1);
            }
        }
        if (this.options.isEmpty()) {
            this.options.set(3);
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
                    final char[] array2 = array;
                    final int n = i;
                    array2[n] ^= 'i';
                    break;
                }
                case 1: {
                    final char[] array3 = array;
                    final int n2 = i;
                    array3[n2] ^= 'E';
                    break;
                }
                case 2: {
                    final char[] array4 = array;
                    final int n3 = i;
                    array4[n3] ^= '[';
                    break;
                }
                case 3: {
                    final char[] array5 = array;
                    final int n4 = i;
                    array5[n4] ^= '\"';
                    break;
                }
                default: {
                    final char[] array6 = array;
                    final int n5 = i;
                    array6[n5] ^= '\u0018';
                    break;
                }
            }
        }
        return new String(array).intern();
    }
    
    static {
        categoryPrefixes = new String[] { xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")), xorToString(xorToChars("")) };
        try {
            Debug.debugSetting = (String) AccessController.doPrivileged(new DebugPropertyAction());
        }
        catch (Exception ex) {
            System.err.println(xorToString(xorToChars("")) + ex.toString());
            Debug.debugSetting = null;
        }
        Debug.exitMessage = xorToString(xorToChars(""));
        if (Debug.strings[17].equalsIgnoreCase(Debug.debugSetting)) {
            System.out.println(xorToString(xorToChars("")));
        }
    }
}
