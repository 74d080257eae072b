// TaCZ API replacement.
package com.tacz.guns.api.item;

import com.tacz.guns.api.DefaultAssets;
import com.tacz.guns.api.item.attachment.AttachmentType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// a gun item; its stack's tag holds "GunId" and "Attachment" + type
public interface IGun {
    static IGun getIGunOrNull(ItemStack stack) { return stack.m_41720_() instanceof IGun gun ? gun : null; }

    default ResourceLocation getGunId(ItemStack gun) {
        return gun.m_41782_() && gun.m_41783_().get("GunId") instanceof ResourceLocation id ? id : DefaultAssets.EMPTY_GUN_ID;
    }

    default ItemStack getAttachment(ItemStack gun, AttachmentType type) {
        return gun.m_41782_() && gun.m_41783_().get("Attachment" + type) instanceof ItemStack stack ? stack : ItemStack.f_41583_;
    }
}
