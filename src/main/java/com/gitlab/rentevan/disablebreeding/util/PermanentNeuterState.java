/*
 * Reads and sets a Pokémon's neuter property from the Cobbreeding library; a null Pokémon counts
 * as not neutered and is left alone when setting.
 */
package com.gitlab.rentevan.disablebreeding.util;

import com.cobblemon.mod.common.pokemon.Pokemon;

import ludichat.cobbreeding.NeuterProperty;

public final class PermanentNeuterState {
	private PermanentNeuterState() {
	}

	public static boolean isPermanentlyNeutered(final Pokemon pokemon) {
		if (pokemon == null) {
			return false;
		}

		return NeuterProperty.Companion.get(pokemon);
	}

	public static void forceNeuter(final Pokemon pokemon) {
		if (pokemon == null) {
			return;
		}

		// Only ever sets the flag to true; nothing here clears it.
		NeuterProperty.Companion.applyToPokemon(pokemon, true);
	}
}
