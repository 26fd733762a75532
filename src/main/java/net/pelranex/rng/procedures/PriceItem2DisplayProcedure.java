/*
 * True only when the entity's Price_item_DisplayID attachment value is exactly 2; a null entity
 * returns false.
 */
package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class PriceItem2DisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_item_DisplayID == 2);
	}
}
