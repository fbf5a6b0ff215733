// Stand-in for Minecraft's loaded advancements by id.
package net.minecraft.server;

import java.util.HashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/**
 * This is filled by put, while Minecraft loads advancements from data packs.
 */
public class ServerAdvancementManager extends HashMap<ResourceLocation, Advancement> {
    public Advancement getAdvancement(ResourceLocation id) {
        return get(id);
    }
}
