/*
 * Marks a shape-shifting tool held by a player with haveUrn = 1 once that player wears a
 * qualifying urn in a Curios belt slot. It runs after the tool's hand tick procedure and only
 * while the tag still reads 0; nothing here sets the tag back to 0.
 */
package net.galrarix.sons_of_sins_curios.mixin;

import net.mcreator.sonsofsins.init.SonsOfSinsModItems;
import net.mcreator.sonsofsins.procedures.ShapeShiftingToolItemInHandTickProcedure;
import net.mcreator.sonsofsins.procedures.UrnPropertyValueProviderProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mixin(ShapeShiftingToolItemInHandTickProcedure.class)
public class ShapeShiftingToolItemInHandTickProcedureMixin {

    /**
     * The injection sits at TAIL without cancellation, so it adds to the original tick rather than
     * replacing it; remap is off so the name and descriptor are matched as written.
     */
    @Inject(method = "execute(Lnet/minecraft/world/level/LevelAccessor;Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)V",
            at = @At("TAIL"),
            remap = false)
    private static void checkCuriosBeltSlot(LevelAccessor world, Entity entity, ItemStack itemstack, CallbackInfo ci) {
        if (entity instanceof Player player) {
            // A missing tag or key reads as 0, so a fresh tool gets checked; once the value is 1,
            // the belt is no longer scanned on later ticks.
            if (itemstack.getOrCreateTag().getDouble("haveUrn") == 0) {
                CuriosApi.getCuriosInventory(player).ifPresent(curios ->
                        curios.getStacksHandler("belt").ifPresent(beltHandler -> {
                            IDynamicStackHandler stacks = beltHandler.getStacks();

                            for(int i = 0; i < stacks.getSlots(); ++i) {
                                ItemStack curioStack = stacks.getStackInSlot(i);

                                if (curioStack.getItem() == SonsOfSinsModItems.URN.get()) {
                                    // Only an urn whose provider returns exactly 1.0 counts, and
                                    // the loop stops at the first match.
                                    if (UrnPropertyValueProviderProcedure.execute(curioStack) == 1.0) {
                                        itemstack.getOrCreateTag().putDouble("haveUrn", 1);
                                        break;
                                    }
                                }
                            }
                        })
                );
            }
        }
    }
}
