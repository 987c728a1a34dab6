// Stand-in for Minecraft's TextRenderer (intermediary class_327): no fonts here, the draw
// context writes texts out as they are.
package net.minecraft;

public class class_327 {
}
