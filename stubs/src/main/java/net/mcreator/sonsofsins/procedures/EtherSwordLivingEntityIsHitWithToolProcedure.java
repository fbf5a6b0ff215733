// Stand-in for a host mod procedure; its own effect is not rebuilt.
package net.mcreator.sonsofsins.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EtherSwordLivingEntityIsHitWithToolProcedure {
    public static void execute(LevelAccessor world, Entity sourceentity) {
    }
}
