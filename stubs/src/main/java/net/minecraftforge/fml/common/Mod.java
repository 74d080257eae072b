// Forge 47 stand-in (not rebuilt).
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

/**
 * Not kept at runtime, unlike Forge's.
 */
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
        Bus bus();
        Dist value();
        enum Bus { FORGE, MOD }
    }
}
