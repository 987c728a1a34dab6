// Stand-in for Cobbreeding's server-side toggle handler: flips the neuter property of the
// player's party Pokemon.
package ludichat.cobbreeding.network;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.pokemon.Pokemon;

import ludichat.cobbreeding.NeuterProperty;

import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ToggleNeuterPacketHandler {
    public void handle(ToggleNeuterPacket packet, MinecraftServer server, class_3222 player) {
        Pokemon pokemon = Cobblemon.storage.getParty(player).get(packet.getPokemonId());
        if (pokemon != null) {
            NeuterProperty.Companion.applyToPokemon(pokemon, !NeuterProperty.Companion.get(pokemon));
        }
    }
}
