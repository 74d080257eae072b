// Point Blank API replacement.
package com.vicmatskiv.pointblank.registry;

import com.vicmatskiv.pointblank.item.AmmoItem;
import java.util.function.Supplier;

public class AmmoRegistry {
    private static final AmmoItem DEFAULT = new AmmoItem("default_ammo_pool", 0), CREATIVE = new AmmoItem("ammocreative", 0);
    public static final Supplier<AmmoItem> DEFAULT_AMMO_POOL = () -> DEFAULT, AMMOCREATIVE = () -> CREATIVE;
}
