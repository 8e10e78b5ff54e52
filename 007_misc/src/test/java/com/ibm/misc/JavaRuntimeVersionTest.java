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
        assertEquals("pwi32devifx-20090811a (SR10 +IZ56666+IZ56751)", JavaRuntimeVersion.getValue());
    }
}
