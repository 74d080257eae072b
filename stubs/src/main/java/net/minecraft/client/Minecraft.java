// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

// one world: the client's player and level are the server's too
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player f_91074_;
    public Level f_91073_;
    public Object f_91080_;
    public Entity f_91076_;
    public HitResult f_91077_;

    public static Minecraft m_91087_() { return INSTANCE; }
}
