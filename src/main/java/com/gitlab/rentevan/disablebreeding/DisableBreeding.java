/*
 * Holds the mod identifier constant and cannot be instantiated.
 */
package com.gitlab.rentevan.disablebreeding;

public final class DisableBreeding {
    public static final String MOD_ID = "disablebreeding";

    private DisableBreeding() {}
}
