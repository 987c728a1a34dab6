// Stand-in for the game: a single-player session whose player holds the Pokemon named on the
// command line, on the summary info page of the first one, driven by typed actions.
package net.minecraft.client.main;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;
import com.cobblemon.mod.common.client.gui.summary.Summary;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import ludichat.cobbreeding.NeuterProperty;

import net.fabricmc.loader.FabricLoaderAgent;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class Main {
    private Main() {
    }

    /**
     * Here the arguments name Pokemon species, defaulting to Eevee and Pikachu, unlike Minecraft's
     * Main, which parses launch options such as --username and opens a game window.
     */
    public static void main(String[] args) throws IOException {
        System.out.println("Loaded mods: " + String.join(", ", FabricLoaderAgent.MODS));
        class_310 client = class_310.method_1551();
        class_3222 player = client.joinSinglePlayer();
        PlayerPartyStore party = Cobblemon.storage.getParty(player);
        for (String species : args.length > 0 ? args : new String[] {"Eevee", "Pikachu"}) {
            party.add(new Pokemon(species));
        }
        client.method_1507(new Summary(party.get(0)));
        frame(client, player, party);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Frames are driven only by lines typed on standard input, until end of input or quit,
        // rather than by a window's render loop.
        for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("quit"); ) {
            String[] words = line.split("\\s+");
            class_437 screen = client.field_1755;
            if (line.matches("summary \\d{1,4}")) {
                Pokemon pokemon = party.get(Integer.parseInt(words[1]) - 1);
                if (pokemon == null) {
                    System.out.println("No Pokemon in party slot " + words[1]);
                    continue;
                }
                client.method_1507(new Summary(pokemon));
            } else if (line.matches("click \\d{1,4} \\d{1,4}")) {
                if (screen != null) screen.method_25402(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
            } else if (line.equals("esc")) {
                if (screen != null) screen.method_25419();
            } else {
                System.out.println("Unknown action: " + line + " (summary N, click X Y, esc, quit)");
                continue;
            }
            frame(client, player, party);
        }
    }

    /** Renders one frame of the current screen, then the chat the player got, then the party. */
    private static void frame(class_310 client, class_3222 player, PlayerPartyStore party) {
        class_437 screen = client.field_1755;
        if (screen == null) {
            System.out.println("== no screen");
        } else {
            System.out.println("== " + screen.getClass().getSimpleName() + (screen.method_25421() ? " (game paused)" : ""));
            class_332 context = new class_332();
            screen.method_25394(context, -1, -1, 0F);
            context.lines.forEach(System.out::println);
        }
        for (class_2561 message : player.messages) {
            System.out.println("chat: " + message.getString());
        }
        player.messages.clear();
        int slot = 1;
        for (Pokemon pokemon : party) {
            System.out.println("party slot " + slot++ + ": " + pokemon.getSpecies() + ", " + (NeuterProperty.Companion.get(pokemon) ? "neutered" : "can breed"));
        }
    }
}
