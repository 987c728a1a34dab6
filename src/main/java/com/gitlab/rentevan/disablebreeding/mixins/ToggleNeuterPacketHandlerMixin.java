/*
 * Runs at the start of the server-side toggle handler and checks the Pokemon the packet names. It
 * looks that Pokemon up in the sending player's party by UUID through reflection. If
 * PermanentNeuterState reports it as permanent, the mixin logs a debug line, sends the player a
 * message and cancels the original handler. In every other case the original handler runs
 * unchanged, including when the Pokemon is not in the party or the lookup fails.
 */
package com.gitlab.rentevan.disablebreeding.mixins;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.gitlab.rentevan.disablebreeding.DebugConfig;
import com.gitlab.rentevan.disablebreeding.util.PermanentNeuterState;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import ludichat.cobbreeding.network.ToggleNeuterPacket;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * To make neuter permanent, we cancel any toggle request
 * for a party Pokemon that is already permanently neutered.
 */
@Mixin(targets = "ludichat/cobbreeding/network/ToggleNeuterPacketHandler")
public abstract class ToggleNeuterPacketHandlerMixin {

    /**
     * cancellable = true is required for ci.cancel() below to skip the original method.
     */
    @Inject(
        method = "handle(Lludichat/cobbreeding/network/ToggleNeuterPacket;Lnet/minecraft/server/MinecraftServer;Lnet/minecraft/class_3222;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private void disablebreeding$makeNeuterPermanent(
        ToggleNeuterPacket packet,
        MinecraftServer server,
        class_3222 player,
        CallbackInfo ci
    ) {
        UUID pokemonId = packet.getPokemonId();

        Pokemon pokemon = getPartyPokemon(player, pokemonId);
        // A null result means the party lookup failed, so the packet falls through to the original
        // handler.
        if (pokemon == null) return;

        if (!PermanentNeuterState.isPermanentlyNeutered(pokemon)) return;

        DebugConfig.debug("Ignoring breeding re-enable attempt for permanently spayed/neutered Pokemon " + pokemon.getUuid());
        player.method_43496(class_2561.method_43470("[Disable-Breeding] This Pokemon is permanently spayed/neutered; breeding cannot be re-enabled."));
        // Cancelling at HEAD means the original handler never runs, so the stored neuter state is
        // left as it is.
        ci.cancel();
    }

    /**
     * Each reflective step returns null on a null result, and any exception also yields null
     * rather than propagating.
     */
    private static Pokemon getPartyPokemon(class_3222 player, UUID pokemonId) {
        try {
            // Cobblemon.storage.getParty(player).get(pokemonId)
            Field storageField = Cobblemon.class.getDeclaredField("storage");
            storageField.setAccessible(true);
            // get(null) reads storage as a static field; setAccessible lets a non-public field be
            // read.
            Object storage = storageField.get(null);
            if (storage == null) return null;

            Method getParty = storage.getClass().getMethod("getParty", class_3222.class);
            Object party = getParty.invoke(storage, player);
            if (party == null) return null;

            // getMethod only finds public methods, including inherited ones, on the party's
            // runtime class.
            Method get = party.getClass().getMethod("get", UUID.class);
            Object pokemon = get.invoke(party, pokemonId);
            if (pokemon instanceof Pokemon) {
                return (Pokemon) pokemon;
            }

            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
