// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;

    /**
     * The inside flag is dropped, unlike Minecraft, which keeps it.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) { this(Type.BLOCK, location, direction, pos); }
    private BlockHitResult(Type type, Vec3 location, Direction direction, BlockPos pos) { super(location, type); this.direction = direction; this.pos = pos; }

    public static BlockHitResult m_82426_(Vec3 location, Direction direction, BlockPos pos) { return new BlockHitResult(Type.MISS, location, direction, pos); }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return direction; }
}
