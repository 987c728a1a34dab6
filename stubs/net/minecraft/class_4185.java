// Stand-in for Minecraft's ButtonWidget (intermediary class_4185): a click presses it.
package net.minecraft;

public abstract class class_4185 extends class_339 {
    private final class_4241 onPress;

    /**
     * Takes no message text or narration supplier, unlike Minecraft's ButtonWidget constructor.
     */
    protected class_4185(int x, int y, int width, int height, class_4241 onPress) {
        super(x, y, width, height);
        this.onPress = onPress;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.method_25345(this);
    }

    public interface class_4241 {
        void method_25345(class_4185 button);
    }
}
