// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final Class<Integer> f_135028_ = Integer.class;
}
