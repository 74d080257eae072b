// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.tags;

public record TagKey<T>(String name) {}
