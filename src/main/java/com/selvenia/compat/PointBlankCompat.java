package com.selvenia.compat;

import com.vicmatskiv.pointblank.item.AmmoItem;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;
import com.vicmatskiv.pointblank.registry.AmmoRegistry;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Point Blank lookups; each entry point catches Throwable so errors from that mod's classes come
 * back as false or null.
 */
public class PointBlankCompat {

    public static final String POINT_BLANK_MOD_ID = "pointblank";
    private static final Logger LOGGER = LoggerFactory.getLogger(PointBlankCompat.class);

    public static boolean isPointBlankLoaded() {
        return ModList.get().isLoaded(POINT_BLANK_MOD_ID);
    }

    /**
     * Checks if the item stack is a Point Blank firearm.
     */
    public static boolean isGun(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        if (!isPointBlankLoaded()) return false;
        try {
            // Any error, including a linkage error from the other mod's classes, counts as not a
            // gun.
            return stack.m_41720_() instanceof GunItem;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Filter checking if a given AmmoItem represents real combat ammunition (or valid bullets), not debug/creative pseudo-ammos.
     */
    public static boolean isRealCombatAmmo(@Nullable AmmoItem ammoItem) {
        // Null is never real ammo. Each registry check is wrapped on its own, so a missing entry
        // skips only that check and the name test still runs.
        if (ammoItem == null) return false;

        // 1. Exclude creative debug ammos via explicit Registry object check
        try {
            if (AmmoRegistry.DEFAULT_AMMO_POOL != null && ammoItem == AmmoRegistry.DEFAULT_AMMO_POOL.get()) {
                return false;
            }
        } catch (Throwable ignored) {
            // fallback if DEFAULT_AMMO_POOL is unavailable
        }

        try {
            if (AmmoRegistry.AMMOCREATIVE != null && ammoItem == AmmoRegistry.AMMOCREATIVE.get()) {
                return false;
            }
        } catch (Throwable ignored) {
            // fallback if AMMOCREATIVE is unavailable
        }

        // 2. String name check fallback for creative/debug ammos
        String name = ammoItem.getName();
        if (name != null) {
            String lower = name.trim().toLowerCase();
            // Exclude any ammo representing creative pools or default debug ammo pools
            if (lower.contains("creative") || lower.contains("default_ammo_pool") || lower.equals("ammocreative")) {
                return false;
            }
        }

        return true;
    }

    /**
     * Queries the ammo compatibility for a given Point Blank gun stack.
     */
    @Nullable
    public static GunResupplyResult getAmmoForGun(ItemStack gunStack, @Nullable Player player) {
        // Returns null for non-guns, for guns with no real ammo, and on any error.
        if (!isGun(gunStack)) return null;

        try {
            GunItem gunItem = (GunItem) gunStack.m_41720_();
            FireModeInstance fireMode = GunItem.getFireModeInstance(gunStack);

            // If fire mode is null, fall back to gun's default fire modes
            List<FireModeInstance> availableModes = GunItem.getFireModes(gunStack);
            if (fireMode == null && availableModes != null && !availableModes.isEmpty()) {
                // The first listed mode then also supplies the capacity below and is the one
                // skipped in step 4.
                fireMode = availableModes.get(0);
            }

            // Order here sets priority: the first entry is the default pick, and the contains
            // checks keep each ammo at its first position.
            List<AmmoItem> validAmmoCandidates = new ArrayList<>();

            // 1. Get ammo from current/selected active fire mode
            if (fireMode != null) {
                AmmoItem modeAmmo = fireMode.getAmmo();
                if (isRealCombatAmmo(modeAmmo) && !validAmmoCandidates.contains(modeAmmo)) {
                    validAmmoCandidates.add(modeAmmo);
                }
            }

            // 2. Get actual ammo from the current/selected active fire mode as fallback
            if (fireMode != null) {
                try {
                    List<AmmoItem> actualAmmo = fireMode.getActualAmmo();
                    if (actualAmmo != null) {
                        for (AmmoItem candidate : actualAmmo) {
                            if (isRealCombatAmmo(candidate) && !validAmmoCandidates.contains(candidate)) {
                                validAmmoCandidates.add(candidate);
                            }
                        }
                    }
                } catch (Throwable ignored) {}
            }

            // 3. Query registered compatible ammo on the gun
            List<AmmoItem> compatible = gunItem.getCompatibleAmmo();
            if (compatible != null) {
                for (AmmoItem candidate : compatible) {
                    if (isRealCombatAmmo(candidate) && !validAmmoCandidates.contains(candidate)) {
                        validAmmoCandidates.add(candidate);
                    }
                }
            }

            // 4. Inspect other fire modes for compatible ammo
            if (availableModes != null) {
                for (FireModeInstance otherMode : availableModes) {
                    if (otherMode != null && otherMode != fireMode) {
                        AmmoItem otherAmmo = otherMode.getAmmo();
                        if (isRealCombatAmmo(otherAmmo) && !validAmmoCandidates.contains(otherAmmo)) {
                            validAmmoCandidates.add(otherAmmo);
                        }
                        try {
                            List<AmmoItem> otherActual = otherMode.getActualAmmo();
                            if (otherActual != null) {
                                for (AmmoItem candidate : otherActual) {
                                    if (isRealCombatAmmo(candidate) && !validAmmoCandidates.contains(candidate)) {
                                        validAmmoCandidates.add(candidate);
                                    }
                                }
                            }
                        } catch (Throwable ignored) {}
                    }
                }
            }

            // If no real combat ammo is found, the gun cannot be resupplied
            if (validAmmoCandidates.isEmpty()) {
                LOGGER.warn("No real combat ammo found for weapon: {}", gunItem);
                return null;
            }

            // Prefer an ammo type the player already carries
            AmmoItem selectedAmmo = validAmmoCandidates.get(0);
            if (player != null && validAmmoCandidates.size() > 1) {
                for (AmmoItem candidate : validAmmoCandidates) {
                    if (player.m_150109_().m_36063_(new ItemStack(candidate))) {
                        selectedAmmo = candidate;
                        break;
                    }
                }
            }

            // Only the selected fire mode gives a capacity; with no mode, cap is 0 and the bundle
            // size or 30 decides.
            int cap = (fireMode != null && fireMode.getMaxAmmoCapacity() > 0) ? fireMode.getMaxAmmoCapacity() : 0;
            int bundle = selectedAmmo.getBundleQuantity();

            int amount;
            if (cap > 0 && bundle > 0) {
                // The larger of one magazine and one bundle, e.g. cap 30 and bundle 20 give 30.
                amount = Math.max(cap, bundle);
            } else if (cap > 0) {
                amount = cap;
            } else if (bundle > 0) {
                amount = bundle;
            } else {
                amount = 30;
            }

            // Small magazines (capacity <= 5) get three magazines' worth, capped at 30
            if (cap > 0 && cap <= 5 && amount < 10) {
                amount = Math.min(cap * 3, 30);
            }

            if (amount <= 0) {
                amount = 30;
            }

            // Resolve ammo caliber name
            String caliberName = selectedAmmo.getName();
            if (caliberName == null || caliberName.trim().isEmpty()) {
                caliberName = selectedAmmo.m_41466_().getString();
            }

            // Resolve translatable display name
            Component displayName = selectedAmmo.m_41466_();

            // Compile bundled item stacks
            List<ItemStack> stacks = new ArrayList<>();
            int maxStack = selectedAmmo.getMaxStackSize(new ItemStack(selectedAmmo));
            // A non-positive stack size falls back to 64.
            if (maxStack <= 0) maxStack = 64;

            int remaining = amount;
            // Splits the amount into full stacks plus a remainder, e.g. 150 with maxStack 64 gives
            // 64, 64 and 22.
            while (remaining > 0) {
                int count = Math.min(remaining, maxStack);
                stacks.add(new ItemStack(selectedAmmo, count));
                remaining -= count;
            }

            return new GunResupplyResult(stacks, amount, caliberName, displayName);
        } catch (Throwable t) {
            LOGGER.error("Error evaluating ammo for Point Blank weapon", t);
            return null;
        }
    }
}
