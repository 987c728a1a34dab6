// Stand-in for Minecraft's client (intermediary class_310): the current screen in a 400x240
// window, and the single-player session it plays in.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final int width = 400;
    public final int height = 240;
    /** The integrated server of the single-player session, and the player's UUID on it. */
    public MinecraftServer server;
    public UUID playerUuid;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, width, height);
        }
    }

    /** Starts a new integrated server and joins it as a new player, with no screen open. */
    public class_3222 joinSinglePlayer() {
        server = new MinecraftServer();
        class_3222 player = new class_3222(UUID.randomUUID());
        server.players.put(player.method_5667(), player);
        playerUuid = player.method_5667();
        field_1755 = null;
        return player;
    }
}
