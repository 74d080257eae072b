// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public record VoxelShape(AABB box) {
    public boolean m_83281_() { return box == null; }
    /**
     * Fails on an empty shape; Minecraft returns negative infinity.
     */
    public double m_83297_(Direction.Axis axis) { return axis == Direction.Axis.X ? box.f_82291_ : axis == Direction.Axis.Y ? box.f_82292_ : box.f_82293_; }
}
