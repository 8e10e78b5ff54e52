/*
 * Checks that JavaRuntimeVersion.getValue returns exactly the runtime identifier this module
 * expects.
 */
package com.ibm.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JavaRuntimeVersionTest {
    @Test
    void returnsThisPartsRuntimeIdentifier() {
        assertEquals("pxp32dev-20060511 (SR2)", JavaRuntimeVersion.getValue());
    }
}
