// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft;

public enum ChatFormatting { GOLD, GRAY, DARK_AQUA, YELLOW, AQUA, GREEN, RED }
