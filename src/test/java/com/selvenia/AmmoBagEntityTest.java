/*
 * Drives the placed bag entity directly and reads the results from the player's hands, inventory
 * and action bar, and from level.entities. Each test instance gets a new world from Example.player
 * that holds one three-charge bag, so entity counts start from that bag.
 */
package com.selvenia;

import static org.junit.jupiter.api.Assertions.*;

import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.ModItems;
import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.Test;

import static net.minecraft.world.InteractionHand.*;

class AmmoBagEntityTest {
    final Player player = Example.player();
    final Level level = player.m_9236_();
    final AmmoBagEntity bag = bag(3);

    /**
     * Sits on top of GROUND at y 65 and is added to the level, so removals show in level.entities.
     */
    AmmoBagEntity bag(int charges) {
        AmmoBagEntity bag = new AmmoBagEntity(level, 0.5, 65, 0.5);
        bag.setCharges(charges);
        level.m_7967_(bag);
        return bag;
    }

    /**
     * A null charges value means the stack carries no tag at all, which is what a full four-charge
     * bag is expected to become.
     */
    static void assertBagItem(Integer charges, ItemStack stack) {
        assertSame(ModItems.AMMO_BAG.get(), stack.m_41720_());
        assertEquals(charges, stack.m_41782_() ? stack.m_41783_().get("Charges") : null);
    }

    @Test
    void sneakRightClickPutsTheBagWithItsChargesInTheEmptyHand() {
        player.m_20260_(true);
        assertEquals(InteractionResult.CONSUME, bag.m_6096_(player, MAIN_HAND));
        assertBagItem(3, player.m_21205_());
        assertEquals("Ammo bag picked up (3/4 charges)", player.actionBar.getString());
        assertFalse(level.entities.contains(bag));
    }

    @Test
    void aRetrievedBagGoesToTheInventoryOrTheGroundAndAnEmptyOneGivesNothing() {
        // With the main hand taken, the bag is expected at index 1 of the item list.
        player.m_21008_(MAIN_HAND, new ItemStack(new Item(new Item.Properties())));
        bag.setCharges(4);
        bag.retrieveBag(player);
        assertBagItem(null, player.m_150109_().f_35974_.get(1));
        // With every slot holding 64, the next bag has no room and becomes the level's only
        // entity, as a dropped item.
        Collections.fill(player.m_150109_().f_35974_, new ItemStack(new Item(new Item.Properties()), 64));
        bag(2).retrieveBag(player);
        assertBagItem(2, ((ItemEntity) level.entities.get(0)).m_32055_());
        AmmoBagEntity empty = bag(0);
        empty.retrieveBag(player);
        assertEquals(1, level.entities.size());
        AmmoBagEntity offHand = bag(3);
        assertEquals(InteractionResult.PASS, offHand.m_6096_(player, OFF_HAND));
        assertTrue(level.entities.contains(offHand));
    }

    @Test
    void aPlayersHitReturnsTheBagOtherDamageDropsItAndExplosionsOrProjectilesDoNothing() {
        // A source carrying the tag and one whose direct entity is an ItemEntity both return false
        // and leave the bag alone in the level.
        assertFalse(bag.m_6469_(new DamageSource(Set.of(DamageTypeTags.f_268524_), null, null), 1));
        assertFalse(bag.m_6469_(new DamageSource(Set.of(), new ItemEntity(level, 0, 0, 0, ItemStack.f_41583_), player), 1));
        assertEquals(List.of(bag), level.entities);
        // With the player as both entities, the bag goes into the empty main hand with its charges
        // kept, and unlike sneak-use no action-bar text is set.
        assertTrue(bag.m_6469_(new DamageSource(Set.of(), player, player), 1));
        assertBagItem(3, player.m_21205_());
        assertNull(player.actionBar);
        AmmoBagEntity broken = bag(2);
        // A source with no entity drops the bag as an item at the bag's own height, 65, in its
        // place.
        assertTrue(broken.m_6469_(new DamageSource(Set.of(), null, null), 1));
        ItemEntity drop = (ItemEntity) level.entities.get(0);
        assertEquals(List.of(drop), level.entities);
        assertBagItem(2, drop.m_32055_());
        assertEquals(65, drop.m_20186_());
    }

    @Test
    void pickBlockGivesABagWithItsCharges() {
        bag.setCharges(2);
        assertBagItem(2, bag.m_142340_());
    }

    @Test
    void chargesAreSavedAndLoaded() {
        bag.setCharges(1);
        AmmoBagEntity loaded = new AmmoBagEntity(level, 0, 0, 0);
        loaded.m_20258_(bag.m_20240_(new CompoundTag()));
        assertEquals(1, loaded.getCharges());
    }

    @Test
    void theSpawnPacketNamesTheBag() {
        assertSame(bag, ((NetworkHooks.SpawnEntity) bag.m_5654_()).entity());
    }
}
