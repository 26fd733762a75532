/*
 * Wires the mod into the loader. The constructor registers the attachment types, the common-setup
 * init, the payload listener, and the instance on the game bus so tick receives server ticks.
 * Payloads queued through addNetworkMessage wait in MESSAGES until RegisterPayloadHandlersEvent
 * hands out a registrar. Server work is a countdown queue that is drained at the end of every
 * server tick.
 */
package net.pelranex.rng;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

@Mod("immersive_rng_mod")
public class ImmersiveRngModMod {
	public ImmersiveRngModMod(IEventBus modEventBus) {
		ImmersiveRngModModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modEventBus.addListener(FMLCommonSetupEvent.class, ImmersiveRngModModVariables::init);
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, this::registerNetworking);
		NeoForge.EVENT_BUS.register(this);
	}

	/**
	 * Payloads added at common setup wait here until the registrar is handed out.
	 */
	private static final List<Consumer<PayloadRegistrar>> MESSAGES = new ArrayList<>();

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		// Every message is registered in both directions, so the handler has to check the packet's
		// flow itself.
		MESSAGES.add(registrar -> registrar.playBidirectional(id, reader, handler));
	}

	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		// Both sides must use the same version string "1" for these payloads.
		final PayloadRegistrar registrar = event.registrar("1");
		MESSAGES.forEach(message -> message.accept(registrar));
	}

	/**
	 * Each entry pairs an action with the ticks it still has to wait.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * A tick of 1 runs at the end of the next server tick. A tick of 0 or less is decremented past
	 * zero, never matches, and its action never runs.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Work due on the same tick runs in the order it was queued.
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		// Every waiting entry loses one tick. Queued with 2, 1, 2, the entries stand at 1, 0, 1
		// after one tick, so only the middle one runs.
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		// Actions run only after the scan, so work one of them queues is not decremented until the
		// next tick.
		actions.forEach(work -> work.getKey().run());
		workQueue.removeAll(actions);
	}
}
