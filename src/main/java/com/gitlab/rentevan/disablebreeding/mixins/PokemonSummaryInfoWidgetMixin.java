package com.gitlab.rentevan.disablebreeding.mixins;

import java.lang.reflect.Field;

import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects a "NEUTER/SPAY" button into Cobblemon's Pokemon Summary UI.
 *
 * Notes:
 * - Targets the info widget by name and accesses its members reflectively.
 * - Uses mixin priority 2000.
 */
@Mixin(targets = "com/cobblemon/mod/common/client/gui/summary/widgets/screens/info/InfoWidget", priority = 2000)
public abstract class PokemonSummaryInfoWidgetMixin {

    // Keep the button instance for the current Pokemon and reposition it each frame.
    @Unique
    private Object disablebreeding$neuterButton;

    /**
     * Compared by identity with the widget's current pokemon to detect when a different Pokemon is
     * shown.
     */
    @Unique
    private Object disablebreeding$neuterButtonPokemon;

    // Add button after render
    @Inject( at = @At("TAIL"), method = "method_48579(Lnet/minecraft/class_332;IIF)V" )
    protected void disablebreeding$addNeuterButton(class_332 context, int pMouseX, int pMouseY, float pPartialTicks, CallbackInfo ci) {
        // Read position and width reflectively; fall back to fields if the getters are unavailable.
        int x = invokeIntNoArgs(this, "getX");
        int y = invokeIntNoArgs(this, "getY");
        // Integer.MIN_VALUE marks a failed getter call. In that case the field is read
        // instead.
        if (x == Integer.MIN_VALUE) x = getIntField(this, "x");
        if (y == Integer.MIN_VALUE) y = getIntField(this, "y");
        // Returns 0 if the constant cannot be read, which puts the button at x.
        int width = getStaticIntField("com.cobblemon.mod.common.client.gui.summary.widgets.screens.info.InfoWidget", "WIDTH");

        // Get the pokemon object
        Object pokemon = getObjectField(this, "pokemon");
        // No button is created or drawn without a pokemon.
        if (pokemon == null) return;

        // Offset scales with the widget width. For example, WIDTH 117 gives 117 / 1.17 = 100, so
        // buttonX = x + 100.
        int buttonX = (int) (x + width / 1.17F);

        // If already created for this Pokemon, just update its position.
        Object button = disablebreeding$neuterButton;
        // This is an identity comparison, so a different Pokemon object always gets a new button.
        if (button != null && disablebreeding$neuterButtonPokemon == pokemon) {
            trySetPosition(button, buttonX, y);
            // Continue; render below
        } else {
            // Create the button for this Pokemon
            button = createToggleNeuterButton(
                buttonX,
                y,
                19,
                19,
                pokemon
            );

            // Null is stored too. Because the reuse check needs a non-null button, creation is
            // retried on the next frame.
            disablebreeding$neuterButton = button;
            disablebreeding$neuterButtonPokemon = pokemon;

            if (button != null) {
                // Registered only when a new button is created, not on every frame.
                tryAddWidget(button);
            }
        }

        if (button == null) return;

        // Render
        tryInvokeRender(button, context, pMouseX, pMouseY, pPartialTicks);
    }

    /**
     * Calls the first public one-argument addWidget found. Any failure is ignored and the button
     * is still rendered.
     */
    private void tryAddWidget(Object button) {
        try {
            for (var m : this.getClass().getMethods()) {
                if (m.getName().equals("addWidget") && m.getParameterCount() == 1) {
                    m.invoke(this, button);
                    return;
                }
            }
        } catch (Throwable ignored) {}
    }

    /**
     * Returns Integer.MIN_VALUE when the method is missing or throws, or when it returns something
     * that is not a number.
     */
    private static int invokeIntNoArgs(Object target, String method) {
        try {
            var m = target.getClass().getMethod(method);
            Object v = m.invoke(target);
            if (!(v instanceof Number n)) return Integer.MIN_VALUE;
            return n.intValue();
        } catch (Throwable ignored) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Looks at the fields declared on the runtime class, then on its superclasses, so inherited
     * fields are found.
     */
    private static int getIntField(Object target, String fieldName) {
        try {
            Field f = null;
            for (Class<?> c = target.getClass(); f == null && c != null; c = c.getSuperclass()) {
                try { f = c.getDeclaredField(fieldName); } catch (NoSuchFieldException ignored) {}
            }
            f.setAccessible(true);
            Object v = f.get(target);
            if (!(v instanceof Number n)) return Integer.MIN_VALUE;
            return n.intValue();
        } catch (Throwable ignored) {
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Returns 0 on any failure or for a non-numeric value.
     */
    private static int getStaticIntField(Class<?> cls, String fieldName) {
        try {
            var f = cls.getDeclaredField(fieldName);
            f.setAccessible(true);
            Object v = f.get(null);
            if (!(v instanceof Number n)) return 0;
            return n.intValue();
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private static int getStaticIntField(String className, String fieldName) {
        try {
            return getStaticIntField(Class.forName(className), fieldName);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * renderWidget is tried only if looking up or invoking render throws.
     */
    private static void tryInvokeRender(Object button, class_332 context, int mouseX, int mouseY, float partialTicks) {
        // Try render(class_332,int,int,float) first
        try {
            var m = button.getClass().getMethod("render", class_332.class, int.class, int.class, float.class);
            m.invoke(button, context, mouseX, mouseY, partialTicks);
            return;
        } catch (Throwable ignored) {}

        // Fallback
        try {
            var m = button.getClass().getMethod("renderWidget", class_332.class, int.class, int.class, float.class);
            m.invoke(button, context, mouseX, mouseY, partialTicks);
        } catch (Throwable ignored) {}
    }

    /**
     * Both setters are looked up before either is called, so a missing setY also leaves x
     * unchanged.
     */
    private static void trySetPosition(Object button, int x, int y) {
        try {
            var setX = button.getClass().getMethod("setX", int.class);
            var setY = button.getClass().getMethod("setY", int.class);
            setX.invoke(button, x);
            setY.invoke(button, y);
        } catch (Throwable ignored) {}
    }

    private static Object getObjectField(Object target, String fieldName) {
        try {
            var f = target.getClass().getDeclaredField(fieldName);
            f.setAccessible(true);
            return f.get(target);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Uses the first public constructor that takes four ints and a type accepting pokemon. Returns
     * null if none matches or construction throws.
     */
    private static Object createToggleNeuterButton(int x, int y, int w, int h, Object pokemon) {
        try {
            Class<?> btnCls = Class.forName("ludichat.cobbreeding.gui.ToggleNeuterButton");
            // pick a ctor that looks like (int,int,int,int,Pokemon)
            for (var ctor : btnCls.getConstructors()) {
                var p = ctor.getParameterTypes();
                if (p.length == 5 && p[0] == int.class && p[1] == int.class && p[2] == int.class && p[3] == int.class) {
                    // last param should be the Pokemon type (we have a runtime instance)
                    if (pokemon != null && p[4].isAssignableFrom(pokemon.getClass())) {
                        return ctor.newInstance(x, y, w, h, pokemon);
                    }
                }
            }
        } catch (Throwable ignored) { }
        return null;
    }
}
