// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Builds its own value in create() and sets Item description ids, which real Forge does during
 * registration and in Item.
 */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final Supplier<? extends T> factory;
    private T value;

    RegistryObject(ResourceLocation id, Supplier<? extends T> factory) { this.id = id; this.factory = factory; }

    void create() {
        value = factory.get();
        if (value instanceof Item item) item.descriptionId = "item." + id.namespace() + "." + id.path();
    }

    public T get() { return Objects.requireNonNull(value, () -> "Registry Object not present: " + id); }
    public ResourceLocation getId() { return id; }
}
