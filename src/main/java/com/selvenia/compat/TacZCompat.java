/*
 * Finds the ammo to give for a TacZ gun stack. A stack counts as a gun when TacZ is loaded, it has
 * an IGun and its gun id is set and not the empty id. The lookup reads the gun's data through
 * TimelessAPI: ammo id, base magazine size, and a larger size if an extended magazine is fitted.
 * It then pads small magazines, resolves the stack size and name, and splits the amount into
 * stacks. Any exception, or any missing index, data or id, gives null.
 */
package com.selvenia.compat;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.item.IAttachment;
import com.tacz.guns.api.item.IGun;
import com.tacz.guns.api.item.attachment.AttachmentType;
import com.tacz.guns.api.item.builder.AmmoItemBuilder;
import com.tacz.guns.resource.index.CommonAmmoIndex;
import com.tacz.guns.resource.index.CommonAttachmentIndex;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TacZCompat {

    public static final String TACZ_MOD_ID = "tacz";
    private static final Logger LOGGER = LoggerFactory.getLogger(TacZCompat.class);

    public static boolean isTacZLoaded() {
        return ModList.get().isLoaded(TACZ_MOD_ID);
    }

    /**
     * Checks if the standard item is a gun from TaCZ.
     */
    public static boolean isGun(ItemStack stack) {
        if (stack == null || stack.m_41619_()) return false;
        if (!isTacZLoaded()) return false;
        // Any Throwable is caught so that an error inside TacZ makes the stack count as not a gun
        // instead of failing the caller.
        try {
            IGun iGun = IGun.getIGunOrNull(stack);
            if (iGun == null) return false;
            ResourceLocation gunId = iGun.getGunId(stack);
            return gunId != null && !gunId.equals(DefaultAssets.EMPTY_GUN_ID);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Gets the ammo items for the given TaCZ gun item stack, evaluating extended magazine levels.
     */
    @Nullable
    public static GunResupplyResult getAmmoForGun(ItemStack gunStack, @Nullable Player player) {
        if (!isGun(gunStack)) return null;

        try {
            // isGun returns only a boolean, so the IGun and the gun id are fetched again here.
            IGun iGun = IGun.getIGunOrNull(gunStack);
            if (iGun == null) return null;

            ResourceLocation gunId = iGun.getGunId(gunStack);
            if (gunId == null || gunId.equals(DefaultAssets.EMPTY_GUN_ID)) return null;

            Optional<CommonGunIndex> gunIndexOpt = TimelessAPI.getCommonGunIndex(gunId);
            if (gunIndexOpt.isEmpty()) {
                LOGGER.warn("TaCZ firearm has no CommonGunIndex registered: {}", gunId);
                return null;
            }

            CommonGunIndex gunIndex = gunIndexOpt.get();
            GunData gunData = gunIndex.getGunData();
            if (gunData == null) return null;

            ResourceLocation ammoId = gunData.getAmmoId();
            if (ammoId == null || ammoId.equals(DefaultAssets.EMPTY_AMMO_ID)) {
                LOGGER.warn("TaCZ firearm {} has no ammo ID defined", gunId);
                return null;
            }

            // This base amount is kept unless a valid extended magazine below replaces it.
            int amount = gunData.getAmmoAmount();

            // Check for extended magazine attachment to use its magazine size
            ItemStack magStack = iGun.getAttachment(gunStack, AttachmentType.EXTENDED_MAG);
            if (magStack != null && !magStack.m_41619_()) {
                IAttachment attachment = IAttachment.getIAttachmentOrNull(magStack);
                if (attachment != null) {
                    ResourceLocation magId = attachment.getAttachmentId(magStack);
                    if (magId != null && !DefaultAssets.isEmptyAttachmentId(magId)) {
                        Optional<CommonAttachmentIndex> magIndexOpt = TimelessAPI.getCommonAttachmentIndex(magId);
                        if (magIndexOpt.isPresent() && magIndexOpt.get().getData() != null) {
                            int level = magIndexOpt.get().getData().getExtendedMagLevel();
                            int[] extAmounts = gunData.getExtendedMagAmmoAmount();
                            // The level counts from 1: level 2 with extended amounts {40, 50, 60}
                            // gives 50, while level 0 or a level above the array length keeps the
                            // base amount.
                            if (extAmounts != null && level > 0 && level <= extAmounts.length) {
                                amount = extAmounts[level - 1];
                            }
                        }
                    }
                }
            }

            // Examples: 0 or less becomes 30; 5 becomes 15; 6 becomes 18; 7 or more is kept as it
            // is.
            if (amount <= 0) {
                amount = 30;
            } else if (amount <= 6) {
                // For small magazines, multiply by 3 to give reserves a decent amount
                amount = Math.min(amount * 3, 30);
            }

            // Get caliber display name and max stack size from TimelessAPI
            Optional<CommonAmmoIndex> ammoIndexOpt = TimelessAPI.getCommonAmmoIndex(ammoId);
            // These defaults (60 per stack, a name from the ammo id) are used when no ammo index
            // is registered or it gives no usable values.
            int maxStack = 60;
            String caliberName = ammoId.m_135815_();
            Component displayName = Component.m_237113_(caliberName);

            if (ammoIndexOpt.isPresent()) {
                CommonAmmoIndex ammoIndex = ammoIndexOpt.get();
                if (ammoIndex.getStackSize() > 0) {
                    maxStack = ammoIndex.getStackSize();
                }
                if (ammoIndex.getPojo() != null && ammoIndex.getPojo().getName() != null) {
                    displayName = Component.m_237115_(ammoIndex.getPojo().getName());
                    // When the pojo has a name, caliberName is set from the component's string so
                    // the two names agree.
                    caliberName = displayName.getString();
                }
            }

            // Create ammo item stacks
            List<ItemStack> stacks = new ArrayList<>();
            int remaining = amount;
            // Example: an amount of 150 with a stack size of 60 gives stacks of 60, 60 and 30;
            // because amount is always positive here, the list always has at least one stack.
            while (remaining > 0) {
                int count = Math.min(remaining, maxStack);
                stacks.add(AmmoItemBuilder.create().setId(ammoId).setCount(count).build());
                remaining -= count;
            }

            return new GunResupplyResult(stacks, amount, caliberName, displayName);

        } catch (Throwable t) {
            // The error is logged and null is returned, so a TacZ failure reaches GunCompat
            // callers only as "no ammo".
            LOGGER.error("Error evaluating ammo for TaCZ firearm", t);
            return null;
        }
    }
}
