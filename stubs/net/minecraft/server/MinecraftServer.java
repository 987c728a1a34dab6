// Stand-in for Minecraft's server: the players on it, by UUID.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

public class MinecraftServer {
    public final Map<UUID, class_3222> players = new HashMap<>();
}
