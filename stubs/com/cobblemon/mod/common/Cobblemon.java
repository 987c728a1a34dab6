// Stand-in for Cobblemon's main object: only its Pokemon storage.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.PokemonStoreManager;

public final class Cobblemon {
    public static final PokemonStoreManager storage = new PokemonStoreManager();

    private Cobblemon() {
    }
}
