/*
 * Charges a player for a roll and then draws the next price, using per-entity variables from
 * PLAYER_VARIABLES. The stored price is an item (Price_item) and a count (Price_amount). If the
 * player holds that item, the price is taken and RollOnKeyPressedProcedure runs. A task five ticks
 * later draws a new amount and a new display ID. A second queued task then turns the display ID
 * into the stored price item.
 */
package net.pelranex.rng.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.pelranex.rng.ImmersiveRngModMod;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class RollPriceProcedure {
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		if (entity == null)
			return;
		// On first join the price item is reset to air, so the first roll below takes the free
		// branch at 47.
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).First_time_join) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.First_time_join = false;
				_vars.Price_item = new ItemStack(Blocks.AIR);
				_vars.markSyncDirty();
			}
		}
		// While Rolling is set, the call does nothing, not even the price remap at 60.
		if (!entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Rolling) {
			// Creative players (instabuild) pay nothing and keep their current price; only the
			// roll at 58 runs.
			if (!(entity instanceof Player _plr && _plr.getAbilities().instabuild)) {
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_item.getItem() != Blocks.AIR.asItem()) {
					// A single matching stack passes this check; then up to Price_amount matching
					// items are removed from the inventory and the crafting grid.
					if (hasItemInInventory(entity, entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_item)) {
						if (entity instanceof Player _player) {
							{
								final ItemStack _stktoremove = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_item;
								_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), (int) entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_amount, _player.inventoryMenu.getCraftSlots());
							}
						}
						RollOnKeyPressedProcedure.execute(world, x, z, entity);
						// Five ticks later a new price is drawn: amount 1 to 6 and display ID 1 to
						// 2, both ends inclusive.
						ImmersiveRngModMod.queueServerWork(5, () -> {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.Price_amount = Mth.nextInt(RandomSource.create(), 1, 6);
								_vars.Price_item_DisplayID = Mth.nextInt(RandomSource.create(), 1, 2);
								_vars.markSyncDirty();
							}
						});
					}
				} else {
					// An air price (as after first join) means the roll is free, but a new price
					// is still drawn.
					RollOnKeyPressedProcedure.execute(world, x, z, entity);
					ImmersiveRngModMod.queueServerWork(5, () -> {
						{
							ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
							_vars.Price_amount = Mth.nextInt(RandomSource.create(), 1, 6);
							_vars.Price_item_DisplayID = Mth.nextInt(RandomSource.create(), 1, 2);
							_vars.markSyncDirty();
						}
					});
				}
			} else {
				RollOnKeyPressedProcedure.execute(world, x, z, entity);
			}
			// This task is queued after any reroll, with the same delay, and runs even when the
			// player lacked the item. Display ID 1 becomes oak planks and 2 becomes cobblestone;
			// any other ID leaves Price_item unchanged.
			ImmersiveRngModMod.queueServerWork(5, () -> {
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_item_DisplayID == 1) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.Price_item = new ItemStack(Blocks.OAK_PLANKS);
						_vars.markSyncDirty();
					}
				}
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_item_DisplayID == 2) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.Price_item = new ItemStack(Blocks.COBBLESTONE);
						_vars.markSyncDirty();
					}
				}
			});
		}
	}

	/**
	 * Count and components are ignored: one non-empty stack of the same item is enough. Any entity
	 * that is not a Player gets false.
	 */
	private static boolean hasItemInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player player) {
			return player.getInventory().contains((stack) -> !stack.isEmpty() && ItemStack.isSameItem(stack, itemstack));
		}
		return false;
	}
}
