// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
