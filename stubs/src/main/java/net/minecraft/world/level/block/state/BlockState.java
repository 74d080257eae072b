// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

// a block as its collision box inside the block (0..1), or null for air
public record BlockState(AABB box) {
    public VoxelShape m_60812_(Level level, BlockPos pos) { return new VoxelShape(box); }
}
