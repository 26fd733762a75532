/*
 * True only when the entity's DiceTexture attachment value is exactly 2; a null entity returns
 * false.
 */
package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class Dice2DisplayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).DiceTexture == 2);
	}
}
