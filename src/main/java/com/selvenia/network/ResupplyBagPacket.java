/*
 * A client-to-server message holding a bag's entity id and a sneak flag. Its wire form is a 4-byte
 * int followed by one boolean byte, 5 bytes in all. toBytes writes that form and the buffer
 * constructor reads it back in the same order.
 */
package com.selvenia.network;

import com.selvenia.entity.AmmoBagEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → server: the player right-clicked an ammo bag while holding a gun.
 * Sneaking retrieves the bag, otherwise it resupplies the player.
 */
public class ResupplyBagPacket {
    private final int entityId;
    private final boolean isShiftDown;

    public ResupplyBagPacket(int entityId, boolean isShiftDown) {
        this.entityId = entityId;
        this.isShiftDown = isShiftDown;
    }

    public ResupplyBagPacket(FriendlyByteBuf buf) {
        this(buf.readInt(), buf.readBoolean());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeBoolean(isShiftDown);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The lookup and the bag actions are queued for the server's main thread; they do not run
        // on the network thread that decoded the packet.
        context.enqueueWork(() -> {
            Player player = context.getSender();
            // Without a sending player there is no level to search, so the queued work ends with
            // no effect.
            if (player == null) return;

            Entity entity = player.m_9236_().m_6815_(entityId);
            // If the id no longer names an entity, or names one that is not an ammo bag, the
            // packet is ignored.
            if (entity instanceof AmmoBagEntity bag) {
                if (isShiftDown) {
                    bag.retrieveBag(player);
                } else {
                    bag.performResupply(player);
                }
            }
        });
        // The packet is marked handled at once, before the queued work has run.
        context.setPacketHandled(true);
    }
}
