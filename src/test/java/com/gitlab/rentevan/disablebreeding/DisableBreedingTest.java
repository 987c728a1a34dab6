/*
 * Tests the disable-breeding flow through a single-player client: what is drawn, which screen is
 * open, the neuter flag and the chat messages the player gets. Before each test a fresh session is
 * joined with an Eevee in the party and its summary page open. frame() records each draw call as a
 * text line, and click() draws before it clicks, because the toggle button is added to the info
 * widget during a draw. The last test runs a separate game process fed typed actions.
 */
package com.gitlab.rentevan.disablebreeding;

import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.client.gui.summary.Summary;
import com.cobblemon.mod.common.client.gui.summary.widgets.screens.info.InfoWidget;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.gitlab.rentevan.disablebreeding.client.gui.NeuterConfirmationScreen;
import com.gitlab.rentevan.disablebreeding.util.OtUtils;
import com.gitlab.rentevan.disablebreeding.util.PermanentNeuterState;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import ludichat.cobbreeding.NeuterProperty;
import ludichat.cobbreeding.network.ToggleNeuterPacket;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs under the stand-in loader, so the mod's mixins are applied to the stand-in host. */
class DisableBreedingTest {
    /**
     * Recorded line of the toggle button while the Pokemon is breedable; each expected entry
     * appends position, 19x19 size and depth.
     */
    private static final String BUTTON = "texture cobbreeding:textures/gui/breedable.png at ";

    private final class_310 client = class_310.method_1551();
    private class_3222 player;
    private Pokemon eevee;
    private class_437 page;

    @BeforeEach
    void openEeveeSummary() {
        // A new player with a random UUID each time, so the party stored under that UUID starts
        // empty.
        player = client.joinSinglePlayer();
        eevee = new Pokemon("Eevee");
        Cobblemon.storage.getParty(player).add(eevee);
        page = new Summary(eevee);
        // The page is sized to the 400x240 window, so its InfoWidget is centred at ((400-117)/2,
        // (240-100)/2) = (141,70) and the button lands 100 to the right, at 241,70.
        client.method_1507(page);
    }

    private List<String> frame() {
        class_332 context = new class_332();
        client.field_1755.method_25394(context, -1, -1, 0F);
        return context.lines;
    }

    /** A click on what a frame has just shown. */
    private void click(int x, int y) {
        // Without this draw the button would not yet exist on the widget or have its place.
        frame();
        client.field_1755.method_25402(x, y, 0);
    }

    @Test
    void buttonIsAddedOnceDrawnEachFrameAndFollowsTheWidget() throws Exception {
        InfoWidget widget = new InfoWidget(10, 20, eevee);
        class_332 context = new class_332();
        widget.render(context, 0, 0, 0F);
        widget.render(context, 0, 0, 0F);
        widget.setX(50);
        widget.setY(60);
        widget.render(context, 0, 0, 0F);
        assertEquals(1, widget.children.size());
        // The button is placed 100 right of the widget's x, on its y, at every draw: 10,20 gives
        // 110,20, and after the move 50,60 gives 150,60.
        assertEquals(List.of(BUTTON + "110,20 19x19 z=0", BUTTON + "110,20 19x19 z=0", BUTTON + "150,60 19x19 z=0"),
            context.lines.stream().filter(line -> line.startsWith(BUTTON)).toList());
        // Without the getters the position is read from the field that the widget inherits.
        var readField = InfoWidget.class.getDeclaredMethod("getIntField", Object.class, String.class);
        // InfoWidget declares no getIntField, so it comes with the mod's mixin; the null receiver
        // means it is static.
        readField.setAccessible(true);
        assertEquals(60, readField.invoke(null, widget, "y"));
    }

    @Test
    void clickAsksBeforeNeuterButTogglesANeuteredPokemonAtOnce() {
        // 245,75 is inside the button's 19x19 box from 241,70; a breedable Pokemon gets the prompt
        // and nothing is sent.
        click(245, 75);
        assertInstanceOf(NeuterConfirmationScreen.class, client.field_1755);
        assertFalse(NeuterProperty.Companion.get(eevee));

        PermanentNeuterState.forceNeuter(eevee);
        client.method_1507(page);
        // For a neutered Pokemon the toggle goes out at once and the server refuses it with one
        // chat message.
        click(245, 75);
        assertSame(page, client.field_1755);
        assertEquals(1, player.messages.size(), "the toggle was sent, and refused");
    }

    @Test
    void confirmationDrawsOverThePageAndAcceptNeuters() {
        click(245, 75);
        List<String> frame = frame();
        // The prompt sits over the page: a translucent fill over the whole window at z=1500, then
        // texts and buttons at z=2000 centred on x=200.
        assertTrue(frame.containsAll(List.of(BUTTON + "241,70 19x19 z=0", "fill 66000000 at 0,0 400x240 z=1500",
            "text \"Spay/neuter this Pokemon?\" FFFFFFFF centred at 200,95 z=2000",
            "text \"Breeding stays off for good: this cannot be undone.\" FFE7D584 centred at 200,108 z=2000",
            "texture cobblemon:textures/gui/interact/request/accept.png at 164,127 32x20 z=2000",
            "texture cobblemon:textures/gui/interact/request/decline.png at 202,127 32x20 z=2000")), frame::toString);
        assertFalse(client.field_1755.method_25421());

        // 170,130 is inside the accept button's 32x20 box at 164,127.
        click(170, 130);
        assertSame(page, client.field_1755);
        assertTrue(NeuterProperty.Companion.get(eevee));
    }

