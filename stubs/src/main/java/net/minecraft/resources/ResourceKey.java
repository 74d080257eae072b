// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.resources;

public class ResourceKey<T> {}
