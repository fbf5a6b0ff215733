// Stand-in for Minecraft's advancement progress of a player.
package net.minecraft.server;

import java.util.HashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

public class PlayerAdvancements extends HashMap<Advancement, AdvancementProgress> {
    public AdvancementProgress getOrStartProgress(Advancement advancement) {
        return computeIfAbsent(advancement, AdvancementProgress::new);
    }

    /**
     * Grants no rewards, unlike Minecraft; true if the criterion was still open.
     */
    public boolean award(Advancement advancement, String criterion) {
        return getOrStartProgress(advancement).remove(criterion);
    }
}
