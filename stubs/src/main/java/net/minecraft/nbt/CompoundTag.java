// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
    public boolean m_128441_(String key) { return containsKey(key); }
    /**
     * Ignores non-Integer numbers, unlike Minecraft.
     */
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public void m_128405_(String key, int value) { put(key, value); }
}
