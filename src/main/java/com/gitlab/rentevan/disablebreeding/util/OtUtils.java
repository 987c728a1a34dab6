package com.gitlab.rentevan.disablebreeding.util;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.class_3222;

public final class OtUtils {
	private OtUtils() {
	}

	/**
	 * Returns true if the Pokémon's Original Trainer (OT) matches the given player.
	 * The OT is compared against the player's UUID with and without dashes.
	 */
	public static boolean isPlayerOtOfPokemon(final class_3222 player, final Pokemon pokemon) {
		if (player == null || pokemon == null) {
			return false;
		}

		final String trainer = getOriginalTrainerId(pokemon);

		if (trainer == null) {
			return false;
		}

		final UUID playerUuid = player.method_5667();
		if (playerUuid == null) {
			return false;
		}

		final String uuidStr = playerUuid.toString();
		final String uuidNoDashes = uuidStr.replace("-", "");

		// Both forms are accepted so an OT stored either with or without dashes matches.
		return trainer.equals(uuidStr) || trainer.equals(uuidNoDashes);
	}

	/**
	 * Tries to read the OT as a string: either a method result or a field value, via String.valueOf.
	 */
	private static String getOriginalTrainerId(final Pokemon pokemon) {
		try {
			// Try method first: getOriginalTrainer()
			final Method m = pokemon.getClass().getMethod("getOriginalTrainer");
			final Object v = m.invoke(pokemon);

			// A null result returns null right away; the field fallback is tried only when the
			// call throws.
			return (v != null) ? String.valueOf(v) : null;
		} catch (final Throwable ignored) {
			// fall back to field
		}

		try {
			// getDeclaredField sees only fields declared on the runtime class itself, not
			// inherited ones; a miss ends up returning null.
			final Field f = pokemon.getClass().getDeclaredField("originalTrainer");
			f.setAccessible(true);
			final Object v = f.get(pokemon);

			return (v != null) ? String.valueOf(v) : null;
		} catch (final Throwable ignored) {
			// OT not readable
		}

		return null;
	}

	/**
	 * Returns true if the player is OT of at least one Pokémon in the pasture.
	 */
	public static boolean isPlayerOtOfAnyPokemonInPasture(final class_3222 player, final Iterable<Pokemon> pasturePokemon) {
		if (player == null || pasturePokemon == null) {
			return false;
		}

		// Null elements never match; the loop stops at the first match.
		for (final Pokemon p : pasturePokemon) {
			if (isPlayerOtOfPokemon(player, p)) {
				return true;
			}
		}

	    return false;
	}
}
