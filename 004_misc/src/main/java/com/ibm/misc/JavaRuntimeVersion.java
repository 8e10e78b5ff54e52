/*
 * Supplies a fixed version string through a package-private class's static accessor.
 */
package com.ibm.misc;

class JavaRuntimeVersion
{
  /**
   * Returns the same literal constant on every call.
   */
  public static String getValue () { return "pxz31dev-20080315 (SR7)"; }
};
