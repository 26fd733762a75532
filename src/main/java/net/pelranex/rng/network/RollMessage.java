/*
 * Carries a Roll key press from client to server. The codec writes no bytes and builds a fresh
 * instance on read. The message is queued for registration at common setup. On the server the
 * handler runs RollPriceProcedure for the sending player on the main thread, and disconnects that
 * player with the exception's message if the work fails.
 */
package net.pelranex.rng.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.pelranex.rng.ImmersiveRngModMod;
import net.pelranex.rng.procedures.RollPriceProcedure;

/**
 * A press of the Roll key; it carries nothing, the press is the whole message.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public record RollMessage() implements CustomPacketPayload {
	/**
	 * Both sides identify the payload as immersive_rng_mod:roll.
	 */
	public static final Type<RollMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("immersive_rng_mod", "roll"));
	/**
	 * The encoder does nothing and the decoder ignores the buffer, so the payload is zero bytes.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, RollMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, RollMessage message) -> {
	}, (RegistryFriendlyByteBuf buffer) -> new RollMessage());

	@Override
	public Type<RollMessage> type() {
		return TYPE;
	}

	public static void handleData(final RollMessage message, final IPayloadContext context) {
		// Only client-to-server packets start a roll, for the player who sent it.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// Runs on the main thread, since world and inventory changes must not happen on the
			// network thread.
			context.enqueueWork(() -> {
				Player entity = context.player();
				// The procedure is given the player's X and Z but no Y.
				RollPriceProcedure.execute(entity.level(), entity.getX(), entity.getZ(), entity);
			}).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Only adds it to the pending list; it has to be queued before the payload registration
		// event fires, or it is never registered.
		ImmersiveRngModMod.addNetworkMessage(RollMessage.TYPE, RollMessage.STREAM_CODEC, RollMessage::handleData);
	}
}
