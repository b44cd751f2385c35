// Stand-in for Minecraft 1.20.1: net.minecraft.client.MouseHandler (a mixin target of the naruto mod; no mouse here).
package net.minecraft.client;

public class MouseHandler {
}
