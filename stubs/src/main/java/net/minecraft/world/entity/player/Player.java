// Minecraft 1.20.1 stand-in (not rebuilt).
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private ItemStack offhand = ItemStack.f_41583_;
    public final AbstractContainerMenu f_36096_ = new AbstractContainerMenu(), f_36095_ = f_36096_;
    public final List<Stat<?>> stats = new ArrayList<>();
    public Component actionBar;
    public InteractionHand swingingArm;

    public Player(Level level, String name) { super(EntityType.f_20532_, level); this.name = name; }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public ItemStack m_21205_() { return inventory.m_36056_(); }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? m_21205_() : offhand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.f_35977_, stack);
        else offhand = stack;
    }

    /**
     * Ignores the flag and drops at the feet with no throw, unlike Minecraft, which tosses the
     * item from near eye height.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean randomly) { return m_19983_(stack); }
    public void m_36246_(Stat<?> stat) { stats.add(stat); }
    public void m_5661_(Component message, boolean overlay) { if (overlay) actionBar = message; }
    public Component m_7755_() { return Component.m_237113_(name); }
    public void m_6674_(InteractionHand hand) { swingingArm = hand; }
    /**
     * Fixed whatever the pose, unlike Minecraft, where crouching lowers it.
     */
    @Override public float m_20192_() { return 1.62f; }
}
