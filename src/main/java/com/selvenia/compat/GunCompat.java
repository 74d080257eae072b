/*
 * Sends gun checks and ammo lookups to the Point Blank or TacZ support classes. Point Blank is
 * asked first, then TacZ, and each is asked only when its mod is loaded, so a stack that both
 * would accept is handled by Point Blank. A null or empty stack gives false or null without
 * calling either class.
 */
package com.selvenia.compat;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

public class GunCompat {

    public static final String POINT_BLANK_MOD_ID = "pointblank";
    public static final String TACZ_MOD_ID = "tacz";

    public static boolean isPointBlankLoaded() {
        return ModList.get().isLoaded(POINT_BLANK_MOD_ID);
    }

    public static boolean isTacZLoaded() {
        return ModList.get().isLoaded(TACZ_MOD_ID);
    }

    /**
     * Checks if the held item stack is a compatible firearm weapon from either mod framework.
     */
    public static boolean isGun(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        // The loaded check comes before the compat call, so the compat class of a missing mod is
        // never called.
        if (isPointBlankLoaded() && PointBlankCompat.isGun(stack)) return true;
        if (isTacZLoaded() && TacZCompat.isGun(stack)) return true;
        return false;
    }

    /**
     * Gets ammo stacks and caliber descriptions for the provided weapon stack.
     */
    @Nullable
    public static GunResupplyResult getAmmoForGun(ItemStack stack, @Nullable Player player) {
        // Null is returned for a stack neither mod claims, and also when the chosen compat class
        // finds no ammo; callers cannot tell these cases apart.
        if (stack == null || stack.m_41619_()) return null;
        if (isPointBlankLoaded() && PointBlankCompat.isGun(stack)) {
            return PointBlankCompat.getAmmoForGun(stack, player);
        }
        if (isTacZLoaded() && TacZCompat.isGun(stack)) {
            return TacZCompat.getAmmoForGun(stack, player);
        }
        return null;
    }
}
