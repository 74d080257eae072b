// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    private final int maxStackSize;
    public String descriptionId;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }

    /**
     * descriptionId stays null unless set, unlike Minecraft, which derives it from the item's
     * registry name.
     */
    public Component m_41466_() { return Component.m_237115_(descriptionId); }
    public int getMaxStackSize(ItemStack stack) { return maxStackSize; }
    public boolean m_142522_(ItemStack stack) { return false; }
    public int m_142158_(ItemStack stack) { return 0; }
    public int m_142159_(ItemStack stack) { return 0; }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    /**
     * Returns null, unlike Minecraft, which passes for plain items.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return null; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        private int maxStackSize = 64;
        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}
