// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    /**
     * Matches on the item alone, unlike Minecraft, which also compares tags.
     */
    public boolean m_36063_(ItemStack stack) { return f_35974_.stream().anyMatch(s -> !s.m_41619_() && s.m_41720_() == stack.m_41720_()); }

    // merges into equal stacks up to their max size, then fills empty slots; false when some is left
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack slot : f_35974_) if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) moveInto(stack, slot);
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (!f_35974_.get(i).m_41619_()) continue;
            ItemStack slot = stack.m_41777_();
            slot.m_41764_(0);
            f_35974_.set(i, slot);
            moveInto(stack, slot);
        }
        return stack.m_41619_();
    }

    private static void moveInto(ItemStack from, ItemStack to) {
        int moved = Math.min(from.m_41613_(), to.m_41741_() - to.m_41613_());
        to.m_41764_(to.m_41613_() + moved);
        from.m_41774_(moved);
    }
}