    @Test
    void declineAndEscapeGoBackWithNothingSentAndPromptsNeverStack() {
        click(245, 75);
        // Had this pushed a second prompt, one decline at 210,130 would not reach the page.
        NeuterConfirmationScreen.open(eevee);
        click(210, 130);
        assertSame(page, client.field_1755);

        click(245, 75);
        client.field_1755.method_25419();
        assertSame(page, client.field_1755);
        assertFalse(NeuterProperty.Companion.get(eevee));
    }

    @Test
    void serverRefusesOnlyToTurnBreedingBackOnForAPartyPokemon() {
        // Ditto is neutered but in no party; toggling it draws no refusal.
        Pokemon stray = new Pokemon("Ditto");
        PermanentNeuterState.forceNeuter(stray);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captured to show no debug log is printed without the property; restored in finally for
        // later tests.
        System.setOut(new PrintStream(log, true));
        try {
            new ToggleNeuterPacket(eevee.getUuid()).sendToServer();
            assertTrue(NeuterProperty.Companion.get(eevee));
            assertEquals(0, player.messages.size());
            new ToggleNeuterPacket(stray.getUuid()).sendToServer();
            assertEquals(0, player.messages.size());
            // Turning breeding off for the Eevee was allowed above; turning it back on is refused
            // with one message.
            new ToggleNeuterPacket(eevee.getUuid()).sendToServer();
            assertTrue(NeuterProperty.Companion.get(eevee));
            assertEquals(1, player.messages.size());
        } finally {
            System.setOut(out);
        }
        assertEquals("", log.toString(), "no debug log without -Ddisablebreeding.debug=true");
    }

    @Test
    void otMatchesThePlayerWithOrWithoutDashes() {
        String uuid = player.method_5667().toString();
        Pokemon dashed = new Pokemon("Eevee");
        dashed.setOriginalTrainer(uuid);
        Pokemon plain = new Pokemon("Eevee");
        plain.setOriginalTrainer(uuid.replace("-", ""));
        eevee.setOriginalTrainer(UUID.randomUUID().toString());

        assertTrue(OtUtils.isPlayerOtOfPokemon(player, dashed) && OtUtils.isPlayerOtOfPokemon(player, plain));
        assertFalse(OtUtils.isPlayerOtOfPokemon(player, eevee) || OtUtils.isPlayerOtOfPokemon(player, new Pokemon("Eevee")));
        assertFalse(OtUtils.isPlayerOtOfPokemon(null, dashed) || OtUtils.isPlayerOtOfPokemon(player, null));
        // Null entries are skipped; a null list gives false.
        assertTrue(OtUtils.isPlayerOtOfAnyPokemonInPasture(player, Arrays.asList(eevee, null, plain)));
        assertFalse(OtUtils.isPlayerOtOfAnyPokemonInPasture(player, List.of(eevee)));
        assertFalse(OtUtils.isPlayerOtOfAnyPokemonInPasture(player, null));
    }

    @Test
    void forceNeuterSticksAndNullIsNeverNeutered() {
        PermanentNeuterState.forceNeuter(eevee);
        PermanentNeuterState.forceNeuter(null);
        assertTrue(PermanentNeuterState.isPermanentlyNeutered(eevee));
        assertFalse(PermanentNeuterState.isPermanentlyNeutered(null));
    }

    @Test
    void startedGamePlaysTypedActionsWithTheDebugLog() throws Exception {
        List<String> jvm = ManagementFactory.getRuntimeMXBean().getInputArguments();
        // Only the first of this JVM's arguments goes along, so the output naming the loaded mod
        // depends on that argument loading it; stderr is merged into the output searched below.
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", jvm.get(0), "-Ddisablebreeding.debug=true",
            "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "Ditto").redirectErrorStream(true).start();
        // Closing the input ends it after quit; summary 2 asks for a slot that holds no Pokemon,
        // and fly is no known action.
        game.getOutputStream().write("click 245 75\nclick 170 130\nclick 245 75\nsummary 2\nfly\nquit\n".getBytes());
        game.getOutputStream().close();
        String out = new String(game.getInputStream().readAllBytes());
        for (String line : List.of("Loaded mods: disablebreeding", "== NeuterConfirmationScreen", "party slot 1: Ditto, neutered",
                "[Disable-Breeding] Ignoring", "chat: [Disable-Breeding] This Pokemon is permanently", "No Pokemon in party slot 2", "Unknown action: fly")) {
            assertTrue(out.contains(line), () -> line + " missing from:\n" + out);
        }
    }
}
