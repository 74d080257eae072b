/*
 * Registers the ammo bag item and a creative tab that lists it, using two deferred registers in
 * the same namespace. The tab's icon and contents call AMMO_BAG.get() only when the tab is built,
 * after items exist. register must attach both registers to the mod event bus before either
 * registry object is read.
 */
package com.selvenia.init;

import com.selvenia.item.AmmoBagItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Item registrations for the Ammo Bag mod.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
            ForgeRegistries.ITEMS, "pointblank_ammobag"
    );

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(
            Registries.f_279569_, "pointblank_ammobag"
    );

    public static final RegistryObject<Item> AMMO_BAG = ITEMS.register("ammo_bag",
            () -> new AmmoBagItem(new Item.Properties().m_41487_(16))
    );

    /**
     * The title is a translation key, so its text comes from the language files.
     */
    public static final RegistryObject<CreativeModeTab> AMMO_BAG_TAB = CREATIVE_MODE_TABS.register("pointblank_ammobag_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.pointblank_ammobag_tab"))
                    .m_257737_(() -> new ItemStack(AMMO_BAG.get()))
                    .m_257501_((parameters, output) -> {
                        // Stacks made here carry no "Charges" tag. AmmoBagEntity writes that tag
                        // only when a bag has fewer than its maximum charges, so a tagged bag will
                        // not stack with these.
                        output.m_246326_(AMMO_BAG.get());
                    })
                    .m_257652_()
    );

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
