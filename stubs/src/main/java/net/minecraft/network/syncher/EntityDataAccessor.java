// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id) {}
