// Stand-in for Minecraft's DrawContext (intermediary class_332). No renderer is rebuilt: each
// draw call writes what would be drawn, where, as one plain line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    /** Flushes batched draws; every draw here is written at once. */
    public void method_51452() {
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draw(String.format("fill %08X", color), x1, y1, " " + (x2 - x1) + "x" + (y2 - y1));
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        draw("texture " + texture, x, y, " " + width + "x" + height);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        draw(String.format("text \"%s\" %08X centred", text.getString(), color), centerX, y, "");
    }

    private void draw(String what, int x, int y, String size) {
        float[] t = matrices.translation();
        lines.add(String.format("%s at %d,%d%s z=%d", what, x + (int) t[0], y + (int) t[1], size, (int) t[2]));
    }
}
