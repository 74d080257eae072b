package com.selvenia.entity;

import com.selvenia.PointBlankAmmoBagMod;
import com.selvenia.compat.GunCompat;
import com.selvenia.compat.GunResupplyResult;
import com.selvenia.init.ModEntities;
import com.selvenia.init.ModItems;
import com.selvenia.init.ModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

/**
 * Ammo bag entity placed in the world.
 * Right-click while holding a gun to restock ammo.
 * Sneak + right-click or attack to pick up the bag.
 */
public class AmmoBagEntity extends Entity {

    /**
     * Only bags below this count have a "Charges" tag written onto their item. Every pickup and
     * drop path below leaves a full bag's item untagged.
     */
    public static final int MAX_CHARGES = 4;

    /**
     * The count is held in synched entity data rather than a plain field. The accessor is
     * registered once per class, which is why it is static.
     */
    private static final EntityDataAccessor<Integer> CHARGES = SynchedEntityData.m_135353_(
            AmmoBagEntity.class, EntityDataSerializers.f_135028_
    );

    public AmmoBagEntity(EntityType<? extends AmmoBagEntity> type, Level level) {
        super(type, level);
        this.f_19850_ = true;
    }

    public AmmoBagEntity(Level level, double x, double y, double z) {
        this(ModEntities.AMMO_BAG.get(), level);
        this.m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(CHARGES, MAX_CHARGES);
    }

    public int getCharges() {
        return this.f_19804_.m_135370_(CHARGES);
    }

    public void setCharges(int charges) {
        // Negative values are clamped to 0 so a bag never shows fewer than zero charges. There is
        // no upper clamp, so a loaded value above MAX_CHARGES is kept as is.
        this.f_19804_.m_135381_(CHARGES, Math.max(0, charges));
    }

    @Override
    public boolean m_6087_() {
        return !this.m_213877_();
    }

    @Override
    public boolean m_5829_() {
        return true;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Apply simple gravity
        if (!this.m_20068_()) {
            // Each tick 0.04 is subtracted from the vertical velocity before the move.
            this.m_20256_(this.m_20184_().m_82520_(0, -0.04, 0));
        }

        // Simple physics - bag hits ground and stays
        this.m_6478_(MoverType.SELF, this.m_20184_());

        // Slow down and stop near ground
        float friction = 0.98f;
        if (this.m_20096_()) {
            // On the ground the horizontal speed is halved each tick and the vertical speed is
            // zeroed, so the bag settles; for example 0.2 becomes 0.1, then 0.05.
            friction = 0.5f;
            this.m_20256_(this.m_20184_().m_82542_(friction, 0, friction));
        } else {
            // In the air both horizontal and vertical speed keep 0.98 of their value per tick.
            this.m_20256_(this.m_20184_().m_82542_(friction, 0.98, friction));
        }
    }

    // Cooldown between resupplies
    private long lastResupplyGameTime = -100;

    @Override
    public InteractionResult m_7111_(Player player, Vec3 hitPos, InteractionHand hand) {
        // Only handle main hand to prevent duplicate interactions
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        
        // Sneak + right-click = pick up the bag
        if (player.m_6144_()) {
            return retrieveBag(player);
        }

        // Normal right-click = resupply if holding a gun
        return performResupply(player);
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Same handling for plain entity interaction
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }
        
