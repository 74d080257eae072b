// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.client.model.geom.builders;

import java.util.List;
import net.minecraft.client.model.geom.*;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(new ModelPart(List.of(), PartPose.f_171404_));

    public PartDefinition m_171576_() { return root; }
}
