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
        assertEquals("pap32devifx-20080811c (SR8a)", JavaRuntimeVersion.getValue());
    }
}
