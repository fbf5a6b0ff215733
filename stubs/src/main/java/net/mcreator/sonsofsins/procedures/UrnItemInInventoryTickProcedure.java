// Stand-in for a host mod procedure; its own effect is not rebuilt.
package net.mcreator.sonsofsins.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class UrnItemInInventoryTickProcedure {
    public static void execute(Entity entity, ItemStack itemstack) {
    }
}
