// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

public class Level {
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public long time;

    public Level(boolean clientSide) { f_46443_ = clientSide; }

    /**
     * An unset position gives a state with a null block, unlike Minecraft, which gives air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, new BlockState(null)); }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public long m_46467_() { return time; }
    public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().m_82381_(area) && filter.test(e)).toList();
    }

    // the nearest block box that the segment crosses, else a miss at its end
    public BlockHitResult m_45547_(ClipContext context) {
        BlockHitResult nearest = BlockHitResult.m_82426_(context.to, null, null);
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos pos = block.getKey();
            Optional<Vec3> hit = block.getValue().box().m_82386_(pos.x(), pos.y(), pos.z()).m_82371_(context.from, context.to);
            // Every block counts as a full box whatever the context's shape and fluid modes, and
            // no face is given, unlike Minecraft.
            if (hit.isPresent() && hit.get().m_82557_(context.from) < nearest.m_82450_().m_82557_(context.from)) nearest = new BlockHitResult(hit.get(), null, pos, false);
        }
        return nearest;
    }
}
