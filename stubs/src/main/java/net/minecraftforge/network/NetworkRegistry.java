// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.network;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new HashMap<>();

    /**
     * Ignores version checks, unlike Forge's connection handshake.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        SimpleChannel channel = new SimpleChannel();
        CHANNELS.put(name, channel);
        return channel;
    }
}
