// Stand-in for the host mod's items: an urn stack carries 9 slots.
package net.mcreator.sonsofsins.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class SonsOfSinsModItems {
    public static final RegistryObject<Item> URN = new RegistryObject<>(new Item(9));
    public static final RegistryObject<Item> ETHER_ASHES = new RegistryObject<>(new Item(0));
}
