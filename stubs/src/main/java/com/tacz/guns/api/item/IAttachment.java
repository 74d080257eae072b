// TaCZ API replacement.
package com.tacz.guns.api.item;

import com.tacz.guns.api.DefaultAssets;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// an attachment item; its stack's tag holds "AttachmentId"
public interface IAttachment {
    static IAttachment getIAttachmentOrNull(ItemStack stack) { return stack.m_41720_() instanceof IAttachment attachment ? attachment : null; }

    default ResourceLocation getAttachmentId(ItemStack attachment) {
        return attachment.m_41782_() && attachment.m_41783_().get("AttachmentId") instanceof ResourceLocation id ? id : DefaultAssets.EMPTY_ATTACHMENT_ID;
    }
}
