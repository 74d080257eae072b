// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
    /**
     * Sends nothing here, unlike Minecraft, which sends changed slots to the client.
     */
    public void m_38946_() {}
}
