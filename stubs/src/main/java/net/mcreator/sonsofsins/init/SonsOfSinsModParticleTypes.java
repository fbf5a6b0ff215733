// Stand-in for the host mod's particle types.
package net.mcreator.sonsofsins.init;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.RegistryObject;

public class SonsOfSinsModParticleTypes {
    public static final RegistryObject<SimpleParticleType> ETHER_SOUL = new RegistryObject<>(new SimpleParticleType());
}
