// Stand-in for Minecraft's progress on an advancement: its remaining criteria.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;

public class AdvancementProgress extends HashSet<String> {
    public AdvancementProgress(Advancement advancement) {
        super(advancement.criteria());
    }

    public boolean isDone() {
        return isEmpty();
    }

    // A copy, so that criteria can be awarded while it is iterated.
    public Iterable<String> getRemainingCriteria() {
        return new ArrayList<>(this);
    }
}
