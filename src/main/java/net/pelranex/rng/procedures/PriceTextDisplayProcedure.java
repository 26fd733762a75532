/*
 * True for any non-zero Price_item_DisplayID, so 1, 2 or any other value counts; a null entity
 * returns false.
 */
package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class PriceTextDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_item_DisplayID != 0);
	}
}
