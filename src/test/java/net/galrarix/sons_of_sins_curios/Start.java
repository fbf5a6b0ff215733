/*
 * Runs one scripted session on shared static objects and prints the state after each step; the
 * tests also borrow beltUrn from it. main registers the sound, builds the mod and the a_heal_stick
 * advancement, and places the player at 12 health with 5 ashes. It then hits until isEmptying is
 * set, ticks the player and the tool, hits again and ticks an urn in the inventory.
 */
package net.galrarix.sons_of_sins_curios;

import java.util.List;

import net.mcreator.sonsofsins.SonsOfSinsMod;
import net.mcreator.sonsofsins.init.SonsOfSinsModItems;
import net.mcreator.sonsofsins.procedures.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.CuriosApi;

// The start: it does the host's part, fires each job as the game would and prints the state.
public class Start {
    static final MinecraftServer server = new MinecraftServer();
    static final ServerLevel level = new ServerLevel();
    static final ServerPlayer player = new ServerPlayer(server, level);
    static final Advancement healStick = new Advancement(new ResourceLocation("sons_of_sins:a_heal_stick"), List.of("healed"));
    static final ItemStack tool = new ItemStack(new Item(0));
    /**
     * Set only by main; print reads it, so print called before main sets it throws a
     * NullPointerException.
     */
    static IItemHandlerModifiable urn;

    public static void main(String[] args) {
        new SonsOfSinsMod();
        new SonsOfSinsCurios(new FMLJavaModLoadingContext());
        server.getAdvancements().put(healStick.id(), healStick);
        player.moveTo(0.5, 64, 0.5, 45, -20);
        player.setHealth(12);
        urn = beltUrn(player, 5);

        hitUntilEmptying();
        // The tests show that, with isEmptying set and ashes in the belt, a server tick takes two
        // ashes and clears the flag.
        player.tick();
        print("player tick");
        ShapeShiftingToolItemInHandTickProcedure.execute(level, player, tool);
        print("shape-shifting tool tick");
        hitUntilEmptying();
        // A fresh urn stack, not the belt one; the tests show this still empties the belt urn and
        // clears isEmptying.
        UrnItemInInventoryTickProcedure.execute(player, new ItemStack(SonsOfSinsModItems.URN.get()));
        print("urn inventory tick");
    }

    // A hit sets isEmptying at a 30% chance, so the sword hits until then, ten times at most.
    static void hitUntilEmptying() {
        // The flag is checked before each hit, so if it is already set no hit runs and nothing is
        // printed.
        for (int hit = 0; hit < 10 && !player.getPersistentData().getBoolean("isEmptying"); hit++) {
            EtherSwordLivingEntityIsHitWithToolProcedure.execute(level, player);
            print("ether sword hit");
        }
    }

    // Prints the state after a job, with the particles and sounds sent since the last print.
    static void print(String job) {
        System.out.println(job + ": health " + player.getHealth()
                + ", ether souls at " + level.particles.stream().map(p -> String.format("(%.2f %.2f %.2f)", p.x(), p.y(), p.z())).toList()
                + ", sounds " + level.sounds.stream().map(s -> s.sound().location().id()).toList()
                + ", a_heal_stick done " + player.getAdvancements().getOrStartProgress(healStick).isDone()
                + ", ashes " + urn.getStackInSlot(0).getCount() + ", haveUrn " + tool.getOrCreateTag().getDouble("haveUrn")
                + ", isEmptying " + player.getPersistentData().getBoolean("isEmptying"));
        level.particles.clear();
        level.sounds.clear();
    }

    // Puts an urn holding that many ether ashes in the entity's one belt slot; gives its inventory.
    static IItemHandlerModifiable beltUrn(LivingEntity entity, int ashes) {
        ItemStack urnStack = new ItemStack(SonsOfSinsModItems.URN.get());
        // addSlotType replaces any belt slot type the entity had, so a second call swaps in a new
        // urn, which the tests rely on.
        CuriosApi.addSlotType(entity, "belt", 1).setStackInSlot(0, urnStack);
        // URN is built with 9 slots, so the capability is present and is an ItemStackHandler,
        // which the cast accepts.
        IItemHandlerModifiable inventory = (IItemHandlerModifiable) urnStack.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(null);
        ItemStack stack = new ItemStack(SonsOfSinsModItems.ETHER_ASHES.get());
        // A count of 0 makes getItem null, so such an urn reads as holding no ashes.
        stack.setCount(ashes);
        inventory.setStackInSlot(0, stack);
        return inventory;
    }
}
