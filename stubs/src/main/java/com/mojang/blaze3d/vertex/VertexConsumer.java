// Minecraft 1.20.1 stand-in (not rebuilt).
package com.mojang.blaze3d.vertex;

// rendering is not rebuilt: takes the corners of each box, in the pose's space
public interface VertexConsumer {
    /**
     * Only positions arrive; Minecraft's takes doubles plus color, texture, light, normal.
     */
    void vertex(float x, float y, float z);
}
