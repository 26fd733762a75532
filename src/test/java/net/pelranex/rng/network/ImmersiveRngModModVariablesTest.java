/*
 * Covers three areas. First, when player variables reach the client: login, dimension change and
 * respawn each send the full set, while a marked change is sent once on the next tick, and
 * unmarked changes and client-sent syncs are not applied. Second, which fields survive a death
 * versus a return from the End. Third, an NBT round trip of every field, and that loading defaults
 * overwrites earlier values.
 */
package net.pelranex.rng.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.HolderLookup;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.PacketDistributor;
import net.pelranex.rng.TestHost;
import net.pelranex.rng.network.ImmersiveRngModModVariables.PlayerVariables;

class ImmersiveRngModModVariablesTest {
	@Test
	void loginDimensionChangeRespawnAndMarkedChangesReachTheClientOnly() throws Exception {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = new ServerPlayer(server);
		// Set before login so the assertion shows that login sends the current values.
		player.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_amount = 4;
		server.login(player);
		assertEquals(4, TestHost.clientVars().Price_amount);

		// Each of these leaves the client a new copy of the player, which is sent the whole set.
		player.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).DiceTexture = 3;
		// A dimension change gives the client a new player copy, which must receive DiceTexture 3.
		player.teleportTo(server.getLevel(Level.NETHER), 0, 64, 0, 0, 0);
		assertEquals(3, TestHost.clientVars().DiceTexture);
		// Respawn returns a new player object, so later reads must use it.
		player = server.respawn(player, true);
		assertEquals(3, TestHost.clientVars().DiceTexture);
		assertEquals(4, TestHost.clientVars().Price_amount);

		PlayerVariables vars = player.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
		vars.ItemTRY = 7;
		// Marking does not send at once; the send happens on the next tick.
		vars.markSyncDirty();
		assertEquals(0, TestHost.clientVars().ItemTRY);
		server.tick();
		assertEquals(7, TestHost.clientVars().ItemTRY);
		// Changed without marking, so the tick sends nothing and the client keeps 7.
		vars.ItemTRY = 8;
		server.tick();
		assertEquals(7, TestHost.clientVars().ItemTRY);

		PlayerVariables sent = new PlayerVariables();
		sent.Price_amount = 6;
		// A sync coming from the client is not applied, so the server keeps 4.
		PacketDistributor.sendToServer(new ImmersiveRngModModVariables.PlayerVariablesSyncMessage(sent));
		assertEquals(4, vars.Price_amount);
	}

	@Test
	void aDeathResetsTheRollStateAndTheReturnFromTheEndKeepsIt() throws Exception {
		TestHost host = new TestHost();
		PlayerVariables vars = host.vars();
		vars.bad_drop = true;
		vars.Rolling = true;
		vars.local_number = 3;
		vars.ChanceTextNumber = 64;
		vars.Price_item = new ItemStack(Blocks.OAK_PLANKS);
		// false is a return from the End, so every field is copied.
		ServerPlayer back = host.server.respawn(host.player, false);
		PlayerVariables kept = back.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
		assertTrue(kept.bad_drop && kept.Rolling);
		assertEquals(3, kept.local_number);
		// true is a death: bad_drop, Rolling and local_number reset, while ChanceTextNumber and
		// Price_item survive.
		PlayerVariables reset = host.server.respawn(back, true).getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
		assertFalse(reset.bad_drop || reset.Rolling);
		assertEquals(0, reset.local_number);
		assertEquals(64, reset.ChanceTextNumber);
		assertSame(Items.OAK_PLANKS, reset.Price_item.getItem());
	}

	@Test
	void nbtRoundTripGivesBackEveryValue() {
		HolderLookup.Provider registries = new HolderLookup.Provider() {
		};
		PlayerVariables vars = new PlayerVariables();
		vars.DiceTexture = 4;
		vars.ChanceTextNumber = 216;
		vars.item_DisplayID = 6;
		vars.ItemChance = 2;
		vars.ItemTRY = 6;
		vars.ItemWhichWillBeDisplayedID = 6;
		vars.bad_drop = true;
		vars.Price_item_DisplayID = 2;
		vars.Price_amount = 5;
		vars.Price_item = new ItemStack(Blocks.COBBLESTONE, 2);
		vars.First_time_join = false;
		vars.Rolling = true;
		vars.local_number = 4;
		PlayerVariables copy = new PlayerVariables();
		copy.deserializeNBT(registries, vars.serializeNBT(registries));
		// Comparing the whole tag text catches any field that is not written or not read back.
		assertEquals(vars.serializeNBT(registries).toString(), copy.serializeNBT(registries).toString());
		assertSame(Items.COBBLESTONE, copy.Price_item.getItem());
		assertEquals(2, copy.Price_item.getCount());
		// Loading a default set must overwrite earlier values, leaving Price_item empty and
		// First_time_join true.
		copy.deserializeNBT(registries, new PlayerVariables().serializeNBT(registries));
		assertTrue(copy.Price_item.isEmpty() && copy.First_time_join);
	}
}
