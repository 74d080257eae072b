/*
 * Tests the bag as an item: its tooltip, a durability bar driven by charges, placing on faces of
 * GROUND, throwing, and the spawned entity's fall. Example.player stands the player at (0.5,
 * 63.58, -1.5), north of the full block at (0, 64, 0), and Example.place hits that block at (0.5,
 * 65, 0.5).
 */
package com.selvenia;

import static org.junit.jupiter.api.Assertions.*;

import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.*;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class AmmoBagItemTest {
    final Player player = Example.player();
    final Level level = player.m_9236_();
    final Item bag = ModItems.AMMO_BAG.get();

    /**
     * Charges live under the Charges tag; an untagged stack reads as full, 4/4, and hides the bar.
     */
    static ItemStack bagWithCharges(int charges) {
        ItemStack stack = new ItemStack(ModItems.AMMO_BAG.get());
        stack.m_41784_().m_128405_("Charges", charges);
        return stack;
    }

    static void assertAt(double x, double y, double z, AmmoBagEntity bag) {
        assertArrayEquals(new double[] {x, y, z}, new double[] {bag.m_20185_(), bag.m_20186_(), bag.m_20189_()}, 1e-6);
    }

    @Test
    void tooltipShowsChargesThenDescDeployAndRetrieve() {
        List<Component> lines = new ArrayList<>();
        bag.m_7373_(bagWithCharges(2), level, lines, null);
        assertEquals(List.of("Charges: 2/4", "Refills the ammunition of the gun in your hand", "Use on a block to place it, or in the air to throw it",
                "Sneak + right-click the bag to pick it up"), lines.stream().map(Component::getString).toList());
        assertEquals(ChatFormatting.GOLD, lines.get(0).style);
        lines.clear();
        bag.m_7373_(new ItemStack(bag), level, lines, null);
        assertEquals("Charges: 4/4", lines.get(0).getString());
    }

    @Test
    void durabilityBarFollowsTheCharges() {
        assertFalse(bag.m_142522_(new ItemStack(bag)));
        assertTrue(bag.m_142522_(bagWithCharges(2)));
        // Widths 13, 7 and 0 for four, two and zero charges fit 13 × charges / 4 rounded, since
        // 6.5 rounds up to 7.
        assertEquals(List.of(13, 7, 0), List.of(bag.m_142158_(new ItemStack(bag)), bag.m_142158_(bagWithCharges(2)), bag.m_142158_(bagWithCharges(0))));
        assertEquals(0xFF0000, bag.m_142159_(bagWithCharges(0)));
        assertEquals(0x00FF00, bag.m_142159_(new ItemStack(bag)));
    }

    @Test
    void placingOnTopPutsABagWithTheItemsChargesOnTheBlock() {
        // The stack starts at two so that exactly one can be seen consumed; with the player's
        // value at 30, the bag's is expected at 210, which is 180 more.
        player.m_146922_(30);
        ItemStack stack = bagWithCharges(3);
        stack.m_41764_(2);
        AmmoBagEntity placed = Example.place(player, stack, Direction.UP);
        assertAt(0.5, 65, 0.5, placed);
        assertEquals(3, placed.getCharges());
        assertEquals(210, placed.m_146908_());
        assertEquals(List.of(ModSounds.AMMO_BAG_DEPLOY.get()), level.sounds);
        assertEquals(1, stack.m_41613_());
    }

    @Test
    void placingFollowsTheBlockShapeAndFaceAndCreativeKeepsTheItem() {
        // GROUND becomes half high: on top the bag sits at 64.5; on the bottom face it hangs 0.45,
        // its height, below y 64; on the east face it stands 0.35 past x 1, at the block's base.
        level.blocks.put(Example.GROUND, new BlockState(new AABB(0, 0, 0, 1, 0.5, 1)));
        assertAt(0.5, 64.5, 0.5, Example.place(player, new ItemStack(bag), Direction.UP));
        assertAt(0.5, 63.55, 0.5, Example.place(player, new ItemStack(bag), Direction.DOWN));
        // Per the test name this flag is creative mode, where the one-item stack is kept.
        player.m_150110_().f_35937_ = true;
        ItemStack stack = new ItemStack(bag);
        assertAt(1.35, 64, 0.5, Example.place(player, stack, Direction.EAST));
        assertEquals(1, stack.m_41613_());
    }

    @Test
    void throwingLaunchesTheBagFromTheEyesAlongTheLook() {
        ItemStack stack = new ItemStack(bag, 2);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        bag.m_7203_(level, player, InteractionHand.MAIN_HAND);
        AmmoBagEntity thrown = (AmmoBagEntity) level.entities.get(0);
        // Spawn y is the feet at 63.58 plus 1.62 eye height, less 0.1; the motion (0, 0.15, 0.65)
        // heads toward positive z, where the block is, with a small lift.
        assertAt(0.5, 63.58 + 1.62 - 0.1, -1.5, thrown);
        Vec3 motion = thrown.m_20184_();
        assertArrayEquals(new double[] {0, 0.15, 0.65}, new double[] {motion.f_82479_, motion.f_82480_, motion.f_82481_}, 1e-6);
        assertEquals(1, stack.m_41613_());
        assertEquals(List.of(Stats.f_12982_.m_12902_(bag)), player.stats);
    }

    @Test
    void aBagFallsUnderGravityAndComesToRestOnTheBlockBelow() {
        // Starting a block above rest, the first tick adds 0.04 of downward speed before moving
        // and then scales it by 0.98; forty ticks later the bag rests on y 65, vertical speed is
        // zeroed, and a grounded tick halves horizontal speed.
        AmmoBagEntity falling = new AmmoBagEntity(level, 0.5, 66, 0.5);
        falling.m_20334_(0.02, 0, 0);
        falling.m_8119_();
        assertEquals(66 - 0.04, falling.m_20186_(), 1e-9);
        assertEquals(-0.04 * 0.98, falling.m_20184_().f_82480_, 1e-9);
        for (int tick = 0; tick < 40; tick++) falling.m_8119_();
        assertEquals(65, falling.m_20186_(), 1e-9);
        assertTrue(falling.m_20096_());
        double speed = falling.m_20184_().f_82479_;
        falling.m_8119_();
        assertEquals(0, falling.m_20184_().f_82480_);
        assertEquals(speed / 2, falling.m_20184_().f_82479_, 1e-12);
    }
}
