/*
 * Declares the mod's entity types in a deferred register under the "pointblank_ammobag" namespace;
 * its single entry builds the ammo bag type from the AmmoBagEntity constructor that takes a type
 * and a level. The type is created only after register attaches ENTITIES to the mod event bus, so
 * that call must come during setup, before AMMO_BAG.get() is read.
 */
package com.selvenia.init;

import com.selvenia.entity.AmmoBagEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity registrations for the Ammo Bag mod.
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(
            ForgeRegistries.ENTITY_TYPES, "pointblank_ammobag"
    );

    /**
     * The id string given to the builder matches this entry's registry name.
     */
    public static final RegistryObject<EntityType<AmmoBagEntity>> AMMO_BAG = ENTITIES.register("ammo_bag",
            () -> EntityType.Builder.<AmmoBagEntity>m_20704_(AmmoBagEntity::new, MobCategory.MISC)
                    .m_20699_(0.6f, 0.45f)
                    .m_20702_(10)
                    .m_20717_(2)
                    .m_20712_(new ResourceLocation("pointblank_ammobag", "ammo_bag").toString())
    );

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
