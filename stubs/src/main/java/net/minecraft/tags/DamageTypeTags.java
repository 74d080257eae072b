// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.tags;

public class DamageTypeTags {
    public static final TagKey<Object> f_268524_ = new TagKey<>("is_explosion");
}
