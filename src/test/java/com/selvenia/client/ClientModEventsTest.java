/*
 * Covers the client input handlers and the renderer that Example.load registers. A right-click or
 * use-key event, made with a gun in hand while a bag in reach is in view, is consumed and sends a
 * resupply whose result shows at once in the bag's charges and the inventory. Each instance places
 * a full bag on GROUND and holds a 30-round Point Blank pistol.
 */
package com.selvenia.client;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selvenia.Example;
import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.*;
import com.vicmatskiv.pointblank.item.AmmoItem;
import java.util.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.InputEvent.InteractionKeyMappingTriggered;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class ClientModEventsTest {
    final Player player = Example.player();
    final Level level = player.m_9236_();
    final AmmoBagEntity bag = Example.place(player, new ItemStack(ModItems.AMMO_BAG.get()), Direction.UP);
    final ItemStack gun = Example.pointBlankGun(new AmmoItem("9mm", 0), 30);

    ClientModEventsTest() throws InterruptedException {
        player.m_21008_(MAIN_HAND, gun);
        Thread.sleep(260); // past the client's 250 ms after a send in an earlier test
    }

    @Test
    void rightClickOnABagSendsAResupplyToTheServerOnceIn250Ms() {
        assertTrue(Example.rightClick());
        assertEquals(3, bag.getCharges());
        assertEquals(30, player.m_150109_().f_35974_.get(1).m_41613_());
        assertEquals(MAIN_HAND, player.swingingArm);
        // The client's 250 ms limit runs on wall-clock time, so eight ticks of level.time do not
        // lift it: the click is still consumed but spends no charge.
        level.time += 8;
        assertTrue(Example.rightClick());
        assertEquals(3, bag.getCharges());
    }

    @Test
    void onlyTheUseKeyOrRightButtonWithAGunOnAVisibleBagInReachIsTaken() {
        // Each refused case returns false and spends nothing: an empty hand, a full block at (0,
        // 65, -1) between the eyes and the bag, the key event built with false, and standing at z
        // -5, out of reach.
        player.m_21008_(MAIN_HAND, ItemStack.f_41583_);
        assertFalse(Example.rightClick());
        player.m_21008_(MAIN_HAND, gun);
        BlockPos between = new BlockPos(0, 65, -1);
        level.blocks.put(between, new BlockState(new AABB(0, 0, 0, 1, 1, 1)));
        assertFalse(Example.rightClick());
        level.blocks.remove(between);
        assertFalse(MinecraftForge.EVENT_BUS.post(new InteractionKeyMappingTriggered(false)));
        player.m_6034_(0.5, 63.58, -5);
        assertFalse(Example.rightClick());
        assertEquals(4, bag.getCharges());
        player.m_6034_(0.5, 63.58, -1.5);
        // Sneaking turns the use key into a pickup: the event is consumed without a hand swing,
        // and the bag's m_213877_ becomes true.
        player.m_20260_(true);
        InteractionKeyMappingTriggered use = new InteractionKeyMappingTriggered(true);
        assertTrue(MinecraftForge.EVENT_BUS.post(use));
        assertFalse(use.shouldSwingHand());
        assertTrue(bag.m_213877_());
    }

    @Test
    @SuppressWarnings("unchecked")
    void theRendererDrawsTheBagModelWithItsTexture() {
        // Layers are baked from Example.LAYERS. The consumer records each requested render type
        // and the y of every vertex, so the model is expected to span y 0 to 0.45 in one texture
        // and to leave the pose stack back at its single pose.
        EntityRenderer<AmmoBagEntity> renderer = ((EntityRendererProvider<AmmoBagEntity>) Example.RENDERERS.renderers.get(ModEntities.AMMO_BAG.get()))
                .m_174009_(new EntityRendererProvider.Context(layer -> Example.LAYERS.layers.get(layer).get().m_171564_()));
        List<RenderType> types = new ArrayList<>();
        List<Float> heights = new ArrayList<>();
        PoseStack poseStack = new PoseStack();
        renderer.m_7392_(bag, 0, 0, poseStack, type -> { types.add(type); return (x, y, z) -> heights.add(y); }, 0);
        assertEquals(List.of(RenderType.m_110458_(new ResourceLocation("pointblank_ammobag", "textures/entity/ammo_bag.png"))), types);
        assertEquals(0, Collections.min(heights), 1e-5);
        assertEquals(0.45, Collections.max(heights), 1e-5);
        assertEquals(1, poseStack.poses.size());
        assertEquals(0.35f, renderer.f_114477_);
    }
}
