// Point Blank API replacement.
package com.vicmatskiv.pointblank.item;

import net.minecraft.world.item.Item;

// an ammo named by its name (also its description), with the rounds one bundle holds
public class AmmoItem extends Item {
    private final String name;
    private final int bundleQuantity;

    public AmmoItem(String name, int bundleQuantity) { super(new Item.Properties()); this.name = name; this.bundleQuantity = bundleQuantity; descriptionId = name; }

    public String getName() { return name; }
    public int getBundleQuantity() { return bundleQuantity; }
}
