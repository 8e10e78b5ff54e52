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
        assertEquals("pxz64devifx-20110209b (SR11 FP2 +IZ94331)", JavaRuntimeVersion.getValue());
    }
}
