/*
 * Keeps each player's dice-roll state in a NeoForge data attachment and mirrors it from server to
 * client. PlayerVariables serializes to one NBT compound, and that compound is used both for
 * saving and as the body of PlayerVariablesSyncMessage. The server sends a full copy to the player
 * on login, respawn and dimension change. It also sends one after a player tick once markSyncDirty
 * has set the dirty flag. The client handler copies the received values into its own attachment on
 * the main thread, and player cloning rebuilds the attachment field by field, resetting some
 * fields after a death.
 */
package net.pelranex.rng.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.pelranex.rng.ImmersiveRngModMod;

@EventBusSubscriber
public class ImmersiveRngModModVariables {
	/**
	 * The PLAYER_VARIABLES supplier below only resolves once this register has been added to the
	 * mod event bus.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "immersive_rng_mod");
	/**
	 * serializable() makes the attachment persist with the player through
	 * serializeNBT/deserializeNBT; the first getData on a player creates a PlayerVariables with
	 * the field defaults below.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	public static void init(FMLCommonSetupEvent event) {
		// Binds the sync payload type to its codec and handler at common setup, so both sides can
		// decode it. Common setup is a mod bus event, so the mod class adds this to its bus.
		ImmersiveRngModMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * This is static and shared by every player on that side, and it is not a PlayerVariables
	 * field, so the save and sync code here never include it.
	 */
	public static double Total_items = 10;

	/**
	 * Field initializers apply only to a fresh attachment; deserializeNBT overwrites every field,
	 * and a missing key reads as 0, false or an empty compound, so an absent DiceTexture becomes
	 * 0.0 rather than 1.0.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Not written to NBT, so it is neither saved nor sent; it is package-private so the tick
		 * handler can read and clear it.
		 */
		boolean _syncDirty = false;
		public double DiceTexture = 1.0;
		public double ChanceTextNumber = 1.0;
		public double item_DisplayID = 0;
		public double ItemChance = 0;
		public double ItemTRY = 0;
		public double ItemWhichWillBeDisplayedID = 0;
		public boolean bad_drop = false;
		public double Price_item_DisplayID = 0;
		public double Price_amount = 0;
		/**
		 * Saved with saveOptional, which writes an empty compound for an empty stack;
		 * parseOptional reads that back as EMPTY.
		 */
		public ItemStack Price_item = ItemStack.EMPTY;
		public boolean First_time_join = true;
		public boolean Rolling = false;
		public double local_number = 0;

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			// Key strings here must match those read in deserializeNBT exactly, or the value
			// silently loads as its zero default.
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("DiceTexture", DiceTexture);
			nbt.putDouble("ChanceTextNumber", ChanceTextNumber);
			nbt.putDouble("item_DisplayID", item_DisplayID);
			nbt.putDouble("ItemChance", ItemChance);
			nbt.putDouble("ItemTRY", ItemTRY);
			nbt.putDouble("ItemWhichWillBeDisplayedID", ItemWhichWillBeDisplayedID);
			nbt.putBoolean("bad_drop", bad_drop);
			nbt.putDouble("Price_item_DisplayID", Price_item_DisplayID);
			nbt.putDouble("Price_amount", Price_amount);
			nbt.put("Price_item", Price_item.saveOptional(lookupProvider));
			nbt.putBoolean("First_time_join", First_time_join);
			nbt.putBoolean("Rolling", Rolling);
			nbt.putDouble("local_number", local_number);
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			DiceTexture = nbt.getDouble("DiceTexture");
			ChanceTextNumber = nbt.getDouble("ChanceTextNumber");
			item_DisplayID = nbt.getDouble("item_DisplayID");
			ItemChance = nbt.getDouble("ItemChance");
			ItemTRY = nbt.getDouble("ItemTRY");
			ItemWhichWillBeDisplayedID = nbt.getDouble("ItemWhichWillBeDisplayedID");
			bad_drop = nbt.getBoolean("bad_drop");
			Price_item_DisplayID = nbt.getDouble("Price_item_DisplayID");
			Price_amount = nbt.getDouble("Price_amount");
			// A missing or empty Price_item compound yields ItemStack.EMPTY rather than null.
			Price_item = ItemStack.parseOptional(lookupProvider, nbt.getCompound("Price_item"));
			First_time_join = nbt.getBoolean("First_time_join");
			Rolling = nbt.getBoolean("Rolling");
			local_number = nbt.getDouble("local_number");
		}

		/**
		 * Server code must call this after changing fields so the next post-tick sends them;
		 * several calls within one tick still produce a single packet.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("immersive_rng_mod", "player_variables_sync"));
		/**
		 * The whole attachment travels as one NBT compound; registryAccess from the buffer lets
		 * Price_item's data components encode and decode.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess())),
				(RegistryFriendlyByteBuf buffer) -> {
					PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
					message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
					return message;
				});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Only clientbound copies are applied; a serverbound packet of this type does nothing.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Work runs on the main thread; if it throws, the connection is closed using the
				// exception message as the reason.
				context.enqueueWork(() -> {
					// Round-tripping through NBT writes the values into the client's existing
					// attachment object instead of replacing it.
					context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()));
				}).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}

	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The ServerPlayer check limits sending to the server side.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// Checked after every player tick, so a change marked dirty reaches the client within one
		// tick.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
			// Cleared only after the send, so a later markSyncDirty triggers another full copy.
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// Clone fires when a new player entity replaces the old one; the original's attachment is
		// read before the new entity takes over.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		PlayerVariables clone = new PlayerVariables();
		clone.DiceTexture = original.DiceTexture;
		clone.ChanceTextNumber = original.ChanceTextNumber;
		clone.item_DisplayID = original.item_DisplayID;
		clone.ItemChance = original.ItemChance;
		clone.ItemTRY = original.ItemTRY;
		clone.ItemWhichWillBeDisplayedID = original.ItemWhichWillBeDisplayedID;
		clone.Price_item_DisplayID = original.Price_item_DisplayID;
		clone.Price_amount = original.Price_amount;
		// The same ItemStack instance is reused, not copied, so both players reference one stack.
		clone.Price_item = original.Price_item;
		clone.First_time_join = original.First_time_join;
		// After a death, bad_drop, Rolling and local_number fall back to false, false and 0; on
		// other clones, such as leaving the End, they carry over. _syncDirty is never copied.
		if (!event.isWasDeath()) {
			clone.bad_drop = original.bad_drop;
			clone.Rolling = original.Rolling;
			clone.local_number = original.local_number;
		}
		// setData replaces the new entity's attachment outright, discarding whatever defaults it
		// had.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}
}
