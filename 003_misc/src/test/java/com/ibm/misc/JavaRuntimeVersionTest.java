/*
 * Checks that JavaRuntimeVersion.getValue returns exactly the runtime identifier string expected
 * of this module.
 */
package com.ibm.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JavaRuntimeVersionTest {
    @Test
    void returnsThisPartsRuntimeIdentifier() {
        assertEquals("pxa64devifx-20141028 (SR16 FP8 )", JavaRuntimeVersion.getValue());
    }
}
