// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }
    /**
     * Sends nothing; Minecraft counts players reached.
     */
    public int m_8767_(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return count; }
}
