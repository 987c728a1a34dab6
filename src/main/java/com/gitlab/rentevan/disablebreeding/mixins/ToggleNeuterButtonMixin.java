package com.gitlab.rentevan.disablebreeding.mixins;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.gitlab.rentevan.disablebreeding.client.gui.NeuterConfirmationScreen;

import java.lang.reflect.Field;

import ludichat.cobbreeding.NeuterProperty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Intercepts the toggle neuter button press.
 *
 * - If the Pokemon is NOT currently neutered (breeding enabled), show a confirmation screen.
 * - If the Pokemon IS already neutered, keep the original toggle button behavior.
 */
@Mixin(targets = "ludichat/cobbreeding/gui/ToggleNeuterButton")
public abstract class ToggleNeuterButtonMixin {

    /**
     * Runs before the original click handler; cancelling it skips the original toggle.
     */
    @Inject(
        method = "method_25348(DD)V",
        at = @At("HEAD"),
        cancellable = true,
        remap = false
    )
    private void disablebreeding$confirmBeforeNeuter(double mouseX, double mouseY, CallbackInfo ci) {
        Pokemon pokemon = disablebreeding$getPokemon();
        // Without a readable pokemon field, the original behaviour runs unchanged.
        if (pokemon == null) return;

        if (!NeuterProperty.Companion.get(pokemon)) {
            // The confirmation screen sends the toggle itself on confirm. The original is
            // cancelled here so the toggle is not sent twice.
            NeuterConfirmationScreen.open(pokemon);
            ci.cancel();
            return;
        }

        // Already neutered -> keep default behavior.
    }

    @Unique
    private Pokemon disablebreeding$getPokemon() {
        // Read the button's pokemon field reflectively.
        try {
            // Looks only at fields declared on the runtime class of the button.
            Field field = this.getClass().getDeclaredField("pokemon");
            field.setAccessible(true);

            Object value = field.get(this);
            if (value instanceof Pokemon) {
                return (Pokemon) value;
            }

            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
