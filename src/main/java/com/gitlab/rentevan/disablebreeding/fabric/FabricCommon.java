/*
 * Fabric entry point whose initializer is empty, so it registers nothing.
 */
package com.gitlab.rentevan.disablebreeding.fabric;

import net.fabricmc.api.ModInitializer;

public class FabricCommon implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
