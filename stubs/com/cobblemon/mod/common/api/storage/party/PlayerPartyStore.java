// Stand-in for Cobblemon's PlayerPartyStore: a player's party, by slot and by UUID.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class PlayerPartyStore implements Iterable<Pokemon> {
    private final List<Pokemon> slots = new ArrayList<>();

    public void add(Pokemon pokemon) {
        slots.add(pokemon);
    }

    /** The Pokemon in a slot counted from 0, or null. */
    public Pokemon get(int slot) {
        return slot >= 0 && slot < slots.size() ? slots.get(slot) : null;
    }

    public Pokemon get(UUID uuid) {
        for (Pokemon pokemon : slots) {
            if (pokemon.getUuid().equals(uuid)) return pokemon;
        }
        return null;
    }

    @Override
    public Iterator<Pokemon> iterator() {
        return slots.iterator();
    }
}
