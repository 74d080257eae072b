// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final Object f_123759_ = "poof", f_123797_ = "happy_villager", f_123762_ = "smoke";
}
