/*
 * Takes over the ether sword's on-hit procedure when the attacker wears a qualifying urn in a
 * Curios belt slot. For the first urn whose property provider returns 1.0, it may set the
 * isEmptying flag in the attacker's persistent data, shows particles and a sound, heals the
 * attacker, grants an advancement and then cancels the original procedure. The player tick hook
 * later reads that flag to remove ashes from the urn. Without such an urn the original procedure
 * runs unchanged.
 */
package net.galrarix.sons_of_sins_curios.mixin;

import net.mcreator.sonsofsins.init.SonsOfSinsModItems;
import net.mcreator.sonsofsins.init.SonsOfSinsModParticleTypes;
import net.mcreator.sonsofsins.procedures.EtherSwordLivingEntityIsHitWithToolProcedure;
import net.mcreator.sonsofsins.procedures.UrnPropertyValueProviderProcedure;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mixin(EtherSwordLivingEntityIsHitWithToolProcedure.class)
public class EtherSwordLivingEntityIsHitWithToolProcedureMixin {

    /**
     * The injection is cancellable so that ci.cancel() can skip the whole original body, and remap
     * is off so the method name and descriptor are matched exactly as written.
     */
    @Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false)
    private static void checkCuriosBeltSlot(LevelAccessor world, Entity sourceentity, CallbackInfo ci) {
        // Non-living sources, and entities with no Curios inventory or belt, fall through to the
        // original procedure with nothing done.
        if (sourceentity instanceof LivingEntity livingEntity && livingEntity.getHealth() <= livingEntity.getMaxHealth()) {
            CuriosApi.getCuriosInventory(livingEntity).ifPresent(curios ->
                    curios.getStacksHandler("belt").ifPresent(beltHandler -> {
                        IDynamicStackHandler stacks = beltHandler.getStacks();

                        for(int i = 0; i < stacks.getSlots(); ++i) {
                            ItemStack curioStack = stacks.getStackInSlot(i);

                            // Vérifier si l'item est l'urne ET qu'elle contient des cendres d'éther
                            if (curioStack.getItem() == SonsOfSinsModItems.URN.get()) {

                                // Only a provider value of exactly 1.0 triggers the effect; any
                                // other urn is passed over and the scan moves on to the next slot.
                                if (UrnPropertyValueProviderProcedure.execute(curioStack) == 1.0) {
                                    // Math.random() is uniform in [0, 1), so about three hits in
                                    // ten set the flag that makes the tick hook drain ashes.
                                    if (Math.random() < 0.3) {
                                        livingEntity.getPersistentData().putBoolean("isEmptying", true);
                                    }

                                    // Five particles go along the look direction at 0.5, 1.0, 1.5,
                                    // 2.0 and 2.5 blocks from a point 1.1 above the feet. With yaw
                                    // 0 and pitch 0 the X offset is 0 and the Z offset equals nb,
                                    // so the points run straight along +Z.
                                    double nb = 0.5;
                                    for (int index1 = 0; index1 < 5; index1++) {
                                        double yaw_rad = -1 * livingEntity.getYRot() * Math.PI / 180;
                                        double pitch_rad = -1 * livingEntity.getXRot() * Math.PI / 180;

                                        double raytraceX = livingEntity.getX() + nb * Math.cos(pitch_rad) * Math.sin(yaw_rad);
                                        double raytraceY = livingEntity.getY() + 1.1 + nb * Math.sin(pitch_rad);
                                        double raytraceZ = livingEntity.getZ() + nb * Math.cos(pitch_rad) * Math.cos(yaw_rad);
                                        // Particles are sent only through the server level, which
                                        // forwards them to nearby clients; a client-side call
                                        // draws nothing here.
                                        if (world instanceof ServerLevel _level) {
                                            _level.sendParticles(SonsOfSinsModParticleTypes.ETHER_SOUL.get(), raytraceX, raytraceY, raytraceZ, 1, 0.2, 0.2, 0.2, 0);
                                        }
                                        nb = nb + 0.5;
                                    }

                                    if (world instanceof Level level) {
                                        // The sound is looked up by registry name on every hit;
                                        // the server broadcasts it with no excluded player, and
                                        // the client plays it only locally.
                                        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("sons_of_sins:ether_scream"));
                                        if (!level.isClientSide()) {
                                            level.playSound(null, livingEntity.blockPosition(), sound, SoundSource.HOSTILE, 0.5F, 2F);
                                        } else {
                                            level.playLocalSound(livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(), sound, SoundSource.HOSTILE, 0.5F, 2F, false);
                                        }
                                    }

                                    // Mth.nextInt includes both bounds, so the heal is 1, 2 or 3
                                    // health points.
                                    livingEntity.heal(Mth.nextInt(livingEntity.getRandom(), 1, 3));

                                    if (livingEntity instanceof ServerPlayer player) {
                                        // A missing advancement comes back null and is skipped;
                                        // otherwise every remaining criterion is awarded, which
                                        // completes it.
                                        Advancement _adv = player.server.getAdvancements().getAdvancement(new ResourceLocation("sons_of_sins:a_heal_stick"));

                                        if (_adv != null) {
                                            AdvancementProgress _ap = player.getAdvancements().getOrStartProgress(_adv);
                                            if (!_ap.isDone()) {

                                                for (String criteria : _ap.getRemainingCriteria())
                                                    player.getAdvancements().award(_adv, criteria);
                                            }
                                        }
                                    }
                                    // Cancelling skips the original body; the return leaves the
                                    // belt lambda, so no later slot is checked.
                                    ci.cancel();
                                    return;
                                }
                            }
                        }
                    })
            );
        }
    }
}
