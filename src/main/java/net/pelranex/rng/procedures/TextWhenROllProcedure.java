/*
 * Translates the entity's item_DisplayID into two synced variables, ChanceTextNumber and bad_drop,
 * through a fixed table of ten cases. No branch changes item_DisplayID, so at most one of the
 * independent checks matches, and each one marks the data for sync.
 */
package net.pelranex.rng.procedures;

import net.minecraft.world.entity.Entity;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

public class TextWhenROllProcedure {
	public static void execute(Entity entity) {
		// A null entity returns before any variable is read.
		if (entity == null)
			return;
		// ID 1 and ID 4 both give ChanceTextNumber 4; only bad_drop tells them apart (false here,
		// true for 4).
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 1) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 4;
				_vars.bad_drop = false;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 2) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 64;
				_vars.bad_drop = false;
				_vars.markSyncDirty();
			}
		}
		// For IDs 1 to 3, bad_drop is false, with numbers 4, 64 and 16.
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 3) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 16;
				_vars.bad_drop = false;
				_vars.markSyncDirty();
			}
		}
		// IDs 4, 5, 6 and 9 are the only ones that set bad_drop true; for example, ID 6 gives 216
		// with bad_drop true.
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 4) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 4;
				_vars.bad_drop = true;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 5) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 48;
				_vars.bad_drop = true;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 6) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 216;
				_vars.bad_drop = true;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 7) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 12;
				_vars.bad_drop = false;
				_vars.markSyncDirty();
			}
		}
		// IDs 8 and 9 share the number 512 and differ only in bad_drop.
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 8) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 512;
				_vars.bad_drop = false;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 9) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 512;
				_vars.bad_drop = true;
				_vars.markSyncDirty();
			}
		}
		// ID 10 is the last case. Any value outside 1 to 10, or a non-whole value, matches nothing
		// and leaves both fields as they were.
		if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 10) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ChanceTextNumber = 256;
				_vars.bad_drop = false;
				_vars.markSyncDirty();
			}
		}
	}
}
