/*
 * Runs a dice roll for one entity that picks a weighted random outcome and then grants an item,
 * causes a hazard or moves the player. All state shared between steps lives in the entity's
 * PLAYER_VARIABLES attachment. execute sets Rolling and resets the display fields, queues five
 * cosmetic frames that randomize DiceTexture and item_DisplayID, decides the real result right
 * away in a retry loop, and queues a task at delay 26 that reveals and applies it. A last task at
 * delay 60 clears the display and releases Rolling. TextWhenROllProcedure.execute is called after
 * each display change so the shown text follows item_DisplayID.
 */
package net.pelranex.rng.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.pelranex.rng.ImmersiveRngModMod;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

/**
 * Keeps no state of its own; every value that must survive between the queued tasks is stored on
 * the entity's attachment.
 */
public class RollOnKeyPressedProcedure {
	/**
	 * world is captured by the delay-26 task, so the explosion, warden and item drops act in the
	 * level the roll started in. x and z are used only to place an entity that ends up at Y 115 or
	 * higher after the Nether outcome; there is no y parameter, and all heights come from the
	 * entity.
	 */
	public static void execute(LevelAccessor world, double x, double z, Entity entity) {
		// A null entity ends the call before any state is touched or any task is queued.
		if (entity == null)
			return;
		{
			// Rolling stays true until the delay-60 task, but this method never checks it, so a
			// second call during a roll queues a second, interleaved set of tasks on the same
			// fields.
			ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
			_vars.Rolling = true;
			_vars.markSyncDirty();
		}
		{
			// Reset to 0 so that if the selection loop below never accepts a candidate, the reveal
			// at delay 26 shows 0 and none of the outcome branches match.
			ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
			_vars.ItemWhichWillBeDisplayedID = 0;
			_vars.markSyncDirty();
		}
		{
			ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
			_vars.item_DisplayID = 0;
			_vars.markSyncDirty();
		}
		{
			ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
			// DiceTexture starts at 2; the frames below step it through 3, 4, 1 and 2, and then to
			// a random face from 1 to 4.
			_vars.DiceTexture = 2;
			_vars.markSyncDirty();
		}
		{
			ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
			_vars.local_number = 0;
			_vars.markSyncDirty();
		}
		// Every task is queued before execute returns, so all delays count from this call: frames
		// at 5, 10, 15, 20 and 25, the reveal at 26 and the reset at 60. These frames only
		// animate; the id they write to item_DisplayID is overwritten at 26 and has no bearing on
		// the result.
		ImmersiveRngModMod.queueServerWork(5, () -> {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.DiceTexture = 3;
				_vars.markSyncDirty();
			}
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				// Each frame draws a uniform id from 1 to Total_items, cast to int, including ids
				// above 10 that have no outcome branch.
				_vars.item_DisplayID = Mth.nextInt(RandomSource.create(), 1, (int) ImmersiveRngModModVariables.Total_items);
				_vars.markSyncDirty();
			}
			// Called after the display fields change so the text reflects this frame's
			// item_DisplayID.
			TextWhenROllProcedure.execute(entity);
		});
		ImmersiveRngModMod.queueServerWork(10, () -> {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.DiceTexture = 4;
				_vars.markSyncDirty();
			}
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.item_DisplayID = Mth.nextInt(RandomSource.create(), 1, (int) ImmersiveRngModModVariables.Total_items);
				_vars.markSyncDirty();
			}
			TextWhenROllProcedure.execute(entity);
		});
		ImmersiveRngModMod.queueServerWork(15, () -> {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.DiceTexture = 1;
				_vars.markSyncDirty();
			}
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.item_DisplayID = Mth.nextInt(RandomSource.create(), 1, (int) ImmersiveRngModModVariables.Total_items);
				_vars.markSyncDirty();
			}
			TextWhenROllProcedure.execute(entity);
		});
		ImmersiveRngModMod.queueServerWork(20, () -> {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.DiceTexture = 2;
				_vars.markSyncDirty();
			}
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.item_DisplayID = Mth.nextInt(RandomSource.create(), 1, (int) ImmersiveRngModModVariables.Total_items);
				_vars.markSyncDirty();
			}
			TextWhenROllProcedure.execute(entity);
		});
		ImmersiveRngModMod.queueServerWork(25, () -> {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				// The last frame lands on a random dice face from 1 to 4 instead of a fixed one.
				_vars.DiceTexture = Mth.nextInt(RandomSource.create(), 1, 4);
				_vars.markSyncDirty();
			}
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.item_DisplayID = Mth.nextInt(RandomSource.create(), 1, (int) ImmersiveRngModModVariables.Total_items);
				_vars.markSyncDirty();
			}
			TextWhenROllProcedure.execute(entity);
		});
		// Rejection sampling, run synchronously now, well before the reveal. Each pass draws a
		// candidate id uniformly, then accepts it only if a second draw from 1 to N equals 1, with
		// N set per id, so accepted ids occur with weight 1/N. For example, id 1 (N 4) is 128
		// times as likely as id 8 (N 512). With Total_items at 10, a pass accepts about 6.9% of
		// the time, and id 1 ends up the result about 36% of the time. The break leaves this for
		// loop, not just the enclosing block.
		for (int pass = 0; pass < 9999; pass++) {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.ItemTRY = Mth.nextInt(RandomSource.create(), 1, (int) ImmersiveRngModModVariables.Total_items);
				_vars.markSyncDirty();
			}
			{
				// Id 1 is accepted 1 in 4. ItemTRY is not changed after the draw, so at most one
				// of these id checks matches per pass. A rejected candidate falls through the rest
				// and the next pass draws again.
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 1) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 4);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 2) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 64);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 3) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 16);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				// Id 4 shares the highest chance with id 1, at 1 in 4.
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 4) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 4);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 5) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 48);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				// Id 6, which moves a player to the Nether, is accepted 1 in 216.
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 6) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 216);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 7) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 12);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				// Ids 8 and 9 are the rarest at 1 in 512 each; id 10 below is 1 in 256. A
				// candidate above 10 matches no check and just uses up a pass. After 9999 passes
				// with no acceptance, the result stays 0.
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 8) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 512);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 9) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 512);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
			{
				if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY == 10) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						_vars.ItemChance = Mth.nextInt(RandomSource.create(), 1, 256);
						_vars.markSyncDirty();
					}
					{
						if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemChance == 1) {
							{
								ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
								_vars.ItemWhichWillBeDisplayedID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemTRY;
								_vars.markSyncDirty();
							}
							break;
						}
					}
				}
			}
		}
		// Reveal: copies the chosen id into item_DisplayID, refreshes the text, then applies the
		// outcome. The branches test item_DisplayID, so at most one matches, and 0 or any id above
		// 10 grants nothing.
		ImmersiveRngModMod.queueServerWork(26, () -> {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.item_DisplayID = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).ItemWhichWillBeDisplayedID;
				_vars.markSyncDirty();
			}
			TextWhenROllProcedure.execute(entity);
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 1) {
				if (entity instanceof Player _player) {
					// The item ids give one item through ItemHandlerHelper.giveItemToPlayer; a
					// non-player entity gets nothing for them.
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(Items.CARROT));
				}
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 2) {
				if (entity instanceof Player _player) {
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(Items.DIAMOND));
				}
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 3) {
				if (entity instanceof Player _player) {
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(Items.IRON_INGOT));
				}
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 4) {
				if (entity instanceof Player _player) {
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(Items.ROTTEN_FLESH));
				}
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 5) {
				// The blast is centred on the entity with power 2.5 and TNT block interaction, and
				// happens only when world is a server-side Level.
				if (world instanceof Level _level && !_level.isClientSide())
					_level.explode(null, entity.getX(), entity.getY(), entity.getZ(), 2.5f, Level.ExplosionInteraction.TNT);
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 6) {
				// Only a server player is moved. It keeps its X, Y and Z, which are not scaled for
				// the dimension.
				if (entity instanceof ServerPlayer _serverPlayer && !_serverPlayer.level().isClientSide()) {
					// Being in the Nether already returns from the whole task, so the height clamp
					// and block clearing below are skipped as well.
					if (_serverPlayer.level().dimension() == Level.NETHER)
						return;
					ServerLevel nextLevel = _serverPlayer.server.getLevel(Level.NETHER);
					// If the server has no Nether level, nothing is sent and the player stays put,
					// but the height clamp below still runs.
					if (nextLevel != null) {
						// A WIN_GAME game event is sent before the move. After it, the client is
						// resent its abilities and every active effect, followed by a level event.
						_serverPlayer.connection.send(new ClientboundGameEventPacket(ClientboundGameEventPacket.WIN_GAME, 0));
						_serverPlayer.teleportTo(nextLevel, _serverPlayer.getX(), _serverPlayer.getY(), _serverPlayer.getZ(), _serverPlayer.getYRot(), _serverPlayer.getXRot());
						_serverPlayer.connection.send(new ClientboundPlayerAbilitiesPacket(_serverPlayer.getAbilities()));
						for (MobEffectInstance _effectinstance : _serverPlayer.getActiveEffects())
							_serverPlayer.connection.send(new ClientboundUpdateMobEffectPacket(_serverPlayer.getId(), _effectinstance, false));
						_serverPlayer.connection.send(new ClientboundLevelEventPacket(1032, BlockPos.ZERO, 0, false));
					}
				}
				// Reached by any entity for id 6, not only players. At Y 115 or higher the entity
				// is moved to Y 114 at the x and z passed to execute, not at its current X and Z.
				if (entity.getY() >= 115) {
					entity.teleportTo(x, 114, z);
					// A server player also gets a connection teleport so the client's position
					// matches the server's.
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(x, 114, z, entity.getYRot(), entity.getXRot());
				}
				// Clears two blocks at the player's feet and head so they are not stuck inside the
				// Nether terrain. The 27-tick delay is counted from when this task runs, not from
				// the start of the roll. The player's own level is used, as world is still the one
				// the roll started in.
				ImmersiveRngModMod.queueServerWork(27, () -> {
					// BlockPos.containing floors the entity's coordinates, so an entity at Y 64.7
					// has the blocks at 64 and 65 cleared.
					entity.level().setBlock(BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
					entity.level().setBlock(BlockPos.containing(entity.getX(), (entity.getY() + 1), entity.getZ()), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
				});
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 7) {
				if (entity instanceof Player _player) {
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(Items.COAL));
				}
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 8) {
				if (entity instanceof Player _player) {
					ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(Items.TOTEM_OF_UNDYING));
				}
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 9) {
				if (world instanceof ServerLevel _level) {
					// Spawns a warden at the entity's block position in world as MOB_SUMMONED,
					// then turns it to a random yaw from 0 to 360 degrees. A null result from
					// spawn is skipped.
					Entity entityToSpawn = EntityType.WARDEN.spawn(_level, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.setYRot(world.getRandom().nextFloat() * 360F);
					}
				}
			}
			if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID == 10) {
				// The bound is drawn afresh on every condition check. Rounds 0 to 7 always pass,
				// since the draw is at least 8, and round 16 never passes, since the draw is at
				// most 16, so the loop runs 8 to 16 rounds.
				for (int round = 0; round < Mth.nextInt(RandomSource.create(), 8, 16); round++) {
					{
						ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
						// Each round draws local_number from 1 to 5: 1 drops an emerald, 2 an
						// emerald and a diamond, 3 nothing, and 4 or 5 a gold nugget. The value is
						// kept on the attachment between rounds and reset to 0 by execute.
						_vars.local_number = Mth.nextInt(RandomSource.create(), 1, 5);
						_vars.markSyncDirty();
					}
					if ((entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).local_number == 1) || (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).local_number == 2)) {
						// Each drop runs a summon command from a source placed at a random offset
						// of -8 to 8 in X and Z and 0 to 5 upward, with level-owner permission and
						// suppressed output. The item appears 10 blocks above that point. Offsets
						// are drawn per drop, so the emerald and diamond from a 2 land apart.
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3((entity.getX() + Mth.nextInt(RandomSource.create(), -8, 8)), (entity.getY() + Mth.nextInt(RandomSource.create(), 0, 5)), (entity.getZ() + Mth.nextInt(RandomSource.create(), -8, 8))),
									Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"summon item ~ ~10 ~ {Item:{id:\"minecraft:emerald\",Count:1b}}");
					}
					if (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).local_number == 2) {
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3((entity.getX() + Mth.nextInt(RandomSource.create(), -8, 8)), (entity.getY() + Mth.nextInt(RandomSource.create(), 0, 5)), (entity.getZ() + Mth.nextInt(RandomSource.create(), -8, 8))),
									Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"summon item ~ ~10 ~ {Item:{id:\"minecraft:diamond\",Count:1b}}");
					}
					// A local_number of 3 matches none of the checks, so that round drops nothing.
					if ((entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).local_number == 4) || (entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).local_number == 5)) {
						if (world instanceof ServerLevel _level)
							_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL,
									new Vec3((entity.getX() + Mth.nextInt(RandomSource.create(), -8, 8)), (entity.getY() + Mth.nextInt(RandomSource.create(), 0, 5)), (entity.getZ() + Mth.nextInt(RandomSource.create(), -8, 8))),
									Vec2.ZERO, _level, Commands.LEVEL_OWNERS, "", Component.literal(""), _level.getServer(), null).withSuppressedOutput(),
									"summon item ~ ~10 ~ {Item:{id:\"minecraft:gold_nugget\",Count:1b}}");
					}
				}
			}
		});
		// Ends the roll: the display is cleared to 0 and Rolling is released. It is queued
		// separately, so it still runs when the delay-26 task returned early in the Nether case.
		ImmersiveRngModMod.queueServerWork(60, () -> {
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.item_DisplayID = 0;
				_vars.markSyncDirty();
			}
			{
				ImmersiveRngModModVariables.PlayerVariables _vars = entity.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
				_vars.Rolling = false;
				_vars.markSyncDirty();
			}
		});
	}
}
