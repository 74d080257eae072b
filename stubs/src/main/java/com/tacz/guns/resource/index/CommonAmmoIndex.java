// TaCZ API replacement.
package com.tacz.guns.resource.index;

import com.tacz.guns.resource.pojo.AmmoIndexPOJO;

public record CommonAmmoIndex(int getStackSize, AmmoIndexPOJO getPojo) {}
