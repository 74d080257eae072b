/*
 * Checks what Example.load has registered. Because load runs once per JVM, these assertions hold
 * whichever test class triggered it; the creative tab test reads the tab's title, its icon and its
 * generated item list.
 */
package com.selvenia;

import static org.junit.jupiter.api.Assertions.*;

import com.selvenia.client.AmmoBagModel;
import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.*;
import com.selvenia.network.ResupplyBagPacket;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.*;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.Test;

class LoadTest {
    static final ResourceLocation AMMO_BAG = new ResourceLocation("pointblank_ammobag", "ammo_bag");

    @Test
    void loadingRegistersItemEntitySoundsChannelLayerAndRenderer() {
        Example.load();
        assertEquals(AMMO_BAG, ModItems.AMMO_BAG.getId());
        assertEquals("Ammo Bag", ModItems.AMMO_BAG.get().m_41466_().getString());
        assertEquals(16, new ItemStack(ModItems.AMMO_BAG.get()).m_41741_());
        assertEquals(AMMO_BAG, ModEntities.AMMO_BAG.getId());
        // A box 0.6 wide and 0.45 high; the same 0.45 is the bag's height in the placement and
        // render tests.
        AABB box = new AmmoBagEntity(new ServerLevel(), 0, 0, 0).m_20191_();
        assertEquals(0.6, box.f_82291_ - box.f_82288_, 1e-6);
        assertEquals(0.45, box.f_82292_ - box.f_82289_, 1e-6);
        // The paths are compared as an ordered list, so the four sounds must keep this order.
        assertEquals(List.of("ammo_bag_deploy", "ammo_bag_restock", "ammo_bag_depleted", "ammo_bag_empty_click"),
                Stream.of(ModSounds.AMMO_BAG_DEPLOY, ModSounds.AMMO_BAG_RESTOCK, ModSounds.AMMO_BAG_DEPLETED, ModSounds.AMMO_BAG_EMPTY_CLICK)
                        .map(sound -> sound.get().location().path()).toList());
        // The resupply packet must be registered on the pointblank_ammobag:main channel.
        assertTrue(NetworkRegistry.CHANNELS.get(new ResourceLocation("pointblank_ammobag", "main")).messages.containsKey(ResupplyBagPacket.class));
        assertNotNull(Example.LAYERS.layers.get(AmmoBagModel.LAYER_LOCATION));
        assertNotNull(Example.RENDERERS.renderers.get(ModEntities.AMMO_BAG.get()));
    }

    @Test
    void creativeTabShowsAndListsTheAmmoBag() {
        Example.load();
        CreativeModeTab tab = ModItems.AMMO_BAG_TAB.get();
        assertEquals("Point Blank Ammo Bag", tab.title.getString());
        assertSame(ModItems.AMMO_BAG.get(), tab.icon.get().m_41720_());
        List<Item> listed = new ArrayList<>();
        // The first argument is null, so listing the bag must not depend on it.
        tab.displayItems.m_257865_(null, listed::add);
        assertEquals(List.of(ModItems.AMMO_BAG.get()), listed);
    }
}
