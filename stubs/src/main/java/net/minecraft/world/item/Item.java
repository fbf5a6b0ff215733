// Stand-in for Minecraft's item. In place of Forge's initCapabilities, it tells how many slots the
// inventory carried by each of its stacks has, if any.
package net.minecraft.world.item;

public class Item {
    public final int inventorySlots;

    public Item(int inventorySlots) {
        this.inventorySlots = inventorySlots;
    }
}
