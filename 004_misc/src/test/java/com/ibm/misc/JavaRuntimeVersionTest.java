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
        assertEquals("pxz31dev-20080315 (SR7)", JavaRuntimeVersion.getValue());
    }
}
