// Stand-in for the host mod's class: as FML loads it, it registers its sound.
package net.mcreator.sonsofsins;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class SonsOfSinsMod {
    public SonsOfSinsMod() {
        ResourceLocation etherScream = new ResourceLocation("sons_of_sins:ether_scream");
        ForgeRegistries.SOUND_EVENTS.put(etherScream, new SoundEvent(etherScream));
    }
}
