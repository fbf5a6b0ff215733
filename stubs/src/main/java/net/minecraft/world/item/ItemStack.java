// Stand-in for Minecraft's item stack, with Forge's item handler capability (Java's Optional
// stands in for Forge's LazyOptional).
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.ItemStackHandler;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final ItemStackHandler inventory;
    private int count = 1;
    private final CompoundTag tag = new CompoundTag();

    public ItemStack(Item item) {
        this.item = item;
        this.inventory = item == null || item.inventorySlots == 0 ? null : new ItemStackHandler(item.inventorySlots);
    }

    // A stack with no items left holds none, as air.
    public Item getItem() {
        // Gives null where Minecraft gives the air item.
        return count > 0 ? item : null;
    }

    public ItemStack copy() {
        // Tag and inventory are not copied; Minecraft's copy keeps the tag.
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        return copy;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public CompoundTag getOrCreateTag() {
        return tag;
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> getCapability(Capability<T> cap, Direction side) {
        return Optional.ofNullable(cap == ForgeCapabilities.ITEM_HANDLER ? (T) inventory : null);
    }
}
