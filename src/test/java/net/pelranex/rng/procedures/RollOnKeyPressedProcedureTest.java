/*
 * Rolls in creative mode at Y 120, up to 20000 times, until all ten outcomes have been drawn. At
 * tick 26 it checks that the revealed id matches the chosen one, along with its chance, its bad
 * flag and that exactly its own effect happened. At tick 60 it checks that the roll is over and,
 * for the Nether outcome, where the player ended up.
 */
package net.pelranex.rng.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.pelranex.rng.TestHost;
import net.pelranex.rng.network.ImmersiveRngModModVariables.PlayerVariables;

class RollOnKeyPressedProcedureTest {
	/**
	 * Indexed by outcome id: the item one copy of which is given, or null when the outcome gives
	 * no inventory item.
	 */
	private static final Item[] GIVEN = {null, Items.CARROT, Items.DIAMOND, Items.IRON_INGOT, Items.ROTTEN_FLESH, null, null, Items.COAL, Items.TOTEM_OF_UNDYING, null, null};
	/**
	 * The expected ChanceTextNumber for each id, so id 2, a diamond, shows "1 in 64".
	 */
	private static final double[] CHANCE = {0, 4, 64, 16, 4, 48, 216, 12, 512, 512, 256};

	@Test
	void eachRollRevealsItsDrawAtTick26AppliesItsOutcomeAndEndsAtTick60() throws Exception {
		TestHost host = new TestHost();
		ServerPlayer player = host.player;
		PlayerVariables vars = host.vars();
		// In creative a roll needs no price, so nothing has to be held.
		player.getAbilities().instabuild = true;
		player.teleportTo(8.5, 120, 8.5);
		ServerLevel nether = host.server.getLevel(Level.NETHER);
		BlockPos feet = new BlockPos(8, 114, 8);
		BlockPos head = new BlockPos(8, 115, 8);
		Set<Integer> seen = new TreeSet<>();
		for (int roll = 0; roll < 20000 && seen.size() < 10; roll++) {
			// Cobblestone is put back at feet and head height before every roll, so a move into
			// the Nether can be seen clearing it.
			nether.setBlock(feet, Blocks.COBBLESTONE.defaultBlockState(), 3);
			nether.setBlock(head, Blocks.COBBLESTONE.defaultBlockState(), 3);
			Level level = player.level();
			int explosions = level.explosions.size();
			List<Entity> entities = List.copyOf(level.entities);
			int[] held = new int[GIVEN.length];
			for (int id = 1; id < GIVEN.length; id++)
				held[id] = GIVEN[id] == null ? 0 : host.count(GIVEN[id]);
			host.pressRoll();
			// Nothing is granted before the reveal: after 25 ticks the carrot count is unchanged.
			host.ticks(25);
			assertEquals(held[1], host.count(Items.CARROT));
			host.ticks(1);
			int drawn = (int) vars.item_DisplayID;
			assertEquals(vars.ItemWhichWillBeDisplayedID, drawn);
			assertEquals(CHANCE[drawn], vars.ChanceTextNumber);
			// Ids 4, 5, 6 and 9 are the bad ones and the rest are good.
			assertEquals(Set.of(4, 5, 6, 9).contains(drawn), vars.bad_drop);
			for (int id = 1; id < GIVEN.length; id++)
				if (GIVEN[id] != null)
					assertEquals(held[id] + (id == drawn ? 1 : 0), host.count(GIVEN[id]));
			// Only id 5 explodes, once, with power 2.5 at the player's position.
			assertEquals(explosions + (drawn == 5 ? 1 : 0), level.explosions.size());
			if (drawn == 5)
				assertEquals(new Explosion(player.getX(), player.getY(), player.getZ(), 2.5f), level.explosions.get(explosions));
			if (drawn == 6)
				assertSame(nether, player.level());
			List<Entity> spawned = level.entities.stream().filter(entity -> !entities.contains(entity)).toList();
			// A warden appears level with the player and within one block in X; loot rain drops at
			// most 32 emeralds, diamonds or gold nuggets up to 8 blocks away in X and 10 to 15
			// blocks up.
			if (drawn == 9)
				assertTrue(spawned.size() == 1 && spawned.get(0) instanceof Warden warden && warden.getY() == player.getY() && Math.abs(warden.getX() - player.getX()) < 1);
			else if (drawn == 10)
				assertTrue(spawned.size() <= 32 && spawned.stream().allMatch(entity -> entity instanceof ItemEntity item && Set.of(Items.EMERALD, Items.DIAMOND, Items.GOLD_NUGGET).contains(item.getItem().getItem())
						&& Math.abs(item.getX() - player.getX()) <= 8 && item.getY() - player.getY() >= 10 && item.getY() - player.getY() <= 15));
			else
				assertEquals(List.of(), spawned);
			// 26 ticks plus these 34 make the full 60-tick roll.
			host.ticks(34);
			assertEquals(0, vars.item_DisplayID);
			assertFalse(vars.Rolling);
			if (drawn == 6) {
				// Brought down from Y 120 to 114 and freed from the Nether's blocks; nothing happens
				// when the player is already there.
				assertEquals(114, player.getY());
				// The level was read before the roll, so it differs from the Nether only when the
				// roll moved the player there; only then are the two blocks cleared.
				assertEquals(level != nether, nether.getBlockState(feet).equals(Blocks.AIR.defaultBlockState()));
				assertEquals(level != nether, nether.getBlockState(head).equals(Blocks.AIR.defaultBlockState()));
			}
			seen.add(drawn);
		}
		assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10), seen);
	}
}
