// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, NORMAL }
