/*
 * Checks that ClusterAPI.deleteRelease throws for a release that was never installed, and that the
 * message names that release.
 */
package com.hcl.solutions.util;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClusterAPITest {
    @Test
    void refusedCallThrowsWithTheScriptOutput() {
        Exception e = assertThrows(Exception.class, () -> ClusterAPI.deleteRelease("never-installed"));
        assertTrue(e.getMessage().contains("never-installed"), e.getMessage());
    }
}
