/*
 * Registers the ammo bag's sound events in one deferred register. Each goes through registerSound,
 * which pairs the "pointblank_ammobag" namespace with the given name. AmmoBagEntity plays deploy
 * on pickup, restock on each resupply, depleted when charges reach zero, and empty click when the
 * player holds no gun.
 */
package com.selvenia.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound registrations for the Ammo Bag mod.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
            ForgeRegistries.SOUND_EVENTS, "pointblank_ammobag"
    );

    public static final RegistryObject<SoundEvent> AMMO_BAG_DEPLOY = registerSound("ammo_bag_deploy");

    public static final RegistryObject<SoundEvent> AMMO_BAG_RESTOCK = registerSound("ammo_bag_restock");

    public static final RegistryObject<SoundEvent> AMMO_BAG_DEPLETED = registerSound("ammo_bag_depleted");
    
    // Empty click sound when trying to resupply without a gun
    public static final RegistryObject<SoundEvent> AMMO_BAG_EMPTY_CLICK = registerSound("ammo_bag_empty_click");

    /**
     * The supplier runs at registration time, not here, so the returned object cannot be read
     * until register has attached SOUND_EVENTS to the bus.
     */
    private static RegistryObject<SoundEvent> registerSound(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(
                new ResourceLocation("pointblank_ammobag", name)
        ));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
