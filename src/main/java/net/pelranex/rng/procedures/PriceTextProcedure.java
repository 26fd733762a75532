package net.pelranex.rng.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class PriceTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Equal bounds make this always Price_amount truncated to int; 3.6 shows "3x". A null
		// entity gives an empty string.
		return (Mth.nextInt(RandomSource.create(), (int) entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_amount, (int) entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).Price_amount) + "x");
	}
}
