// Stand-in for a host mod procedure; its own effect is not rebuilt.
package net.mcreator.sonsofsins.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ShapeShiftingToolItemInHandTickProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
    }
}
