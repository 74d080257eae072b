// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.Vector3f;

// boxes in pixels {x1, y1, z1, x2, y2, z2} and children; rendering hands on each box's two corners
public class ModelPart {
    private final List<float[]> cubes;
    private final PartPose pose;
    public final Map<String, ModelPart> children = new LinkedHashMap<>();

    public ModelPart(List<float[]> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }

    /**
     * A missing child gives null here, unlike Minecraft, which throws.
     */
    public ModelPart m_171324_(String name) { return children.get(name); }

    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85837_(pose.x() / 16, pose.y() / 16, pose.z() / 16);
        for (float[] cube : cubes) {
            // Only two corner vertices per box are emitted, and light, overlay and colour are
            // ignored, unlike Minecraft, which draws lit, tinted faces.
            for (int i = 0; i < 6; i += 3) {
                Vector3f corner = poseStack.poses.peek().transformPosition(cube[i] / 16, cube[i + 1] / 16, cube[i + 2] / 16, new Vector3f());
                consumer.vertex(corner.x, corner.y, corner.z);
            }
        }
        children.values().forEach(child -> child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha));
        poseStack.m_85849_();
    }
}
