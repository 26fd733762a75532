/*
 * Builds the "1 in N" chance label from the entity's ChanceTextNumber attachment value; a null
 * entity gives an empty string.
 */
package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class ChanceTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// ChanceTextNumber is truncated to int; 7.9 shows "1 in 7".
		return ("1 in " + (int) entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ChanceTextNumber);
	}
}
