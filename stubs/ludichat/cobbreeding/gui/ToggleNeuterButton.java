// Stand-in for Cobbreeding's toggle button: shows whether the Pokemon can breed, and a click
// sends the toggle for it.
package ludichat.cobbreeding.gui;

import com.cobblemon.mod.common.pokemon.Pokemon;

import ludichat.cobbreeding.NeuterProperty;
import ludichat.cobbreeding.network.ToggleNeuterPacket;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;

public class ToggleNeuterButton extends class_339 {
    private final Pokemon pokemon;

    public ToggleNeuterButton(int x, int y, int width, int height, Pokemon pokemon) {
        super(x, y, width, height);
        this.pokemon = pokemon;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        new ToggleNeuterPacket(pokemon.getUuid()).sendToServer();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        String state = NeuterProperty.Companion.get(pokemon) ? "neutered" : "breedable";
        class_2960 texture = class_2960.method_60655("cobbreeding", "textures/gui/" + state + ".png");
        context.method_25293(texture, getX(), getY(), width, height, 0F, 0F, width, height, width, height);
    }
}
