/*
 * Checks the AbstractEncryptAlgorithm wrapper through the prefix subclass. Values reach the
 * subclass as strings, nulls pass straight through, and subclass failures are rethrown wrapped.
 */
package com.melnelor.dasc.data.encrypt.common.algorithm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class AbstractEncryptAlgorithmTest {
    
    @Test
    void encryptsThroughSubclassPassesNullsAndWrapsErrors() {
        PrefixEncryptAlgorithm algorithm = new PrefixEncryptAlgorithm();
        Properties props = new Properties();
        props.setProperty("prefix", "k:");
        algorithm.init(props);
        // The integer 12 must become the string 12 before the prefix k: is added, giving k:12.
        assertEquals("k:12", algorithm.encrypt(12, null));
        assertEquals("12", algorithm.decrypt("k:12", null));
        // With prefix k:, the subclass would fail on null, so a null result shows nulls never
        // reach it.
        assertNull(algorithm.encrypt(null, null));
        assertNull(algorithm.decrypt(null, null));
        // Clearing props makes getProperty return null, so doDecrypt throws a NullPointerException
        // when it calls length.
        algorithm.init(null);
        RuntimeException ex = assertThrows(RuntimeException.class, () -> algorithm.decrypt("k:12", null));
        // The wrapper uses a fixed message and keeps the original exception as its cause.
        assertEquals("decrypt column error", ex.getMessage());
        assertInstanceOf(NullPointerException.class, ex.getCause());
    }
}
