// TaCZ API replacement.
package com.tacz.guns.resource.pojo.data.gun;

import net.minecraft.resources.ResourceLocation;

public record GunData(ResourceLocation getAmmoId, int getAmmoAmount, int[] getExtendedMagAmmoAmount) {}
