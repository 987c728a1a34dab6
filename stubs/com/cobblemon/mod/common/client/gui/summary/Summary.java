// Stand-in for Cobblemon's summary screen: the info page of one Pokemon, centred.
package com.cobblemon.mod.common.client.gui.summary;

import com.cobblemon.mod.common.client.gui.summary.widgets.screens.info.InfoWidget;
import com.cobblemon.mod.common.pokemon.Pokemon;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class Summary extends class_437 {
    private final Pokemon pokemon;

    public Summary(Pokemon pokemon) {
        super(class_2561.method_43470("Summary"));
        this.pokemon = pokemon;
    }

    @Override
    protected void method_25426() {
        // Always the info page; Cobblemon's summary also has moves and stats tabs.
        method_37063(new InfoWidget((field_22789 - InfoWidget.WIDTH) / 2, (field_22790 - InfoWidget.HEIGHT) / 2, pokemon));
    }
}
