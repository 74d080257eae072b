/*
 * Holds one immutable answer to what ammo a gun should get: the item stacks to give, their total
 * count, a caliber string and a display component. The constructor turns null arguments into
 * defaults, so none of the getters returns null.
 */
package com.selvenia.compat;

import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GunResupplyResult {
    private final List<ItemStack> ammoStacks;
    private final int totalAmount;
    private final String caliberName;
    private final Component displayName;

    public GunResupplyResult(List<ItemStack> ammoStacks, int totalAmount, String caliberName, Component displayName) {
        // Collections.unmodifiableList wraps the caller's list in a read-only view instead of
        // copying it, so later changes the caller makes to that list still show through.
        this.ammoStacks = ammoStacks != null ? Collections.unmodifiableList(ammoStacks) : Collections.emptyList();
        this.totalAmount = totalAmount;
        this.caliberName = caliberName != null ? caliberName : "";
        // With no display name, a literal component is made from the caliber name, which is
        // already "" if that was null as well.
        this.displayName = displayName != null ? displayName : Component.m_237113_(this.caliberName);
    }

    public List<ItemStack> getAmmoStacks() {
        return ammoStacks;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getCaliberName() {
        return caliberName;
    }

    public Component getDisplayName() {
        return displayName;
    }
}
