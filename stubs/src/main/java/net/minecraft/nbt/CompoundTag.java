// Stand-in for Minecraft's NBT compound; an absent key reads 0 / false.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Double> {
    public boolean getBoolean(String key) {
        return getDouble(key) != 0;
    }

    public void putBoolean(String key, boolean value) {
        put(key, value ? 1.0 : 0);
    }

    public double getDouble(String key) {
        return getOrDefault(key, 0.0);
    }

    public void putDouble(String key, double value) {
        put(key, value);
    }
}
