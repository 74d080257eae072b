// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.damagesource;

import java.util.Set;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/**
 * Tags held directly, unlike Minecraft.
 */
public record DamageSource(Set<TagKey<Object>> tags, Entity direct, Entity causing) {
    public boolean m_269533_(TagKey<Object> tag) { return tags.contains(tag); }
    public Entity m_7640_() { return direct; }
    public Entity m_7639_() { return causing; }
}
