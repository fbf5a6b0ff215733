/*
 * Declares the mod's entry class under its mod id; the constructor takes the loading context but
 * registers nothing.
 */
package net.galrarix.sons_of_sins_curios;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(SonsOfSinsCurios.MODID)
public class SonsOfSinsCurios {
    public static final String MODID = "sons_of_sins_curios";

    public SonsOfSinsCurios(FMLJavaModLoadingContext context)
    {

    }
}
