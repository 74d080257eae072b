// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
