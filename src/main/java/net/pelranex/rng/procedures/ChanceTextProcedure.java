package net.pelranex.rng.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class ChanceTextProcedure {
	public static String execute(Entity entity) {
		// A null entity gives an empty label.
		if (entity == null)
			return "";
		// Both bounds are the same value, so this always yields ChanceTextNumber truncated to int;
		// 7.9 shows "1 in 7".
		return ("1 in " + Mth.nextInt(RandomSource.create(), (int) entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ChanceTextNumber, (int) entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ChanceTextNumber));
	}
}
