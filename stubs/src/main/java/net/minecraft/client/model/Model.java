// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * Render type comes from the texture only; Minecraft applies a constructor-given function.
 */
public abstract class Model {
    public RenderType m_103119_(ResourceLocation texture) { return RenderType.m_110458_(texture); }
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha);
}
