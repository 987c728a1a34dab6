// Stand-in for Minecraft's ClickableWidget (intermediary class_339): a box on screen that draws
// itself and takes the clicks that land in it.
package net.minecraft;

public abstract class class_339 {
    private int x;
    private int y;
    protected final int width;
    protected final int height;

    protected class_339(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void render(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** A click: handled, by method_25348, when it lands inside the widget. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
