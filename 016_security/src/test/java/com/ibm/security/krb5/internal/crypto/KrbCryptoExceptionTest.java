/*
 * Checks that KrbCryptoException formats its message with its arguments, {0} becoming 3, and keeps
 * a plain message as given.
 */
package com.ibm.security.krb5.internal.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KrbCryptoExceptionTest {
    @Test
    void loadsAndCarriesItsMessage() {
        assertEquals("checksum failed for key 3",
            new KrbCryptoException("checksum failed for key {0}", new Object[] { 3 }).getMessage());
        assertEquals("bad key", new KrbCryptoException("bad key", true).getMessage());
    }
}
