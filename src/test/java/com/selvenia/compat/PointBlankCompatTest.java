/*
 * Tests resupply from Point Blank guns: PointBlankCompat.getAmmoForGun chooses an ammo item and an
 * amount from the gun's fire modes, and using the bag with such a gun hands that ammo over for one
 * charge. Each instance places a full four-charge bag on GROUND; gun and mode build GunItem
 * stacks.
 */
package com.selvenia.compat;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.selvenia.Example;
import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.*;
import com.vicmatskiv.pointblank.item.*;
import com.vicmatskiv.pointblank.registry.AmmoRegistry;
import java.util.*;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class PointBlankCompatTest {
    final Player player = Example.player();
    final Level level = player.m_9236_();
    final AmmoBagEntity bag = Example.place(player, new ItemStack(ModItems.AMMO_BAG.get()), Direction.UP);
    final AmmoItem nine = new AmmoItem("9mm", 0);

    static ItemStack gun(List<AmmoItem> compatible, FireModeInstance... modes) { return new ItemStack(new GunItem("gun", List.of(modes), compatible)); }
    static FireModeInstance mode(AmmoItem ammo, int capacity) { return new FireModeInstance(ammo, List.of(), capacity); }

    GunResupplyResult resupply(ItemStack gun) { return PointBlankCompat.getAmmoForGun(gun, player); }
    /**
     * counts gives the sizes of the stacks a resupply would hand over; ammo gives the first
     * stack's item.
     */
    List<Integer> counts(ItemStack gun) { return resupply(gun).getAmmoStacks().stream().map(ItemStack::m_41613_).toList(); }
    Item ammo(ItemStack gun) { return resupply(gun).getAmmoStacks().get(0).m_41720_(); }

    @Test
    void rightClickWithAPointBlankGunGivesItsAmmoForACharge() {
        player.m_21008_(MAIN_HAND, Example.pointBlankGun(nine, 30));
        bag.m_6096_(player, MAIN_HAND);
        assertEquals(nine, player.m_150109_().f_35974_.get(1).m_41720_());
        assertEquals(30, player.m_150109_().f_35974_.get(1).m_41613_());
        assertEquals(3, bag.getCharges());
        // Index 1, because placing the bag already played the deploy sound.
        assertEquals(ModSounds.AMMO_BAG_RESTOCK.get(), level.sounds.get(1));
        assertEquals("Received 30x 9mm (bag: 3/4 charges)", player.actionBar.getString());
    }

    @Test
    void fourResuppliesEmptyTheBagQuickRepeatsAreRefusedAndAmmoThatDoesNotFitDrops() {
        Collections.fill(player.m_150109_().f_35974_, new ItemStack(new Item(new Item.Properties()), 64));
        player.m_21008_(MAIN_HAND, Example.pointBlankGun(nine, 30));
        // A second use in the same tick is refused, so each round spends one charge, and the eight
        // ticks between rounds let the next use through. With every slot full, each 30-round
        // supply drops as an item; after the fourth, the bag leaves the level, which then holds
        // only those four drops.
        for (int round = 0; round < 4; round++, level.time += 8) {
            bag.m_6096_(player, MAIN_HAND);
            bag.m_6096_(player, MAIN_HAND);
            assertEquals(3 - round, bag.getCharges());
        }
        assertEquals(List.of(30, 30, 30, 30), level.entities.stream().map(e -> ((ItemEntity) e).m_32055_().m_41613_()).toList());
        assertTrue(bag.m_213877_());
        assertEquals(ModSounds.AMMO_BAG_DEPLETED.get(), level.sounds.get(level.sounds.size() - 1));
    }

    @Test
    void withoutAGunOrRealAmmoTheBagRefusesAndKeepsItsCharges() {
        bag.m_6096_(player, MAIN_HAND);
        assertEquals(ModSounds.AMMO_BAG_EMPTY_CLICK.get(), level.sounds.get(1));
        assertEquals("Hold a gun to resupply", player.actionBar.getString());
        // The default pool with only creative ammo listed offers no real ammo, so the bag refuses
        // and keeps its four charges.
        player.m_21008_(MAIN_HAND, gun(List.of(), new FireModeInstance(AmmoRegistry.DEFAULT_AMMO_POOL.get(), List.of(AmmoRegistry.AMMOCREATIVE.get()), 30)));
        bag.m_6096_(player, MAIN_HAND);
        assertEquals("No ammunition found for this gun", player.actionBar.getString());
        assertEquals(4, bag.getCharges());
    }

    @Test
    void theAmountFollowsCapacityAndBundleAndSplitsByStackSize() {
        // Amounts pinned here: a mode of 5 with no bundle gives 15, and none at all gives 30,
        // while bundles of 20, 60 and 45 give their own size; 130 exceeds the 64 stack size and
        // splits into 64, 64 and 2.
        assertEquals(List.of(15), counts(gun(List.of(), mode(new AmmoItem("shell", 0), 5))));
        assertEquals(List.of(20), counts(gun(List.of(), mode(new AmmoItem("clip", 20), 5))));
        assertEquals(List.of(60), counts(gun(List.of(), mode(new AmmoItem("belt", 60), 20))));
        assertEquals(List.of(45), counts(gun(List.of(), mode(new AmmoItem("box", 45), 0))));
        assertEquals(List.of(30), counts(gun(List.of(), mode(new AmmoItem("loose", 0), 0))));
        assertEquals(List.of(64, 64, 2), counts(gun(List.of(), mode(new AmmoItem("drum", 130), 30))));
    }

    @Test
    void theSelectedFireModeElseTheFirstGivesTheAmmo() {
        AmmoItem other = new AmmoItem("slug", 0);
        ItemStack gun = gun(List.of(), mode(nine, 30), mode(other, 10));
        assertEquals(nine, ammo(gun));
        // A FireMode tag of 1 picks the second mode; with no tag, the first mode is used.
        gun.m_41784_().m_128405_("FireMode", 1);
        assertEquals(other, ammo(gun));
        assertEquals(List.of(10), counts(gun));
    }

    @Test
    void onlyRealAmmoIsGivenPreferringTheAmmoThePlayerCarries() {
        AmmoItem carried = new AmmoItem("carried", 0);
        // The pool and the creative ammo are passed over, so nine is given until the inventory
        // holds the gun's compatible ammo, which then wins.
        ItemStack gun = gun(List.of(carried), new FireModeInstance(AmmoRegistry.DEFAULT_AMMO_POOL.get(), List.of(AmmoRegistry.AMMOCREATIVE.get(), nine), 30));
        assertEquals(nine, ammo(gun));
        player.m_150109_().m_36054_(new ItemStack(carried));
        assertEquals(carried, ammo(gun));
    }
}
