package com.ibm.misc;

/**
 * Retrieve the Java Runtime Version Value.
 */
class JavaRuntimeVersion {
    
    /**
     * @return <code>String</code> the java runtime version value.
     */
    static public String getValue() {
        // Always returns this fixed literal; nothing is read from the running JVM.
        return "pxp64dev-20070201 (SR4)";                    
    }
}
