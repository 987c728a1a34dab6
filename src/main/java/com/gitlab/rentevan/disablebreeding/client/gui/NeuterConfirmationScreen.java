/*
 * Shows a confirmation popup before breeding is disabled for one Pokemon. open records whichever
 * screen was showing as the parent. Init places two BattleResponseButton instances inside a
 * centered 150x66 box. Both buttons and closing return to that parent, and only confirm may send a
 * ToggleNeuterPacket. Rendering draws the parent first, then a dark overlay and then the popup,
 * each at a larger z translation so they stack above it.
 */
package com.gitlab.rentevan.disablebreeding.client.gui;

import com.cobblemon.mod.common.client.gui.interact.battleRequest.BattleResponseButton;
import com.cobblemon.mod.common.pokemon.Pokemon;

import ludichat.cobbreeding.NeuterProperty;
import ludichat.cobbreeding.network.ToggleNeuterPacket;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class NeuterConfirmationScreen extends class_437 {
    private static final int WIDTH = 150;
    private static final int HEIGHT = 66;
    /**
     * These are the texture's pixel size, passed as both region and full texture size, so the
     * whole image is stretched to WIDTH x HEIGHT.
     */
    private static final int TEXTURE_WIDTH = 113;
    private static final int TEXTURE_HEIGHT = 45;
    private static final float OVERLAY_Z = 1500F;
    private static final float POPUP_Z = 2000F;
    private static final class_2960 BACKGROUND = class_2960.method_60655("cobblemon", "textures/gui/interact/request/confirmation_request.png");

    private final class_437 parent;
    private final Pokemon pokemon;

    private NeuterConfirmationScreen(class_437 parent, Pokemon pokemon) {
        super(class_2561.method_43471("screen.disablebreeding.neuter_confirm.title"));
        this.parent = parent;
        this.pokemon = pokemon;
    }

    public static void open(Pokemon pokemon) {
        class_310 client = class_310.method_1551();
        class_437 current = client.field_1755;
        // Opening while a confirmation is already showing does nothing, so popups never stack with
        // one another as parent.
        if (current instanceof NeuterConfirmationScreen) {
            return;
        }

        client.method_1507(new NeuterConfirmationScreen(current, pokemon));
    }

    @Override
    protected void method_25426() {
        // Example: a window width of 400 gives x = (400 - 150) / 2 = 125, placing the two buttons
        // at 164 and 202, both 40 below the box top.
        int x = (field_22789 - WIDTH) / 2;
        int y = (field_22790 - HEIGHT) / 2;

        method_37063(new BattleResponseButton(x + 39, y + 40, true, this::confirm));
        method_37063(new BattleResponseButton(x + 77, y + 40, false, this::cancel));
    }

    private void confirm(class_4185 button) {
        this.field_22787.method_1507(parent);
        // The property is re-read at confirm time; if it already reports true, confirming only
        // closes and sends no packet.
        if (!NeuterProperty.Companion.get(pokemon)) {
            new ToggleNeuterPacket(pokemon.getUuid()).sendToServer();
        }
    }

    private void cancel(class_4185 button) {
        this.field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // parent is null when nothing was showing at open time; the parent gets -1, -1 instead of
        // the real cursor position.
        if (parent != null) {
            parent.method_25394(context, -1, -1, delta);
            context.method_51452();
        }

        // Each push/pop pair keeps its z translation from leaking into later drawing.
        context.method_51448().method_22903();
        context.method_51448().method_46416(0F, 0F, OVERLAY_Z);
        context.method_25294(0, 0, field_22789, field_22790, 0x66000000);
        context.method_51448().method_22909();

        context.method_51448().method_22903();
        context.method_51448().method_46416(0F, 0F, POPUP_Z);

        int x = (field_22789 - WIDTH) / 2;
        int y = (field_22790 - HEIGHT) / 2;

        context.method_25293(
            BACKGROUND,
            x,
            y,
            WIDTH,
            HEIGHT,
            0F,
            0F,
            TEXTURE_WIDTH,
            TEXTURE_HEIGHT,
            TEXTURE_WIDTH,
            TEXTURE_HEIGHT
        );

        // The title and the warning are centered on x + 75, at rows y + 8 and y + 21.
        context.method_27534(field_22793, field_22785, x + WIDTH / 2, y + 8, 0xFFFFFFFF);
        context.method_27534(
            field_22793,
            class_2561.method_43471("screen.disablebreeding.neuter_confirm.warning"),
            x + WIDTH / 2,
            y + 21,
            0xFFE7D584
        );

        // This is called before the final pop, so whatever super draws shares the POPUP_Z
        // translation with the box.
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22909();
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25419() {
        // Closing behaves like cancel: it returns to the parent without sending anything.
        this.field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
