// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * Holds unnamed registry keys; in Forge, ITEMS is an IForgeRegistry.
 */
public class ForgeRegistries {
    public static final ResourceKey<Registry<Item>> ITEMS = new ResourceKey<>();
    public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = new ResourceKey<>();
    public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = new ResourceKey<>();
}
