/*
 * Checks the player's health, the particles and sounds the level recorded, advancement progress,
 * the tool's haveUrn tag and the isEmptying flag after each fired call. JUnit builds a new
 * instance for each test, so each test gets a fresh server, level and player. Start.beltUrn fills
 * the player's one belt slot with an urn holding the given number of ether ashes.
 */
package net.galrarix.sons_of_sins_curios;

import static org.junit.Assert.*;

import java.util.List;

import net.mcreator.sonsofsins.SonsOfSinsMod;
import net.mcreator.sonsofsins.init.*;
import net.mcreator.sonsofsins.procedures.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandlerModifiable;
import org.junit.Test;

// Each test fires what the game fires; the Mixins, woven by the stubs' agent, do the work.
public class BeltUrnTest {
    static {
        // Registers sons_of_sins:ether_scream in the sound registry once, when the class loads, so
        // it is there before any test fires a hit.
        new SonsOfSinsMod();
    }

    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel();
    private final ServerPlayer player = new ServerPlayer(server, level);
    private final CompoundTag data = player.getPersistentData();

    @Test
    public void etherSwordHitHealsSendsSoulsScreamsAndAwardsOnlyWithAshes() {
        Advancement healStick = new Advancement(new ResourceLocation("sons_of_sins:a_heal_stick"), List.of("healed"));
        server.getAdvancements().put(healStick.id(), healStick);
        // Slot 0 holds a stack of 0 ashes, whose getItem is null, so the belt urn reads as holding
        // none.
        IItemHandlerModifiable urn = Start.beltUrn(player, 0);
        player.moveTo(10, 64, -3, 90, -30);
        player.setHealth(10);
        EtherSwordLivingEntityIsHitWithToolProcedure.execute(level, player);
        assertEquals(10, player.getHealth(), 0);
        assertTrue(level.particles.isEmpty() && level.sounds.isEmpty());
        assertFalse(player.getAdvancements().getOrStartProgress(healStick).isDone());

        urn.setStackInSlot(0, new ItemStack(SonsOfSinsModItems.ETHER_ASHES.get()));
        EtherSwordLivingEntityIsHitWithToolProcedure.execute(level, player);
        // The heal is 1 to 3, so from 10 the health lands between 11 and 13.
        assertTrue(player.getHealth() >= 11 && player.getHealth() <= 13);
        assertEquals(5, level.particles.size());
        // Yaw 90 looks along -X and pitch -30 up: the first soul is 0.5 along that look.
        ServerLevel.Particles first = level.particles.get(0);
        assertEquals(SonsOfSinsModParticleTypes.ETHER_SOUL.get(), first.type());
        // cos 30° ≈ 0.866 puts x near 9.567; the 0.25 in y is 0.5 · sin 30°, and z stays -3
        // because the look at yaw 90 has no z part.
        assertEquals(10 - 0.5 * Math.cos(Math.PI / 6), first.x(), 1e-9);
        assertEquals(64 + 1.1 + 0.25, first.y(), 1e-9);
        assertEquals(-3, first.z(), 1e-9);
        // The position is the player's block position, floored to 10 64 -3, and local is false
        // because the sound came through playSound.
        assertEquals(List.of(new Level.Sound(new SoundEvent(new ResourceLocation("sons_of_sins:ether_scream")), 10, 64, -3, false)), level.sounds);
        assertTrue(player.getAdvancements().getOrStartProgress(healStick).isDone());

        player.setHealth(19);
        EtherSwordLivingEntityIsHitWithToolProcedure.execute(level, player);
        // From 19 any heal of 1 to 3 passes 20, and setHealth caps it, so the result is exactly
        // 20.
        assertEquals(20, player.getHealth(), 0);
    }

    @Test
    public void playerTickTakesTwoAshesOnTheServerOnly() {
        Player client = new Player(new Level(true));
        IItemHandlerModifiable clientUrn = Start.beltUrn(client, 5);
        client.getPersistentData().putBoolean("isEmptying", true);
        client.tick();
        assertEquals(5, clientUrn.getStackInSlot(0).getCount());
        assertTrue(client.getPersistentData().getBoolean("isEmptying"));

        Start.beltUrn(player, 0);
        data.putBoolean("isEmptying", true);
        player.tick();
        assertTrue(data.getBoolean("isEmptying"));

        // addSlotType replaces the player's belt slot type, so this urn of 5 ashes takes the place
        // of the empty one; the flag is still set from above.
        IItemHandlerModifiable urn = Start.beltUrn(player, 5);
        player.tick();
        assertEquals(3, urn.getStackInSlot(0).getCount());
        assertFalse(data.getBoolean("isEmptying"));
    }

    @Test
    public void shapeShiftingToolTickMarksTheToolOnlyWithAshesInTheBelt() {
        ItemStack tool = new ItemStack(new Item(0));
        Start.beltUrn(player, 0);
        ShapeShiftingToolItemInHandTickProcedure.execute(level, player, tool);
        // An unset key also reads 0, so this holds whether haveUrn was written as 0 or never
        // written.
        assertEquals(0, tool.getOrCreateTag().getDouble("haveUrn"), 0);

        Start.beltUrn(player, 1);
        ShapeShiftingToolItemInHandTickProcedure.execute(level, player, tool);
        assertEquals(1, tool.getOrCreateTag().getDouble("haveUrn"), 0);
    }

    @Test
    public void urnTickEmptiesTheBeltUrn() {
        IItemHandlerModifiable urn = Start.beltUrn(player, 1);
        data.putBoolean("isEmptying", true);
        // The urn stack passed here is a fresh one, not the belt urn, yet the belt urn is the one
        // emptied: 1 ash goes to 0 and the flag clears.
        UrnItemInInventoryTickProcedure.execute(player, new ItemStack(SonsOfSinsModItems.URN.get()));
        assertEquals(0, urn.getStackInSlot(0).getCount());
        assertFalse(data.getBoolean("isEmptying"));
    }
}
