/*
 * Prints debug messages, prefixed with the mod tag, to standard output only when the system
 * property disablebreeding.debug is true; the flag is read once when the class loads.
 */
package com.gitlab.rentevan.disablebreeding;

public final class DebugConfig {
    private DebugConfig() {}

    // Enable with: -Ddisablebreeding.debug=true
    public static final boolean DEBUG = Boolean.getBoolean("disablebreeding.debug");

    public static void debug(String message) {
        if (DEBUG) {
            System.out.println("[Disable-Breeding] " + message);
        }
    }
}
