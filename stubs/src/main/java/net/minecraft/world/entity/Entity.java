// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.entity;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_19850_;
    public float f_19859_;
    public int f_19797_;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean onGround, removed, shiftKeyDown;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }

    protected void m_8097_() {}
    protected void m_7378_(CompoundTag tag) {}
    protected void m_7380_(CompoundTag tag) {}
    public Packet<ClientGamePacketListener> m_5654_() { return null; }
    public CompoundTag m_20240_(CompoundTag tag) { m_7380_(tag); return tag; }
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }
    public int m_19879_() { return id; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    public void m_5616_(float yHeadRot) {}
    public Vec3 m_20184_() { return motion; }
    public void m_20256_(Vec3 motion) { this.motion = motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    /**
     * This stub never turns gravity off, unlike Minecraft, which reads the no-gravity flag.
     */
    public boolean m_20068_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; level.entities.remove(this); }
    public void m_8119_() { f_19797_++; }

    // adds the motion; a fall stops on the top of the highest block box below, setting on-ground
    public void m_6478_(MoverType mover, Vec3 move) {
        double newY = y + move.f_82480_;
        // Only downward falls onto block tops are stopped; sideways and upward moves pass through
        // blocks, unlike Minecraft, which collides on every axis.
        AABB sweep = m_20191_().m_82386_(move.f_82479_, 0, move.f_82481_).m_82369_(new Vec3(0, move.f_82480_, 0));
        onGround = false;
        for (Map.Entry<BlockPos, BlockState> block : level.blocks.entrySet()) {
            BlockPos pos = block.getKey();
            AABB box = block.getValue().box().m_82386_(pos.x(), pos.y(), pos.z());
            if (box.f_82292_ <= y && box.f_82292_ > newY && sweep.m_82381_(box)) { newY = box.f_82292_; onGround = true; }
        }
        m_6034_(x + move.f_82479_, newY, z + move.f_82481_);
        if (onGround) motion = new Vec3(motion.f_82479_, 0, motion.f_82481_);
    }

    public AABB m_20191_() { double half = type.width / 2; return new AABB(x - half, y, z - half, x + half, y + type.height, z + half); }
    public float m_20192_() { return type.height * 0.85f; }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }

    public Vec3 m_20252_(float partialTicks) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 m_20154_() { return m_20252_(1.0f); }
    public boolean m_6087_() { return false; }
    public boolean m_5829_() { return false; }
    public InteractionResult m_7111_(Player player, Vec3 hitPos, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6673_(DamageSource source) { return false; }
    public ItemStack m_142340_() { return null; }
    /**
     * Spawns at the feet even for empty stacks or on the client, with no pickup delay; Minecraft
     * returns null in those cases and sets a delay.
     */
    public ItemEntity m_19983_(ItemStack stack) { ItemEntity item = new ItemEntity(level, x, y, z, stack); level.m_7967_(item); return item; }
}
