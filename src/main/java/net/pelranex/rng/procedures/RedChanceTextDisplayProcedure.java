/*
 * True only when item_DisplayID is non-zero and bad_drop is set; either failing, or a null entity,
 * gives false.
 */
package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class RedChanceTextDisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return ((entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID != 0) && entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).bad_drop);
	}
}
