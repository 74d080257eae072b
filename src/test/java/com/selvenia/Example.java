package com.selvenia;

import com.selvenia.client.ClientModEvents;
import com.selvenia.entity.AmmoBagEntity;
import com.selvenia.init.ModItems;
import com.vicmatskiv.pointblank.item.AmmoItem;
import com.vicmatskiv.pointblank.item.FireModeInstance;
import com.vicmatskiv.pointblank.item.GunItem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The host's part, what Forge would do, written once for the example and the tests; then a short round:
 * place a bag, right-click it with a Point Blank gun, sneak-right-click to take it back.
 */
public class Example {
    /**
     * Static so tests can read what the handlers registered into these events.
     */
    public static final EntityRenderersEvent.RegisterLayerDefinitions LAYERS = new EntityRenderersEvent.RegisterLayerDefinitions();
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS = new EntityRenderersEvent.RegisterRenderers();
    public static final BlockPos GROUND = new BlockPos(0, 64, 0);
    /**
     * Every test class calls load(); the flag keeps the mod from being built and its handlers
     * registered more than once per JVM.
     */
    private static boolean loaded;

    /** Loads the mod once per JVM, as Forge does. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        // The mod and both gun mods are listed before the mod is constructed.
        ModList.get().mods.addAll(List.of("pointblank_ammobag", "pointblank", "tacz"));
        new PointBlankAmmoBagMod();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Handlers are registered before LAYERS and RENDERERS are posted, so they receive them.
        modBus.register(ClientModEvents.ModBusEvents.class);
        MinecraftForge.EVENT_BUS.register(ClientModEvents.ForgeBusEvents.class);
        modBus.post(LAYERS);
        modBus.post(RENDERERS);
    }

    /** A world with a full block at GROUND and the client's player 2 blocks north of it, eyes level with a bag on it. */
    public static Player player() {
        load();
        // A fresh level per call, so worlds never share blocks or entities.
        ServerLevel level = new ServerLevel();
        level.blocks.put(GROUND, new BlockState(new AABB(0, 0, 0, 1, 1, 1)));
        Player player = new Player(level, "Steve");
        // z −1.5 is 2 blocks north of the bag at z 0.5; eyes at 63.58 + 1.62 = 65.2 are within the
        // bag's height span of 65 to 65.45.
        player.m_6034_(0.5, 63.58, -1.5);
        // Client handlers read the player and level from the Minecraft instance.
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91074_ = player;
        mc.f_91073_ = level;
        return player;
    }

    /** The player uses an ammo bag on a face of GROUND; returns the placed bag. */
    public static AmmoBagEntity place(Player player, ItemStack bagItem, Direction face) {
        player.m_21008_(InteractionHand.MAIN_HAND, bagItem);
        // The hit point is the top centre of GROUND for every face; only the face changes.
        ModItems.AMMO_BAG.get().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65, 0.5), face, GROUND, false)));
        // Assumes the placement just appended the bag as the last entity.
        return (AmmoBagEntity) player.m_9236_().entities.get(player.m_9236_().entities.size() - 1);
    }

    public static ItemStack pointBlankGun(AmmoItem ammo, int capacity) {
        return new ItemStack(new GunItem("pistol", List.of(new FireModeInstance(ammo, List.of(), capacity)), List.of()));
    }

    /** The right mouse button pressed, as the client posts it. */
    public static boolean rightClick() {
        // GLFW button 1 is the right button and action 1 is a press; post returns true when a
        // handler cancels the event, meaning the click was taken.
        return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(1, 1));
    }

    public static void main(String[] args) throws InterruptedException {
        Player player = player();
        place(player, new ItemStack(ModItems.AMMO_BAG.get()), Direction.UP);
        player.m_21008_(InteractionHand.MAIN_HAND, pointBlankGun(new AmmoItem("9mm", 0), 30));

        rightClick();
        report(player);
        // Waits past the client's 250 ms pause after a send so the second click is not ignored.
        Thread.sleep(300);
        // Sneaking makes the second click pick the bag up.
        player.m_20260_(true);
        rightClick();
        report(player);
    }

    private static void report(Player player) {
        System.out.println(player.actionBar.getString());
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (!stack.m_41619_()) System.out.println("  " + stack.m_41613_() + "x " + stack.m_41720_().m_41466_().getString());
        }
    }
}
