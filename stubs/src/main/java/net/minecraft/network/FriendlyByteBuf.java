// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed 256 bytes; Minecraft's buffer grows.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(256);
    private int readIndex;

    public void writeInt(int value) { bytes.putInt(value); }
    public void writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); }
    public int readInt() { readIndex += 4; return bytes.getInt(readIndex - 4); }
    public boolean readBoolean() { return bytes.get(readIndex++) != 0; }
}
