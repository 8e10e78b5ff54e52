/*
 * Holds the platform line separator as one shared constant.
 */
package com.ibm.rmi.util;

public class Utility {
    public static final String LINE_SEP = System.lineSeparator();
}
