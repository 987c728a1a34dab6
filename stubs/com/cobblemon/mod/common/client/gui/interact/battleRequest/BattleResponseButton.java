// Stand-in for Cobblemon's accept / decline button.
package com.cobblemon.mod.common.client.gui.interact.battleRequest;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;

public class BattleResponseButton extends class_4185 {
    private final class_2960 texture;

    public BattleResponseButton(int x, int y, boolean accept, class_4241 onPress) {
        super(x, y, 32, 20, onPress);
        this.texture = class_2960.method_60655("cobblemon", "textures/gui/interact/request/" + (accept ? "accept" : "decline") + ".png");
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25293(texture, getX(), getY(), width, height, 0F, 0F, width, height, width, height);
    }
}
