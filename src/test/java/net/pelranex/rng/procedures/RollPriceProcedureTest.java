/*
 * The first test makes two paid-for rolls with 10 of each block held. The first roll is free
 * because First_time_join is set, and the second takes the price drawn by the first. By tick 5 a
 * new price of 1 to 6 planks or cobblestone is drawn, and by tick 60 the roll is over. The second
 * test checks that a roll is refused without the price or while one is running, and that a
 * creative roll is free.
 */
package net.pelranex.rng.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.pelranex.rng.TestHost;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

class RollPriceProcedureTest {
	@Test
	void theRollKeyRollsFreeFirstThenTakesThePriceAndDrawsANewOne() throws Exception {
		TestHost host = new TestHost();
		host.player.getInventory().add(new ItemStack(Blocks.OAK_PLANKS, 10));
		host.player.getInventory().add(new ItemStack(Blocks.COBBLESTONE, 10));
		for (int roll = 0; roll < 2; roll++) {
			Item price = host.vars().Price_item.getItem();
			int amount = (int) host.vars().Price_amount;
			int before = host.count(price);
			host.pressRoll();
			host.ticks(1);
			assertTrue(host.vars().Rolling);
			assertFalse(host.vars().First_time_join);
			// Roll 0 keeps the count; roll 1 loses the amount read just before the press.
			assertEquals(roll == 0 ? before : before - amount, host.count(price));
			// Five ticks after the press the new price is in place.
			host.ticks(4);
			assertTrue(host.vars().Price_amount >= 1 && host.vars().Price_amount <= 6);
			assertSame(host.vars().Price_item_DisplayID == 1 ? Items.OAK_PLANKS : Items.COBBLESTONE, host.vars().Price_item.getItem());
			host.ticks(55);
			assertFalse(host.vars().Rolling);
		}
	}

	@Test
	void noRollWithoutThePriceNorWhileRollingAndCreativeRollsFree() throws Exception {
		// With one item to draw from, each roll grants exactly one carrot.
		ImmersiveRngModModVariables.Total_items = 1;
		// Total_items is static and shared, so it is restored to 10 even when an assertion fails.
		try {
			TestHost host = new TestHost();
			// With no blocks held and no free first roll, the press must start nothing and leave
			// the price as it was.
			host.vars().First_time_join = false;
			host.vars().Price_amount = 3;
			host.vars().Price_item_DisplayID = 1;
			host.vars().Price_item = new ItemStack(Blocks.OAK_PLANKS);
			host.pressRoll();
			host.ticks(6);
			assertFalse(host.vars().Rolling);
			assertEquals(3, host.vars().Price_amount);

			host.player.getAbilities().instabuild = true;
			host.pressRoll();
			host.ticks(1);
			// Pressed while the creative roll is running, so it is ignored and only one carrot
			// arrives.
			host.pressRoll();
			host.ticks(60);
			assertEquals(1, host.count(Items.CARROT));
			assertEquals(3, host.vars().Price_amount);
			assertSame(Items.OAK_PLANKS, host.vars().Price_item.getItem());
		} finally {
			ImmersiveRngModModVariables.Total_items = 10;
		}
	}
}
