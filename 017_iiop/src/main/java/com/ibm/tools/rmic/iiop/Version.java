/*
 * Reports the build identity of the rmic toolset and, in its static initializer, probes whether
 * the runtime class com.ibm.rmi.util.Version can be loaded, recording that runtime's build level
 * and major version. Callers use runtimeIsLoadable to test presence and
 * runtimeAndToolsAreCompatible to compare the runtime major version with
 * PartnerVersionUtil.ORB_MAJOR. All state is static and set once, when the class initializes.
 */
package com.ibm.tools.rmic.iiop;

import com.ibm.rmi.util.PartnerVersionUtil;

public class Version
{
    // Strings used in output messages
    public final static String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
    public final static String BUILD = getBuildId();
    /**
     * BUILD comes from a method call, so it must be declared above FULL; static fields initialize
     * in textual order, and swapping them would put "null" into FULL.
     */
    public final static String FULL = PROJECT_NAME + " build " + BUILD;
    
    /**
     * Null means the runtime class was not found, while "unknown" means it loaded but lacks
     * getBuildLevel.
     */
    private static String runtimeBuildLevel;
    private static short  runtimeVersionMajor = 0;
    private static short  inlineVersionMajor = PartnerVersionUtil.ORB_MAJOR;

    /**
     * @return	The build identifier of this toolset.
     */
    private static String getBuildId()
    {
        return "orb626-20140912.00";
    }    

    static {
        try {
            // Loading by name first turns an absent runtime into a caught ClassNotFoundException
            // rather than a NoClassDefFoundError from the direct calls below.
            Class.forName("com.ibm.rmi.util.Version");
            // the runtime Version class may provide either of these methods
            // without the other, so each one is checked independently
            try {
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            } catch (NoSuchMethodError e) { 
                runtimeBuildLevel = "unknown";
            }
            try {
                // When this method is missing, the default of 0 is kept.
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            } catch (NoSuchMethodError e) { }
        } catch (ClassNotFoundException cnf) {
            // runtime not available
            runtimeBuildLevel = null;
        }
    }

    /**
     * @return	A descriptive string describing the current build of
     *  <code>rmic</code>
     **/
    public static String asString() 
    {
	return FULL;
    }

    /**
     * @return	The build level string of this toolset.  This is
     *		a unique token associated with the current
     *		build of <code>rmic</code>
     */
    public static  String getBuildLevel() 
    {
	return BUILD;
    }

    /**
     * @return	The build level string of the runtime (ORB),
     *		or null if the runtime could not be loaded.
     */
    public static String getRuntimeBuildLevel() 
    {
	return runtimeBuildLevel;
    }

    /**
     * @return	A boolean indicating whether the runtime Version
     *		class was loadable.
     */
    public static boolean runtimeIsLoadable() 
    {
	// Also true when the build level is "unknown", because only a ClassNotFoundException sets it
	// to null.
	return (runtimeBuildLevel != null);
    }

    public static boolean runtimeAndToolsAreCompatible()
    {
        // Example: a runtime without getVersionMajor leaves 0 here, so the versions match only if
        // ORB_MAJOR is also 0.
        return (runtimeVersionMajor == inlineVersionMajor);
    }

    public static short getVersionMajor()
    {
        return inlineVersionMajor;
    }
    
    public static short getRuntimeVersionMajor()
    {
        return runtimeVersionMajor;
    }

    /**
     * Prints the build string of this toolset.
     */
    public static void main( String arg[] ) 
    {
	System.out.println(FULL);
    }

}
