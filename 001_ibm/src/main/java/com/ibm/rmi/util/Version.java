package com.ibm.rmi.util;

import com.ibm.CORBA.ras.Trc;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INITIALIZE;

/**
 * This class records the version of the orb and related utility
 * methods.
 */

public class Version {
    private static final String CLASS = Version.class.getName();

    public static final String PROJECT_NAME = "IBM Java ORB";
    /**
     * The strings below are built from method calls, so they are set in textual order; BUILD must
     * stay above FULL, and FULL and PARTNER_VERSION above MAIN, or they would read as "null".
     */
    public static final String BUILD = getBuildId();
    
    public static final String FULL = PROJECT_NAME + " build " + BUILD;
    
    public static final String CFW_VERSION = "IBM CFW level " + com.ibm.ws.channel.framework.Version.versionString;
    
    // Version reported by the orb: the major version in hex, a dot,
    // and the minor version.
    public static final String PARTNER_VERSION =
	    Integer.toHexString(getVersionMajor()) + "." + getVersionMinor();

    public static final String MAIN =
        FULL + " version " + PARTNER_VERSION;
        
    // Java SDK attributes
    
    private static final String sdkFullVersion = (String) AccessController.doPrivileged(
        new PrivilegedAction() {
            public Object run() {
                // This is null when the property is not set, and the null is kept as it is.
                String ver = System.getProperty("java.fullversion");
                if (ver != null) {
                    //replace CR/LF with the line separator
                    ver = ver.replaceAll("\r?\n", Utility.LINE_SEP);
                }
                return ver;
            }
        }
    );
    
    private static final String sdkVersion = (String) AccessController.doPrivileged(
        new PrivilegedAction() {
            public Object run() {
                return System.getProperty("java.version");
            }
        }
    );
    
    private static final int sdkMajor;
    private static final int sdkMinor;
    private static final int sdkRev;
    private static final long sdkRel;
    
    /**
     * Splits a version string into major, minor, revision and release
     * numbers; parts that are missing are reported as 0.
     * format: major[.minor[.revision[.release]]] followed by anything
     */
    private static long[] setSDKComponent(String ver) {
        // Any non-digit run separates the numbers, so "1.8.0_181" gives 1, 8, 0, 181, "11.0.2+9"
        // gives 11, 0, 2, 9, and "11" gives 11, 0, 0, 0.
        Pattern versionPattern = Pattern.compile("(\\d+)(?:\\D+(\\d+)(?:\\D+(\\d+)(?:\\D+(\\d+))?)?)?.*");
        Matcher match = versionPattern.matcher(ver);
        
        if (match.matches()) {
            // A number too big for an int or long throws NumberFormatException, not the
            // IllegalStateException below.
            int major = Integer.parseInt(match.group(1));
            int minor = match.group(2) == null ? 0 : Integer.parseInt(match.group(2));
            int rev = match.group(3) == null ? 0 : Integer.parseInt(match.group(3));
            long rel = match.group(4) == null ? 0l : Long.parseLong(match.group(4));
            return new long[] {major, minor, rev, rel};
        }
        
        // Thrown during class initialization, so the Version class cannot load when java.version
        // does not start with a digit.
        throw new IllegalStateException(
            "Unable to parse " + "java.version" + ": '" + ver + "'" +
            " - expected format: " + "'major[.minor[.revision[.release]]]'"
        );
    }
    
    static {
        // sdkVersion is declared above this block, so it is already set when this runs.
        long[] comps = setSDKComponent(sdkVersion);
        sdkMajor = (int)comps[0];
        sdkMinor = (int)comps[1];
        sdkRev = (int)comps[2];
        sdkRel = comps[3];
    }
    
    // Development builds are reported as they are; for major level 0x1700
    // the build name is reported with an orb70 prefix.
    private static String getBuildId() {
        // With this build name and major version 0x1700, the result is "orb70-" plus the last 11
        // characters, giving "orb70-20161012.00".
        if (! "orb626-20161012.00".startsWith("orbdev-userlvl") &&
            PartnerVersionUtil.ORB_MAJOR == 0x1700) {
            if ("orb626-20161012.00".startsWith("orb626ifx"))
		return
		    "orb70ifx-" +
		    "orb626-20161012.00".substring(10, "orb626-20161012.00".length());
            return
                "orb70-" +
                "orb626-20161012.00".substring(
                    "orb626-20161012.00".length() - 11,
                    "orb626-20161012.00".length()
                );
        }
        else {
            return "orb626-20161012.00";
        }
    }

