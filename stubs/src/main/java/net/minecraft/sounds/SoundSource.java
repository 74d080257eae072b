// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, PLAYERS }
