package com.ibm.misc;

/**
 * Supplies the build identifier of this Java runtime.
 */
class JavaRuntimeVersion {
  public static String getValue() {
    String buildName = "pxz31dev-20060511";
    String serviceRelease = "(SR2)";
    // A single space separates the build name from the parenthesised service release.
    return buildName + " " + serviceRelease;
  }
}
