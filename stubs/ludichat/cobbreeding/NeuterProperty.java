// Stand-in for Cobbreeding's neuter property, kept in the Pokemon's persistent data.
package ludichat.cobbreeding;

import com.cobblemon.mod.common.pokemon.Pokemon;

public final class NeuterProperty {
    public static final Companion Companion = new Companion();

    private NeuterProperty() {
    }

    public static final class Companion {
        private static final String KEY = "cobbreeding:neutered";

        public boolean get(Pokemon pokemon) {
            return Boolean.TRUE.equals(pokemon.getPersistentData().get(KEY));
        }

        public void applyToPokemon(Pokemon pokemon, boolean neutered) {
            pokemon.getPersistentData().put(KEY, neutered);
        }
    }
}
