// Stand-in for Cobbreeding's toggle packet: sent from the single-player client straight to its
// integrated server's handler, for the client's player.
package ludichat.cobbreeding.network;

import java.util.UUID;

import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

public class ToggleNeuterPacket {
    private final UUID pokemonId;

    public ToggleNeuterPacket(UUID pokemonId) {
        this.pokemonId = pokemonId;
    }

    public UUID getPokemonId() {
        return pokemonId;
    }

    public void sendToServer() {
        class_310 client = class_310.method_1551();
        MinecraftServer server = client.server;
        new ToggleNeuterPacketHandler().handle(this, server, server.players.get(client.playerUuid));
    }
}
