// Point Blank API replacement.
package com.vicmatskiv.pointblank.item;

import java.util.List;
import net.minecraft.world.item.*;

// a gun named by its description, with its fire modes; the stack's tag "FireMode" holds the selected one's index
public class GunItem extends Item {
    private final List<FireModeInstance> fireModes;
    private final List<AmmoItem> compatibleAmmo;

    public GunItem(String name, List<FireModeInstance> fireModes, List<AmmoItem> compatibleAmmo) {
        super(new Item.Properties().m_41487_(1));
        descriptionId = name;
        this.fireModes = fireModes;
        this.compatibleAmmo = compatibleAmmo;
    }

    public static FireModeInstance getFireModeInstance(ItemStack gun) {
        return gun.m_41782_() && gun.m_41783_().m_128441_("FireMode") ? getFireModes(gun).get(gun.m_41783_().m_128451_("FireMode")) : null;
    }

    public static List<FireModeInstance> getFireModes(ItemStack gun) { return ((GunItem) gun.m_41720_()).fireModes; }
    public List<AmmoItem> getCompatibleAmmo() { return compatibleAmmo; }
}
