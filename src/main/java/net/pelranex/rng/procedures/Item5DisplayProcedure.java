/*
 * True only when the entity's item_DisplayID attachment value is exactly 5; a null entity returns
 * false.
 */
package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class Item5DisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 5);
	}
}
