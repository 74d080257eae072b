// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final String modId;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId) { this.modId = modId; }

    /**
     * The registry key is ignored, unlike Forge, which binds the entries to that registry.
     */
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registry, String modId) { return new DeferredRegister<>(modId); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> entry = new RegistryObject<>(new ResourceLocation(modId, name), factory);
        entries.add(entry);
        return entry;
    }

    // Forge creates the entries when the bus fires its registry event; here at once
    public void register(IEventBus bus) { entries.forEach(RegistryObject::create); }
}
