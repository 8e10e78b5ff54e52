package com.ibm.security.krb5;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Checks that an Asn1Exception, used as a KrbException, carries its error code 906 in the message.
 */
class Asn1ExceptionTest {
    @Test
    void carriesItsErrorCode() {
        KrbException failure = new Asn1Exception(906);
        assertTrue(failure.getMessage().contains("906"), failure.getMessage());
    }
}
