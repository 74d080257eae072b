// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.item;

public interface TooltipFlag {}
