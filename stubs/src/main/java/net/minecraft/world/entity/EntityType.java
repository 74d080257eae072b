// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> f_20532_ = new EntityType<>(0.6f, 1.8f), f_20461_ = new EntityType<>(0.25f, 0.25f);
    final float width, height;

    private EntityType(float width, float height) { this.width = width; this.height = height; }

    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private float width, height;
        /**
         * The factory and category are dropped, and the tracking range and update interval are
         * ignored, unlike Minecraft, which keeps all of them.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(); }
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> m_20702_(int range) { return this; }
        public Builder<T> m_20717_(int interval) { return this; }
        public EntityType<T> m_20712_(String id) { return new EntityType<>(width, height); }
    }
}
