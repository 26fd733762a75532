package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class PriceTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Price_amount is truncated to int; 3.6 shows "3x". A null entity gives an empty string.
		return ((int) entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_amount + "x");
	}
}
