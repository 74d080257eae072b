/*
 * Builds and draws the client-side model of the placed bag. createBodyLayer defines one part named
 * "bag" with three boxes on a 64×32 texture. The constructor takes the baked root and keeps that
 * part, found by the same name. Rendering draws the part with the caller's pose, light, overlay
 * and colour. The name "bag" links the layer definition to the constructor's lookup, so renaming
 * it in only one place leaves the model without its part.
 */
package com.selvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.selvenia.entity.AmmoBagEntity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Model of the placed ammo bag: a body, its flap and a front pocket, 0.6 × 0.45 blocks.
 */
public class AmmoBagModel extends EntityModel<AmmoBagEntity> {

    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            new ResourceLocation("pointblank_ammobag", "ammo_bag"), "main");

    private final ModelPart bag;

    public AmmoBagModel(ModelPart root) {
        this.bag = root.m_171324_("bag");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Offsets (0,0), (0,12) and (0,20) place each box's texture further down the sheet. The
        // flap spans y -7.2 to -6, so it rests on the body's -6 face, and the body runs from -6 to
        // 0. The pocket spans z -4 to -3, so it stands 1 pixel in front of the body's -3 face.
        root.m_171599_("bag", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171481_(-4.8F, -6.0F, -3.0F, 9.6F, 6.0F, 6.0F)
                        .m_171514_(0, 12).m_171481_(-4.8F, -7.2F, -3.0F, 9.6F, 1.2F, 6.0F)
                        .m_171514_(0, 20).m_171481_(-3.0F, -4.5F, -4.0F, 6.0F, 3.0F, 1.0F),
                PartPose.m_171419_(0.0F, 24.0F, 0.0F));

        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    /**
     * The method is left empty, so nothing animates: the bag keeps the pose from createBodyLayer
     * whatever the entity's state.
     */
    @Override
    public void m_6973_(AmmoBagEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    /**
     * Renders only the stored bag part, with its boxes and any children, and passes on the given
     * light, overlay and colour.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        bag.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
