// TaCZ API replacement.
package com.tacz.guns.api.item.builder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

// builds a stack of TaCZ's ammo item whose tag "AmmoId" names the ammo
public class AmmoItemBuilder {
    public static final Item AMMO = new Item(new Item.Properties());
    private ResourceLocation id;
    private int count = 1;

    public static AmmoItemBuilder create() { return new AmmoItemBuilder(); }
    public AmmoItemBuilder setId(ResourceLocation id) { this.id = id; return this; }
    public AmmoItemBuilder setCount(int count) { this.count = count; return this; }

    public ItemStack build() {
        ItemStack stack = new ItemStack(AMMO, count);
        stack.m_41784_().put("AmmoId", id);
        return stack;
    }
}
