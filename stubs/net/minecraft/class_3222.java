// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player on the server
// who keeps the chat messages sent to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3222 {
    private final UUID uuid;
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    public void method_43496(class_2561 message) {
        messages.add(message);
    }
}
