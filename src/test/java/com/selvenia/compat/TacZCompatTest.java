/*
 * Tests resupply from guns implementing IGun: TacZCompat.getAmmoForGun looks the stack's GunId up
 * in TimelessAPI's gun index for an ammo id and a magazine size, applies an extended-magazine
 * attachment, and uses an ammo index, when one is present, to split and name the stacks. Tests add
 * index entries to static maps that they do not clear.
 */
package com.selvenia.compat;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.selvenia.Example;
import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.ModItems;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.*;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.resource.index.*;
import com.tacz.guns.resource.pojo.AmmoIndexPOJO;
import com.tacz.guns.resource.pojo.data.attachment.AttachmentData;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class TacZCompatTest {
    static class Gun extends Item implements IGun { Gun() { super(new Item.Properties()); } }
    static class Magazine extends Item implements IAttachment { Magazine() { super(new Item.Properties()); } }

    final Player player = Example.player();
    final AmmoBagEntity bag = Example.place(player, new ItemStack(ModItems.AMMO_BAG.get()), Direction.UP);
    final ResourceLocation rifleAmmo = new ResourceLocation("tacz", "762x39");

    /**
     * Registers a gun index for tacz:id with the ammo id, the magazine size and extended sizes 40,
     * 50 and 60, then returns an IGun stack tagged with that id.
     */
    static ItemStack gun(String id, ResourceLocation ammo, int magazine) {
        ResourceLocation gunId = new ResourceLocation("tacz", id);
        TimelessAPI.GUNS.put(gunId, new CommonGunIndex(new GunData(ammo, magazine, new int[] {40, 50, 60})));
        ItemStack gun = new ItemStack(new Gun());
        gun.m_41784_().put("GunId", gunId);
        return gun;
    }

    List<Integer> counts(ItemStack gun) { return TacZCompat.getAmmoForGun(gun, player).getAmmoStacks().stream().map(ItemStack::m_41613_).toList(); }

    @Test
    void rightClickWithATaczGunGivesAmmoCarryingItsAmmoId() {
        player.m_21008_(MAIN_HAND, gun("ak47", rifleAmmo, 30));
        bag.m_6096_(player, MAIN_HAND);
        ItemStack given = player.m_150109_().f_35974_.get(1);
        assertEquals(30, given.m_41613_());
        // The ammo id is carried in the AmmoId tag, and with no ammo index for it, the message
        // names the ammo by the id's path.
        assertEquals(rifleAmmo, given.m_41783_().get("AmmoId"));
        assertEquals(3, bag.getCharges());
        assertEquals("Received 30x 762x39 (bag: 3/4 charges)", player.actionBar.getString());
    }

    @Test
    void aGunWithoutAnIndexGetsUnknownAmmo() {
        // Nothing is registered for tacz:unknown, so nothing is given and all four charges stay.
        ItemStack gun = new ItemStack(new Gun());
        gun.m_41784_().put("GunId", new ResourceLocation("tacz", "unknown"));
        player.m_21008_(MAIN_HAND, gun);
        bag.m_6096_(player, MAIN_HAND);
        assertEquals("No ammunition found for this gun", player.actionBar.getString());
        assertEquals(4, bag.getCharges());
    }

    @Test
    void theMagazineSizeOrTheExtendedMagazineDecidesTheAmount() {
        // Magazine 5 gives 15 and magazine 0 gives 30; an attachment index of level 2 in the
        // extended-magazine slot lifts a 30-round rifle to 50, the second of its 40, 50 and 60
        // sizes.
        assertEquals(List.of(15), counts(gun("revolver", rifleAmmo, 5)));
        assertEquals(List.of(30), counts(gun("no_magazine", rifleAmmo, 0)));
        ResourceLocation magazineId = new ResourceLocation("tacz", "extended_mag_2");
        TimelessAPI.ATTACHMENTS.put(magazineId, new CommonAttachmentIndex(new AttachmentData(2)));
        ItemStack magazine = new ItemStack(new Magazine());
        magazine.m_41784_().put("AttachmentId", magazineId);
        ItemStack rifle = gun("m4", rifleAmmo, 30);
        rifle.m_41783_().put("Attachment" + AttachmentType.EXTENDED_MAG, magazine);
        assertEquals(List.of(50), counts(rifle));
    }

    @Test
    void theAmmoIndexSplitsAndNamesTheStacks() {
        ResourceLocation pistolAmmo = new ResourceLocation("tacz", "9mm");
        // An ammo index with stack size 20 splits the 30 rounds into 20 and 10 and supplies the
        // caliber name string.
        TimelessAPI.AMMO.put(pistolAmmo, new CommonAmmoIndex(20, new AmmoIndexPOJO("tacz.ammo.9mm")));
        ItemStack gun = gun("mp5", pistolAmmo, 30);
        assertEquals(List.of(20, 10), counts(gun));
        assertEquals("tacz.ammo.9mm", TacZCompat.getAmmoForGun(gun, player).getCaliberName());
    }
}
