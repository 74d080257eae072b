/*
 * Forge builds this class when it loads the mod. The constructor takes the mod event bus from the
 * loading context and passes it to the item, entity and sound registrars. It then opens the
 * network channel, which is set up directly and does not go through the bus.
 */
package com.selvenia;

import com.selvenia.init.ModEntities;
import com.selvenia.init.ModItems;
import com.selvenia.init.ModSounds;
import com.selvenia.network.ModMessages;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point of the Ammo Bag mod: registers its items, entities, sounds and network channel.
 */
@Mod("pointblank_ammobag")
public class PointBlankAmmoBagMod {

    public static final Logger LOGGER = LoggerFactory.getLogger(PointBlankAmmoBagMod.class);

    public PointBlankAmmoBagMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModMessages.register();
    }
}
