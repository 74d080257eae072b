/*
 * Lets a stack carry a charge count and turn into an AmmoBagEntity, either set down on a clicked
 * block or thrown from the hand. The count is read from the stack's "Charges" tag by getCharges
 * and copied onto each new entity, so the entity keeps what the item had left. The same count
 * drives the tooltip and the three overridden display values. Entities are spawned and the stack
 * reduced only when level.f_46443_ is false.
 */
package com.selvenia.item;

import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.ModSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class AmmoBagItem extends Item {

    public AmmoBagItem(Properties props) {
        super(props);
    }

    // ── NBT helpers ───────────────────────────────────────────────────────────

    public static int getCharges(ItemStack stack) {
        // With no tag, or no "Charges" key, the stack counts as full and MAX_CHARGES is returned.
        if (stack.m_41782_() && stack.m_41783_().m_128441_("Charges"))
            return stack.m_41783_().m_128451_("Charges");
        return AmmoBagEntity.MAX_CHARGES;
    }

    @Override
    public boolean m_142522_(ItemStack s) {
        // True only once at least one charge is gone, so a full or untagged stack returns false.
        return getCharges(s) < AmmoBagEntity.MAX_CHARGES;
    }

    @Override
    public int m_142158_(ItemStack s) {
        // Scales charges to a value from 0 to 13; at half of MAX_CHARGES, 13 × 0.5 = 6.5 rounds to
        // 7.
        return Math.round(13.0f * getCharges(s) / AmmoBagEntity.MAX_CHARGES);
    }

    @Override
    public int m_142159_(ItemStack s) {
        float ratio = (float) getCharges(s) / AmmoBagEntity.MAX_CHARGES;
        // Red when low, yellow at mid, green at full
        return Mth.m_14169_(ratio / 3.0f, 1.0f, 1.0f);
    }

    // ── Use On Block → place ──────────────────────────────────────────────────

    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level     level     = ctx.m_43725_();
        BlockPos  clickPos  = ctx.m_8083_();
        Direction face      = ctx.m_43719_();
        BlockState state    = level.m_8055_(clickPos);

        // An empty shape has no top, so topY falls back to 0 rather than reading a height from it.
        double topY = state.m_60812_(level, clickPos).m_83281_()
                ? 0.0
                : state.m_60812_(level, clickPos).m_83297_(Direction.Axis.Y);

        double x = clickPos.m_123341_() + 0.5;
        // A top-face click sets the bag on the block's surface height; a bottom-face click puts it
        // 0.45 below the block's base.
        double y = clickPos.m_123342_() + (face == Direction.UP ? topY
                : face == Direction.DOWN ? -0.45 : 0.0);
        double z = clickPos.m_123343_() + 0.5;

        // Side clicks push the position 0.85 from the centre, clear of the block; for a block at x
        // = 10 whose side steps +1 on x, x becomes 10.5 + 0.85 = 11.35.
        if (face != Direction.UP && face != Direction.DOWN) {
            x += face.m_122429_() * 0.85;
            z += face.m_122431_() * 0.85;
        }

        if (!level.f_46443_) {
            AmmoBagEntity bag = new AmmoBagEntity(level, x, y, z);
            ItemStack stack   = ctx.m_43722_();
            // Carries the stack's remaining charges over, so a half-used bag is not refilled by
            // placing it.
            bag.setCharges(getCharges(stack));

            Player player = ctx.m_43723_();
            if (player != null) {
                // The same yaw, the player's m_146908_ plus 180, goes to all three rotation values
                // so they agree from the first tick.
                float yaw = player.m_146908_() + 180.0f;
                bag.m_146922_(yaw);
                bag.f_19859_ = yaw;
                bag.m_5616_(yaw);
            }

            level.m_7967_(bag);
            level.m_6263_(null, x, y, z, ModSounds.AMMO_BAG_DEPLOY.get(),
                    SoundSource.PLAYERS, 1.0f, 1.0f);

            // Without a player the stack is left as is; it is also kept when f_35937_ is set.
            if (player != null && !player.m_150110_().f_35937_)
                stack.m_41774_(1);
        }

        return InteractionResult.m_19078_(level.f_46443_);
    }

    // ── Use in hand → throw ───────────────────────────────────────────────────

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player,
                                                      InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            Vec3 lookVec = player.m_20154_();
            // Starts 0.1 below the player's m_146892_ position.
            Vec3 spawnPos = player.m_146892_().m_82520_(0.0, -0.1, 0.0);

            AmmoBagEntity bag = new AmmoBagEntity(level,
                    spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
            bag.setCharges(getCharges(stack));

            // Launch speed is 0.65 times the look vector plus 0.15 upward; looking level along +x
            // gives (0.65, 0.15, 0).
            bag.m_20334_(
                    lookVec.f_82479_ * 0.65,
                    lookVec.f_82480_ * 0.65 + 0.15,
                    lookVec.f_82481_ * 0.65
            );
            float yaw = player.m_146908_() + 180.0f;
            bag.m_146922_(yaw);
            bag.f_19859_ = yaw;
            bag.m_5616_(yaw);

            level.m_7967_(bag);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ModSounds.AMMO_BAG_DEPLOY.get(), SoundSource.PLAYERS, 0.8f, 1.1f);

            if (!player.m_150110_().f_35937_)
                stack.m_41774_(1);
        }

        // The stat is awarded on both sides, outside the f_46443_ check.
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        int charges = getCharges(stack);
        // Shows current and maximum charges, such as 3 of MAX_CHARGES, before the three fixed
        // lines.
        tooltip.add(Component.m_237110_("tooltip.pointblank_ammobag.charges",
                charges, AmmoBagEntity.MAX_CHARGES)
                .m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("tooltip.pointblank_ammobag.desc")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.pointblank_ammobag.deploy")
                .m_130940_(ChatFormatting.DARK_AQUA));
        tooltip.add(Component.m_237115_("tooltip.pointblank_ammobag.retrieve")
                .m_130940_(ChatFormatting.YELLOW));
        super.m_7373_(stack, level, tooltip, flag);
    }
}
