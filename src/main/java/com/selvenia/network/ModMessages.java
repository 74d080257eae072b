/*
 * Sets up the mod's single network channel and its one client-to-server message. register must run
 * before sendToServer, because INSTANCE stays null until then. Each side accepts the other only
 * when the peer's protocol string equals "1", so a peer that reports a different string is
 * refused.
 */
package com.selvenia.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Network channel of the Ammo Bag mod.
 */
public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";

    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("pointblank_ammobag", "main"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        // Index 0 identifies this packet on the wire. The encoder and the decoding constructor
        // must read and write the fields in the same order.
        INSTANCE.registerMessage(0, ResupplyBagPacket.class,
                ResupplyBagPacket::toBytes,
                ResupplyBagPacket::new,
                ResupplyBagPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }
}
