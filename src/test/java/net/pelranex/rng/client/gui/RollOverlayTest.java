/*
 * Rolls until one good and one bad draw have both been seen, giving up after 200 rolls. Every tick
 * it checks that the rendered HUD equals the one expected from the server's variables, which
 * proves the client copy is kept in sync. The dice face must follow 2, 3, 4, 1, 2 at ticks 1, 5,
 * 10, 15 and 20. After 60 ticks the item id must be back to 0.
 */
package net.pelranex.rng.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.pelranex.rng.TestHost;
import net.pelranex.rng.network.ImmersiveRngModModVariables.PlayerVariables;

class RollOverlayTest {
	/**
	 * Entry 0 is null because id 0 draws no item.
	 */
	private static final String[] ITEMS = {null, "carrot", "diamond", "iron_ingot", "rotten_flesh", "explosion", "nether", "coal", "totem_of_undying", "warden", "loot_rain"};

	private static String screen(String texture) {
		return "immersive_rng_mod:textures/screens/" + texture + ".png";
	}

	/** What the server's data, once synced, should show. */
	private static List<String> hud(PlayerVariables vars) {
		// The dice always shows, and the item and price only when their ids are non-zero.
		// DiceTexture 3, item 2, price 1 of amount 4 and chance 64 give dice_3, diamond,
		// oak_planks, "4x #ffffffff", "1 in 64 #ffffffff".
		List<String> hud = new ArrayList<>(List.of(screen("dice_" + (int) vars.DiceTexture)));
		if (vars.item_DisplayID != 0)
			hud.add(screen(ITEMS[(int) vars.item_DisplayID]));
		if (vars.Price_item_DisplayID != 0)
			hud.addAll(List.of(screen(vars.Price_item_DisplayID == 1 ? "oak_planks" : "cobblestone"), (int) vars.Price_amount + "x #ffffffff"));
		// The chance turns red only while a bad item is actually shown.
		hud.add("1 in " + (int) vars.ChanceTextNumber + (vars.item_DisplayID != 0 && vars.bad_drop ? " #ffff5555" : " #ffffffff"));
		return hud;
	}

	@Test
	void theHudFollowsEachStepOfTheRollFromTheSyncedCopy() throws Exception {
		TestHost host = new TestHost();
		// Both price blocks are stocked so the paid rolls that follow can go ahead.
		host.player.getInventory().add(new ItemStack(Blocks.OAK_PLANKS, 64));
		host.player.getInventory().add(new ItemStack(Blocks.COBBLESTONE, 64));
		// Before any roll the HUD holds only the first dice face and a white "1 in 1".
		assertEquals(List.of(screen("dice_1"), "1 in 1 #ffffffff"), Minecraft.getInstance().renderFrame().drawn);
		Map<Integer, Integer> faces = Map.of(1, 2, 5, 3, 10, 4, 15, 1, 20, 2);
		// Slot 0 records a good draw and slot 1 a bad one, read at tick 26.
		boolean[] revealed = new boolean[2];
		for (int roll = 0; roll < 200 && !(revealed[0] && revealed[1]); roll++) {
			host.pressRoll();
			for (int tick = 1; tick <= 60; tick++) {
				host.ticks(1);
				assertEquals(hud(host.vars()), Minecraft.getInstance().renderFrame().drawn);
				if (faces.containsKey(tick))
					assertEquals((double) faces.get(tick), host.vars().DiceTexture);
				if (tick == 26)
					revealed[host.vars().bad_drop ? 1 : 0] = true;
			}
			assertEquals(0, host.vars().item_DisplayID);
		}
		assertEquals(List.of(true, true), List.of(revealed[0], revealed[1]));
	}
}
