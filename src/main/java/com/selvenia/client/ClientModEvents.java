/*
 * Hooks the ammo bag into the client. One subscriber, on the mod bus, registers the bag's model
 * layer and renderer. The other, on the Forge bus, listens for use input and checks whether the
 * player holds a gun recognised by GunCompat and is aiming at a bag. If so, it sends a
 * ResupplyBagPacket with the bag's id and the sneak state, and cancels the input so the gun's own
 * use action does not run. The two input handlers share one timestamp that throttles resupply
 * requests.
 */
package com.selvenia.client;

import com.selvenia.compat.GunCompat;
import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.ModEntities;
import com.selvenia.network.ModMessages;
import com.selvenia.network.ResupplyBagPacket;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ClientModEvents {

    @Mod.EventBusSubscriber(modid = "pointblank_ammobag", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(AmmoBagModel.LAYER_LOCATION, AmmoBagModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.AMMO_BAG.get(), AmmoBagRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = "pointblank_ammobag", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeBusEvents {

        /**
         * Set only when a packet is sent; tryInteractWithBag compares it to the current time to
         * throttle requests.
         */
        private static long lastInteractTime = 0;

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
            // Only the use-item action is handled; attack and pick actions pass through unchanged.
            if (!event.isUseItem()) return;
            Minecraft mc = Minecraft.m_91087_();
            // Input passes through untouched unless the first two client fields are set and the
            // third is null.
            if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91080_ != null) return;

            if (tryInteractWithBag(mc)) {
                event.setCanceled(true);
                // Hand swinging is turned off on the cancelled event, because tryInteractWithBag
                // already runs its own main-hand action when it succeeds.
                event.setSwingHand(false);
            }
        }

        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onMouseButton(InputEvent.MouseButton.Pre event) {
            // Only one button and action pair is handled; every other mouse event passes through.
            if (event.getButton() != 1 || event.getAction() != 1) return;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91073_ == null || mc.f_91080_ != null) return;

            if (tryInteractWithBag(mc)) {
                event.setCanceled(true);
            }
        }

        private static boolean tryInteractWithBag(Minecraft mc) {
            long now = System.currentTimeMillis();
            // A request within 250 ms of the last one still returns true, so the input stays
            // cancelled but no second packet is sent; this covers one click that reaches both
            // handlers.
            if (now - lastInteractTime < 250) return true;

            ItemStack held = mc.f_91074_.m_21205_();
            if (GunCompat.isGun(held)) {
                AmmoBagEntity targetBag = getTargetedAmmoBag(mc, 4.5D);

                if (targetBag != null) {
                    // The timestamp is updated only on success, so looking at a bag without a gun,
                    // or holding a gun away from any bag, never starts the throttle.
                    lastInteractTime = now;
                    boolean isShiftDown = mc.f_91074_.m_6144_();

                    // Send networking packet to server
                    ModMessages.sendToServer(new ResupplyBagPacket(targetBag.m_19879_(), isShiftDown));
                    
                    mc.f_91074_.m_6674_(InteractionHand.MAIN_HAND);
                    return true;
                }
            }
            return false;
        }

        private static AmmoBagEntity getTargetedAmmoBag(Minecraft mc, double maxDist) {
            if (mc.f_91074_ == null || mc.f_91073_ == null) return null;

            // A bag already stored on the client is used first, then the entity in the current hit
            // result, and only if neither is a live bag does the code cast a ray of its own.
            if (mc.f_91076_ instanceof AmmoBagEntity bag && !bag.m_213877_()) {
                return bag;
            }

            if (mc.f_91077_ instanceof EntityHitResult entityHit) {
                if (entityHit.m_82443_() instanceof AmmoBagEntity hitBag && !hitBag.m_213877_()) {
                    return hitBag;
                }
            }

            Vec3 eye = mc.f_91074_.m_146892_();
            Vec3 view = mc.f_91074_.m_20252_(1.0F);
            Vec3 reach = eye.m_82549_(view.m_82490_(maxDist));

            // The ray is clipped against block colliders, ignoring fluids, so a bag behind a wall
            // cannot be picked.
            BlockHitResult blockHit = mc.f_91073_.m_45547_(new ClipContext(
                    eye,
                    reach,
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    mc.f_91074_
            ));

            if (blockHit.m_6662_() != HitResult.Type.MISS) {
                reach = blockHit.m_82450_();
            }

            // Example: with maxDist 4.5 and a wall 3 blocks ahead, actualDist is 3, the box is the
            // player's box swept 3 blocks along the view and grown by 1, and closestDist starts at
            // 9.
            double actualDist = eye.m_82554_(reach);
            AABB searchBox = mc.f_91074_.m_20191_()
                    .m_82369_(view.m_82490_(actualDist))
                    .m_82400_(1.0D);

            List<AmmoBagEntity> bags = mc.f_91073_.m_6443_(AmmoBagEntity.class, searchBox, b -> !b.m_213877_());
            AmmoBagEntity closestBag = null;
            // Squared distances are compared, and starting at actualDist squared means only a hit
            // inside the clipped segment can win.
            double closestDist = actualDist * actualDist;

            for (AmmoBagEntity bagInRange : bags) {
                // Growing each bag's box by 0.15 makes small bags easier to hit; the nearest
                // intersection point decides which bag is returned.
                AABB aabb = bagInRange.m_20191_().m_82400_(0.15D);
                Optional<Vec3> hit = aabb.m_82371_(eye, reach);
                if (hit.isPresent()) {
                    double dist = eye.m_82557_(hit.get());
                    if (dist < closestDist) {
                        closestDist = dist;
                        closestBag = bagInRange;
                    }
                }
            }

            return closestBag;
        }
    }
}
