// Stand-in for Cobblemon's Pokemon: its UUID, species, original trainer and persistent data.
package com.cobblemon.mod.common.pokemon;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private final String species;
    private String originalTrainer;
    /**
     * A plain map; Cobblemon keeps persistent data as an NBT compound.
     */
    private final Map<String, Object> persistentData = new HashMap<>();

    public Pokemon(String species) {
        this.species = species;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getSpecies() {
        return species;
    }

    public String getOriginalTrainer() {
        return originalTrainer;
    }

    public void setOriginalTrainer(String originalTrainer) {
        this.originalTrainer = originalTrainer;
    }

    public Map<String, Object> getPersistentData() {
        return persistentData;
    }
}
