// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_SERVER }
