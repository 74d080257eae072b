// Point Blank API replacement.
package com.vicmatskiv.pointblank.item;

import java.util.List;

public record FireModeInstance(AmmoItem getAmmo, List<AmmoItem> getActualAmmo, int getMaxAmmoCapacity) {}
