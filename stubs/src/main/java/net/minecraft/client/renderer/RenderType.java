// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/**
 * Texture only, unlike Minecraft's.
 */
public record RenderType(ResourceLocation texture) {
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType(texture); }
}
