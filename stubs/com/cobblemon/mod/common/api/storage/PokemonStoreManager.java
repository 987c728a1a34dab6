// Stand-in for Cobblemon's PokemonStoreManager: one party per player.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public class PokemonStoreManager {
    /**
     * Kept only in memory; Cobblemon persists parties.
     */
    private final Map<UUID, PlayerPartyStore> parties = new HashMap<>();

    public PlayerPartyStore getParty(class_3222 player) {
        return parties.computeIfAbsent(player.method_5667(), uuid -> new PlayerPartyStore());
    }
}
