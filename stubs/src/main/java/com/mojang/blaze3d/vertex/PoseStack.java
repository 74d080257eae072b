// Minecraft 1.20.1 stand-in (not rebuilt).
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    /**
     * Holds pose matrices only; Minecraft's entries also carry normals.
     */
    public final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }
    public void m_85849_() { poses.pop(); }
    public void m_85837_(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }
    public void m_85841_(float x, float y, float z) { poses.peek().scale(x, y, z); }
    public void m_252781_(Quaternionf rotation) { poses.peek().rotate(rotation); }
}
