// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

// one world: a message sent to the server is encoded, decoded and handled with the client's player as sender
public class SimpleChannel {
    public final Map<Class<?>, Consumer<Object>> messages = new HashMap<>();

    /**
     * Index and direction are ignored here; Forge uses the index as the packet id.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        messages.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void sendToServer(Object message) { messages.get(message.getClass()).accept(message); }
}
