/*
 * Draws ammo bag entities with one AmmoBagModel and a fixed texture. The constructor builds the
 * model from the layer that ClientModEvents registers under AmmoBagModel.LAYER_LOCATION. Each
 * frame, the render method changes the pose stack, animates and draws the model, then restores the
 * pose and hands off to the base renderer.
 */
package com.selvenia.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.selvenia.entity.AmmoBagEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class AmmoBagRenderer extends EntityRenderer<AmmoBagEntity> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("pointblank_ammobag", "textures/entity/ammo_bag.png");

    private final AmmoBagModel model;

    public AmmoBagRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new AmmoBagModel(context.m_174023_(AmmoBagModel.LAYER_LOCATION));
        this.f_114477_ = 0.35f;
    }

    @Override
    public void m_7392_(AmmoBagEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // The turn is 180 minus the entity yaw, so a yaw of 90 gives a 90 degree turn and a yaw of
        // 0 gives 180.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - entityYaw));
        // Negating X and Y flips the model; the translation below runs in this flipped frame, so
        // its -1.5 moves the model 1.5 units the opposite way in the unflipped frame.
        poseStack.m_85841_(-1.0F, -1.0F, 1.0F);
        poseStack.m_85837_(0.0D, -1.5D, 0.0D);

        // Adding partialTicks to the tick count gives a fractional age, so the animation moves
        // smoothly between ticks.
        model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTicks, 0.0F, 0.0F);
        VertexConsumer vertexConsumer = buffer.m_6299_(model.m_103119_(m_5478_(entity)));
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
        // The base call runs after the pose is restored, so it never sees the bag's rotation, flip
        // or offset.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(AmmoBagEntity entity) {
        return TEXTURE;
    }
}
