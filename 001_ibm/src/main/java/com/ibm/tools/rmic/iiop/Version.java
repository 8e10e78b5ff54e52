/*
 * Reports this compiler's build identity and, at class load, checks whether an ORB runtime class
 * is on the class path. If it is, the static block records that runtime's build level and major
 * version once, in the three private fields. Every accessor only reads those fields, so callers
 * can test whether a runtime is present and whether its major version matches the one compiled in.
 */
package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

/**
 * Compiler Version.
 */
public class Version {
    /**
     * Only this code can provide the version of the "in-line" parts of the runtime
     * which are compiled in with the tool.
     */
    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
    /**
     * Set through a method call, so BUILD and FULL are not compile-time constants and other
     * classes read their values at run time.
     */
    public static final String BUILD = getBuildId();

    public static final String FULL = PROJECT_NAME + " build " + BUILD;

    /**
     * Looks up the build level and version major of the ORB runtime, if present.
     */
    static {
	runtimeVersionMajor = 0;
	inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;
	try {
	    // Only checks that the class exists; if it is absent, the catch leaves runtimeBuildLevel
	    // null, which is what runtimeIsLoadable tests.
	    Class.forName("com.ibm.rmi.util.Version");
	    try {
		runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
	    } catch(NoSuchMethodError e) {
		// A non-null placeholder, so a runtime lacking this method still counts as loadable.
		runtimeBuildLevel = "unknown";
	    }
	    try {
		runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
	    } catch(NoSuchMethodError e) {
		// runtimes without getVersionMajor() keep a version major of 0
	    }
	} catch(ClassNotFoundException e) {
	    runtimeBuildLevel = null;
	}
    }
    private static String runtimeBuildLevel;
    private static short runtimeVersionMajor;
    private static short inlineVersionMajor;

    /**
     * Return a string containing the Compiler name, version, and build level.
     */
    public static String asString() {
	return FULL; 
    }

    /**
     * Return a string containing the build level of the compiler.
     */
    public static String getBuildLevel() {
	return BUILD;
    }

    /**
     * Return a string containing the build level of the Java ORB runtime 
     * present. Returns null if no runtime is available.
     */
    public static String getRuntimeBuildLevel() {
	return runtimeBuildLevel;
    }

    /**
     * Return true if the Java ORB runtime is available, false otherwise.
     */
    public static boolean runtimeIsLoadable () {
	return (runtimeBuildLevel != null);
    }

    /**
     * Return true if the compile time and the runtime have the same major version.
     */
    public static boolean runtimeAndToolsAreCompatible() {
	// With no runtime, the runtime major stays 0, so this is true only if the compiled-in major is
	// also 0.
	return (runtimeVersionMajor == inlineVersionMajor);
    }

    /**
     * Return the version major of the compile-time rmi over iiop code...for debugging.
     */
    public static short getVersionMajor() {
	return inlineVersionMajor;
    }

    /**
     * Return the version major of the java orb runtime ...for debugging.
     * Will return 0 if not present.
     */
    public static short getRuntimeVersionMajor() {
	return runtimeVersionMajor;
    }


    /**
     * Get the build ID.
     */
    private static String getBuildId() {
        return "orb626-20160708.00";
    }
    
    /**
     * Write a string including the name and version.
     */
    public static void main(String[] args) {
	System.out.println(FULL); 
    }
}

// Local Variables:
// mode: java
// End:
