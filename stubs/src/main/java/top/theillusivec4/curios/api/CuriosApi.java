// Stand-in for the Curios API: each living entity's slot types.
package top.theillusivec4.curios.api;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.items.ItemStackHandler;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosApi {
    private static final Map<LivingEntity, Map<String, ICurioStacksHandler>> INVENTORIES = new WeakHashMap<>();

    // Empty for an entity that was given no slot type.
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        Map<String, ICurioStacksHandler> slotTypes = INVENTORIES.get(entity);
        return Optional.ofNullable(slotTypes == null ? null : id -> Optional.ofNullable(slotTypes.get(id)));
    }

    // Gives the entity a slot type of that many empty slots, as Curios does from its slot data.
    public static IDynamicStackHandler addSlotType(LivingEntity entity, String id, int slots) {
        IDynamicStackHandler stacks = new DynamicStackHandler(slots);
        INVENTORIES.computeIfAbsent(entity, e -> new HashMap<>()).put(id, () -> stacks);
        return stacks;
    }

    private static class DynamicStackHandler extends ItemStackHandler implements IDynamicStackHandler {
        DynamicStackHandler(int slots) {
            super(slots);
        }
    }
}
