// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.client.renderer.entity;

import java.util.function.Function;
import net.minecraft.client.model.geom.*;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    /**
     * Only bakes layers, unlike Minecraft's fuller context.
     */
    record Context(Function<ModelLayerLocation, ModelPart> layers) {
        public ModelPart m_174023_(ModelLayerLocation layer) { return layers.apply(layer); }
    }
}
