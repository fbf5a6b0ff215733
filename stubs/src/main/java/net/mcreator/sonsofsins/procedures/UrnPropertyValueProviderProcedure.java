// Stand-in for the host mod's urn property: 1 for an urn holding ether ashes, else 0.
package net.mcreator.sonsofsins.procedures;

import net.mcreator.sonsofsins.init.SonsOfSinsModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class UrnPropertyValueProviderProcedure {
    public static double execute(ItemStack itemstack) {
        IItemHandler inventory = itemstack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        if (itemstack.getItem() == SonsOfSinsModItems.URN.get())
            for (int i = 0; i < inventory.getSlots(); i++)
                if (inventory.getStackInSlot(i).getItem() == SonsOfSinsModItems.ETHER_ASHES.get())
                    return 1;
        return 0;
    }
}
