// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
    final ModelPart part;

    PartDefinition(ModelPart part) { this.part = part; }

    /**
     * Builds the part at once; Minecraft bakes it later.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose pose) {
        ModelPart child = new ModelPart(cubes.cubes, pose);
        part.children.put(name, child);
        return new PartDefinition(child);
    }
}
