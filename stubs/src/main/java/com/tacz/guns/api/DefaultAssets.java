// TaCZ API replacement.
package com.tacz.guns.api;

import net.minecraft.resources.ResourceLocation;

public class DefaultAssets {
    public static final ResourceLocation EMPTY_GUN_ID = new ResourceLocation("tacz", "empty"), EMPTY_AMMO_ID = EMPTY_GUN_ID, EMPTY_ATTACHMENT_ID = EMPTY_GUN_ID;

    public static boolean isEmptyAttachmentId(ResourceLocation id) { return EMPTY_ATTACHMENT_ID.equals(id); }
}
