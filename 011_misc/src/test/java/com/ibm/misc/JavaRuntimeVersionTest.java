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
        assertEquals("pxp64dev-20070201 (SR4)", JavaRuntimeVersion.getValue());
    }
}
