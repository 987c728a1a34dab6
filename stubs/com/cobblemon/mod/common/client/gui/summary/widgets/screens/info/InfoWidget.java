// Stand-in for Cobblemon's summary info page: draws the page and the Pokemon's species, and
// passes clicks on to the widgets added to it.
package com.cobblemon.mod.common.client.gui.summary.widgets.screens.info;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;

public class InfoWidget extends class_339 {
    public static final int WIDTH = 117;
    public static final int HEIGHT = 100;
    private static final class_2960 TEXTURE = class_2960.method_60655("cobblemon", "textures/gui/summary/summary_info.png");

    private final Pokemon pokemon;
    public final List<class_339> children = new ArrayList<>();

    public InfoWidget(int x, int y, Pokemon pokemon) {
        super(x, y, WIDTH, HEIGHT);
        this.pokemon = pokemon;
    }

    public void addWidget(class_339 widget) {
        children.add(widget);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25293(TEXTURE, getX(), getY(), WIDTH, HEIGHT, 0F, 0F, WIDTH, HEIGHT, WIDTH, HEIGHT);
        // Only the species is drawn; Cobblemon's info page shows more rows.
        context.method_27534(class_310.method_1551().field_1772, class_2561.method_43470(pokemon.getSpecies()), getX() + WIDTH / 2, getY() + 30, 0xFFFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }
}
