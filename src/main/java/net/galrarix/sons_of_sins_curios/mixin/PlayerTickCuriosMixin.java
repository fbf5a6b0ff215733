/*
 * Drains ether ashes from a worn urn after the ether sword hook has set the isEmptying flag. At
 * the end of each server-side player tick while the flag is true, it finds the first urn in the
 * Curios belt. It then lowers the first ether ash stack among the urn's first nine item slots by
 * two and clears the flag. If no urn or no ashes are found, the flag stays set and the search
 * repeats on later ticks.
 */
package net.galrarix.sons_of_sins_curios.mixin;

import java.util.concurrent.atomic.AtomicReference;

import net.mcreator.sonsofsins.init.SonsOfSinsModItems;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

@Mixin(Player.class)
public class PlayerTickCuriosMixin {

    @Inject(method = "tick()V", at = @At("TAIL"))
    private void onPlayerTick(CallbackInfo ci) {
        // The double cast is needed because the mixin class is not a Player subtype at compile
        // time; at run time this is the player.
        Player player = (Player) (Object) this;

        // Client ticks return at once, so the flag and the inventory change are handled only on
        // the server.
        if (player.level().isClientSide()) {
            return;
        }

        if (player.getPersistentData().getBoolean("isEmptying")) {

            CuriosApi.getCuriosInventory(player).ifPresent(curios -> {
                curios.getStacksHandler("belt").ifPresent(beltHandler -> {
                    IDynamicStackHandler stacks = beltHandler.getStacks();

                    for(int i = 0; i < stacks.getSlots(); ++i) {
                        ItemStack curioStack = stacks.getStackInSlot(i);

                        // Vérifier si l'item est l'urne
                        if (curioStack.getItem() == SonsOfSinsModItems.URN.get()) {
                            for (int index0 = 0; index0 < 9; index0++) {
                                int currentIndex = index0;

                                // The AtomicReference carries a copy of the slot contents out of
                                // the capability lambda; it stays EMPTY when the urn exposes no
                                // item handler.
                                AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.EMPTY);
                                curioStack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(itemHandler -> _retval.set(itemHandler.getStackInSlot(currentIndex).copy()));

                                if (_retval.get().getItem() == SonsOfSinsModItems.ETHER_ASHES.get()) {

                                    ItemStack setstack = new ItemStack(SonsOfSinsModItems.ETHER_ASHES.get());
                                    // The count drops by two but never below zero: 5 ashes become
                                    // 3, and 1 ash becomes 0, which leaves the slot empty.
                                    setstack.setCount(Math.max(0, _retval.get().getCount() - 2));
                                    curioStack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                        if (capability instanceof IItemHandlerModifiable itemHandlerModifiable)
                                            itemHandlerModifiable.setStackInSlot(currentIndex, setstack);
                                    });

                                    // The flag is cleared even when the handler is not modifiable
                                    // and nothing was removed; the return ends the belt scan.
                                    player.getPersistentData().putBoolean("isEmptying", false);
                                    return;
                                }
                            }
                            // Only the first urn found is examined, and any later urn in the belt
                            // is ignored.
                            return;
                        }
                    }

                });

            });

        }
    }
}
