/*
 * Runs after the urn procedure's execute returns and looks through the entity's Curios belt slots
 * for an urn. While the entity's persistent isEmptying flag is true, it lowers the first ether ash
 * stack found in the urn's first nine inner slots by up to two. It then clears the flag, so each
 * request empties one stack once and later belt urns are skipped.
 */
package net.galrarix.sons_of_sins_curios.mixin;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.sonsofsins.init.SonsOfSinsModItems;
import net.mcreator.sonsofsins.procedures.UrnItemInInventoryTickProcedure;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

/**
 * Injected at TAIL, so this runs after the procedure's own body with the same arguments; the
 * itemstack argument is never read here.
 */
@Mixin(UrnItemInInventoryTickProcedure.class)
public class UrnItemInInventoryTickProcedureMixin {

    // Applies the urn's emptying step to an urn worn in a Curios belt slot.
    @Inject(method = "execute(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/item/ItemStack;)V",
            at = @At("TAIL"), remap = false)
    private static void checkCuriosBeltSlot(Entity entity, ItemStack itemstack, CallbackInfo ci) {
        // Curios inventories are looked up per LivingEntity, so any other entity returns at once.
        if (!(entity instanceof LivingEntity livingEntity))
            return;

        CuriosApi.getCuriosInventory(livingEntity).ifPresent(handler -> {
            handler.getStacksHandler("belt").ifPresent(beltHandler -> {
                IDynamicStackHandler stacks = beltHandler.getStacks();
                for (int i = 0; i < stacks.getSlots(); i++) {
                    ItemStack curioStack = stacks.getStackInSlot(i);
                    // The flag is read again for every slot, because an urn in an earlier belt
                    // slot may already have cleared it.
                    if (curioStack.getItem() == SonsOfSinsModItems.URN.get()
                            && livingEntity.getPersistentData().getBoolean("isEmptying")) {
                        for(int index0 = 0; index0 < 9; index0++) {
                            // The lambda can't assign a local, so the slot copy goes through this
                            // holder; if the urn exposes no item handler it stays EMPTY and the
                            // ash check fails.
                            AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.EMPTY);
                            final int currentIndex = index0;

                            curioStack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((handler2) -> {
                                retval.set(handler2.getStackInSlot(currentIndex).copy());
                            });

                            if (retval.get().getItem() == SonsOfSinsModItems.ETHER_ASHES.get()) {
                                ItemStack setstack = new ItemStack(SonsOfSinsModItems.ETHER_ASHES.get());
                                // The count is the value from getCount minus 2, floored at 0, so 5
                                // gives 3 and 1 gives 0.
                                setstack.setCount(Math.max(0, retval.get().getCount() - 2));
                                curioStack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(handler2 -> {
                                    // Only a modifiable handler is written; otherwise the count
                                    // stays the same but the flag is still cleared below.
                                    if (handler2 instanceof IItemHandlerModifiable itemHandlerModifiable) {
                                        itemHandlerModifiable.setStackInSlot(currentIndex, setstack);
                                    }
                                });
                                livingEntity.getPersistentData().putBoolean("isEmptying", false);
                                // Leaves only the inner-slot loop; the outer belt loop goes on but
                                // can't match again now that the flag is false.
                                break;
                            }
                        }
                    }
                }
            });
        });
    }
}