    /**
     * Return the ORB version as a string.
     *
     * @return String
     */
    public static String asString() {
        return FULL;
    }

    /**
     * Return the ORB build level as a string.
     *
     * @return String
     */
    public static String getBuildLevel() {
        return BUILD;
    }


    /**
     * Return the ORB major version as a short.
     *
     * @return short
     */
    public static short getVersionMajor() {
        return PartnerVersionUtil.getORB_MAJOR();
    }


    /**
     * Return the ORB minor version as a short.
     *
     * @return short
     */
    public static short getVersionMinor() {
        return PartnerVersionUtil.getORB_MINOR();
    }
    
    /**
     * Returns whether the Java SDK version is lower than the specified version
     * @param major Major version number
     * @param minor Minor version number
     * @param rev Revision number
     * @return true if lower, false if equal or higher
     */
    public static boolean sdkVersionLowerThan(
        int major, int minor, int rev
    ) {
        // Major, minor and revision are compared in that order, and the release number is ignored.
        // With SDK 1.8.0, sdkVersionLowerThan(1, 4, 0) is false.
        return (sdkMajor < major || 
                ((sdkMajor == major) && 
                    (sdkMinor < minor || 
                        ((sdkMinor == minor) && sdkRev < rev)
                    )
                )
            );
    }
    
    /**
     * Returns whether the Java SDK version is higher than the specified version
     * @param major Major version number
     * @param minor Minor version number
     * @param rev Revision number
     * @return true if higher, false if equal or lower
     */
    public static boolean sdkVersionHigherThan(
        int major, int minor, int rev
    ) {
        // This mirrors sdkVersionLowerThan, so an equal version makes both methods return false.
        return (sdkMajor > major || 
                ((sdkMajor == major) &&
                    (sdkMinor > minor || 
                        ((sdkMinor == minor) && sdkRev > rev)
                    )
                )
            );
    }

    public static void logVersions() {
        if (Trc.enabled()) {
            Trc.info(Trc.FINE, FULL, CLASS, "logVersions:199");
            Trc.info(Trc.FINE, CFW_VERSION, CLASS, "logVersions:201");
            Trc.info(Trc.FINE, sdkFullVersion, CLASS, "logVersions:203");
            Trc.info(
                Trc.FINE, "SDK major=", Trc.str(sdkMajor), ", minor=", 
                Trc.str(sdkMinor), ", revision=", Trc.str(sdkRev),
                ", release=", Trc.str(sdkRel),
                CLASS, "logVersions:207"
            );
        }
    }
    
    /**
     * Checks the versions of the ORB version identifier file
     * and the Java SDK to make sure the ORB is being used
     * with a compatible SDK.
     */
    public static void checkVersions() {
        String unexpectedVersion = "";

        short major = getVersionMajor();
        short minor = getVersionMinor();

        // Both branches throw IllegalStateException, and the catch turns it into a CORBA
        // INITIALIZE with COMPLETED_NO, which callers receive instead.
        try {
            String excStr = "Cannot use ORB '"
                + BUILD
                + "' with JDK '"
                + sdkVersion
                + "'";
            if (PartnerVersionUtil.isORB14OrGreater(major, minor))
                { // If JDK is less than 1.4, we shouldn't be running ORB 1.4 or higher
                if (sdkVersionLowerThan(1, 4, 0)) {
                    System.err.println(excStr);
                    throw new IllegalStateException(excStr);
                }
            } else {
                // If JDK is 1.4 or higher, we shouldn't be running an ORB older than 1.4
                if (!sdkVersionLowerThan(1, 4, 0)) {
                    System.err.println(excStr);
                    throw new IllegalStateException(excStr);
                }
            }
        }
        catch (IllegalStateException e) {
            Trc.ffdc(e, CLASS, "checkVersions:238");
            throw new INITIALIZE(
                e.toString(),
                1229124869,
                CompletionStatus.COMPLETED_NO
            );
        }
    }

    public static void main(String args[]) {
        System.out.println(MAIN);
    }
}
