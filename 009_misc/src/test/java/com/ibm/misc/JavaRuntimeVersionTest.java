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
        assertEquals("pwi32pdev-20061002a (SR3)", JavaRuntimeVersion.getValue());
    }
}
