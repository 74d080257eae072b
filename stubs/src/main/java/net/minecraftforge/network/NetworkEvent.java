// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.network;

import net.minecraft.world.entity.player.Player;

public class NetworkEvent {
    public record Context(Player getSender) {
        /**
         * Runs now, unlike Forge's queued work.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
