// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.network.protocol;

public interface Packet<T> {}
