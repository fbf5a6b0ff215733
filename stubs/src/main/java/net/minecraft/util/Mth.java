// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    // Inclusive at both ends.
    public static int nextInt(RandomSource random, int min, int max) {
        return min >= max ? min : min + random.nextInt(max - min + 1);
    }
}