        if (player.m_6144_()) {
            return retrieveBag(player);
        }
        return performResupply(player);
    }
    
    /**
     * Safely give an item to the player - checks if hand slot is empty first.
     */
    private void giveItemToPlayer(Player player, ItemStack stack) {
        // Empty stacks are dropped here so they never occupy the hand.
        if (stack.m_41619_()) return;
        
        // Check if player's main hand is empty
        if (player.m_21205_().m_41619_()) {
            // Hand is free - put it there
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
        } else {
            // Hand is full - add to inventory
            if (!player.m_150109_().m_36054_(stack)) {
                // Inventory full - drop at player's feet
                player.m_36176_(stack, false);
            }
        }
        
        // Force menu slot sync since we're outside the menu
        player.f_36096_.m_38946_();
        player.f_36095_.m_38946_();
    }

    /**
     * Retrieve the ammo bag and return it to the player's inventory.
     */
    public InteractionResult retrieveBag(Player player) {
        if (this.m_213877_()) {
            return InteractionResult.PASS;
        }

        // Items, sounds and removal happen only on the server side; the client just returns a
        // result.
        if (!this.m_9236_().f_46443_) {
            // Create item with current charges preserved
            int currentCharges = getCharges();
            // A bag at 0 charges gives nothing back and is only removed.
            if (currentCharges > 0) {
                ItemStack bagItem = new ItemStack(ModItems.AMMO_BAG.get());
                // Store charges in item NBT if less than max
                if (currentCharges < MAX_CHARGES) {
                    bagItem.m_41784_().m_128405_("Charges", currentCharges);
                }
                // Use safe give method
                giveItemToPlayer(player, bagItem);
                
                // Play pickup sound
                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                        ModSounds.AMMO_BAG_DEPLOY.get(), SoundSource.PLAYERS, 0.9f, 1.2f);
                
                // Show message to player
                Component msg = Component.m_237110_(
                        "message.pointblank_ammobag.retrieved", currentCharges, MAX_CHARGES)
                        .m_130940_(ChatFormatting.AQUA);
                player.m_5661_(msg, true);
            }
            
            // Particle effect 
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                serverLevel.m_8767_(ParticleTypes.f_123759_,
                        this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(),
                        8, 0.15, 0.1, 0.15, 0.05);
            }
            
            this.m_146870_();
        }

        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    /**
     * Perform resupply when player right-clicks with a gun.
     */
    public InteractionResult performResupply(Player player) {
        if (this.m_213877_()) {
            return InteractionResult.PASS;
        }

        ItemStack heldItem = player.m_21205_();

        // Check if player is holding a gun
        if (GunCompat.isGun(heldItem)) {
            if (!this.m_9236_().f_46443_) {
                // Cooldown check - prevent rapid consumption
                long currentGameTime = this.m_9236_().m_46467_();
                // The field starts at -100, so the first use passes at any game time of 0 or more:
                // 0 - (-100) = 100, which is at least 8. The time is not saved, so the cooldown
                // resets after reload. It is per bag, not per player.
                if (currentGameTime - lastResupplyGameTime < 8) { // 8 tick cooldown
                    return InteractionResult.m_19078_(false);
                }
                
                GunResupplyResult result = GunCompat.getAmmoForGun(heldItem, player);

                // A null result and an empty stack list are handled alike: the unknown-ammo
                // message is shown, no charge is used and the cooldown is not started.
                if (result != null && !result.getAmmoStacks().isEmpty()) {
                    // Calculate total ammo
                    int totalAmmo = result.getTotalAmount();

                    // Give ammo to player
                    for (ItemStack ammoStack : result.getAmmoStacks()) {
                        // Copies are inserted so the stacks held by the result are not changed. If
                        // the insert reports failure, the copy is dropped at the player instead.
                        ItemStack copy = ammoStack.m_41777_();
                        if (!player.m_150109_().m_36054_(copy)) {
                            player.m_36176_(copy, false);
                        }
                    }

                    // Force menu sync immediately since we're modifying player inventory outside of menu
                    player.f_36096_.m_38946_();
                    player.f_36095_.m_38946_();

                    // Play effects
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            ModSounds.AMMO_BAG_RESTOCK.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

                    // Spawn particles
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(ParticleTypes.f_123797_,
                                this.m_20185_(), this.m_20186_() + 0.25, this.m_20189_(),
                                12, 0.25, 0.15, 0.25, 0.1);
                    }

                    // Reduce charges
                    int newCharges = getCharges() - 1;
                    setCharges(newCharges);
                    // Only a successful resupply sets the time, so failed or blocked clicks never
                    // extend the cooldown.
                    lastResupplyGameTime = currentGameTime;

                    // Show message to player (action bar)
                    Component message = Component.m_237110_(
                            "message.pointblank_ammobag.received_ammo",
                            result.getDisplayName(),
                            totalAmmo,
                            newCharges,
                            MAX_CHARGES
                    ).m_130940_(ChatFormatting.GREEN);
                    player.m_5661_(message, true);
                    
                    // Log for debugging
                    PointBlankAmmoBagMod.LOGGER.info("Resupplied player {} with {}x {}, remaining charges: {}",
                            player.m_7755_().getString(), totalAmmo, result.getCaliberName(), newCharges);

                    // Check if depleted
                    if (newCharges <= 0) {
                        // Play depleted sound
                        this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                ModSounds.AMMO_BAG_DEPLETED.get(), SoundSource.BLOCKS, 1.0f, 1.0f);

                        // Big particle burst on depletion
                        if (this.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123759_,
                                    this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(),
                                    15, 0.25, 0.15, 0.25, 0.05);
                            serverLevel.m_8767_(ParticleTypes.f_123762_,
                                    this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(),
                                    10, 0.2, 0.1, 0.2, 0.02);
                        }
                        // Removal follows the depletion effects, which use this entity's position.
                        this.m_146870_();
                    }
                } else {
                    // Unknown gun - no ammo found
                    Component ammoError = Component.m_237115_(
                            "message.pointblank_ammobag.unknown_ammo")
                            .m_130940_(ChatFormatting.RED);
                    player.m_5661_(ammoError, true);
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }

        // Not holding a gun - play subtle click and show hint
        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    ModSounds.AMMO_BAG_EMPTY_CLICK.get(), SoundSource.PLAYERS, 0.8f, 1.2f);
            Component hint = Component.m_237115_("message.pointblank_ammobag.need_gun")
                    .m_130940_(ChatFormatting.YELLOW);
            player.m_5661_(hint, true);
        }
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (this.m_6673_(source) || this.m_213877_()) {
            return false;
        }

        // Explosions and indirect damage don't break it
        if (source.m_269533_(DamageTypeTags.f_268524_)
                || (source.m_7640_() != null && source.m_7640_() != source.m_7639_())) {
            return false;
        }

        // If attacked by a player, proper pickup
        if (source.m_7639_() instanceof Player player) {
            if (!this.m_9236_().f_46443_) {
                // Drop the item
                int currentCharges = getCharges();
                if (currentCharges > 0) {
                    ItemStack bagItem = new ItemStack(ModItems.AMMO_BAG.get());
                    if (currentCharges < MAX_CHARGES) {
                        bagItem.m_41784_().m_128405_("Charges", currentCharges);
                    }
                    // Use safe give method
                    giveItemToPlayer(player, bagItem);
                    
                    this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            ModSounds.AMMO_BAG_DEPLOY.get(), SoundSource.PLAYERS, 0.9f, 1.2f);
                }
                if (this.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123759_,
                            this.m_20185_(), this.m_20186_() + 0.2, this.m_20189_(),
                            8, 0.15, 0.1, 0.15, 0.05);
                }
                this.m_146870_();
            }
            // True is returned on both sides, but only the server gives an item and removes the
            // bag.
            return true;
        }

        // For non-player damage, just break and drop based on charges
        if (!this.m_9236_().f_46443_) {
            int charges = getCharges();
            if (charges > 0) {
                ItemStack bagItem = new ItemStack(ModItems.AMMO_BAG.get());
                if (charges < MAX_CHARGES) {
                    bagItem.m_41784_().m_128405_("Charges", charges);
                }
                // Unlike the player path, a dropped bag lands at the entity's position and does
                // not go to anyone's inventory.
                this.m_19983_(bagItem);
            }
            this.m_146870_();
        }
        return true;
    }

    @Override
    public ItemStack m_142340_() {
        // Preserve charges when picked
        ItemStack stack = new ItemStack(ModItems.AMMO_BAG.get());
        int currentCharges = getCharges();
        // Unlike the pickup paths, this builds an item even at 0 charges and then writes "Charges"
        // 0.
        if (currentCharges < MAX_CHARGES) {
            stack.m_41784_().m_128405_("Charges", currentCharges);
        }
        return stack;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // A save without the tag keeps the MAX_CHARGES value set for CHARGES at creation. A saved
        // negative value is clamped to 0 by setCharges.
        if (tag.m_128441_("Charges")) {
            setCharges(tag.m_128451_("Charges"));
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // The entity always saves its count, even when full, while items only carry it below
        // MAX_CHARGES.
        tag.m_128405_("Charges", getCharges());
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
