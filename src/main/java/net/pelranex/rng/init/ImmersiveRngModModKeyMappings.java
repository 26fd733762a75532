/*
 * Registers the Roll key, bound to R by default, when key mappings are registered on the mod bus.
 * At the end of each client tick a listener on the game bus drains every click counted since the
 * last tick and sends one empty RollMessage per click.
 */
package net.pelranex.rng.init;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.pelranex.rng.network.RollMessage;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ImmersiveRngModModKeyMappings {
	/**
	 * The first argument is a translation key, and the third is the category the key is listed
	 * under.
	 */
	public static final KeyMapping ROLL = new KeyMapping("key.immersive_rng_mod.roll", GLFW.GLFW_KEY_R, "key.categories.misc");

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ROLL);
	}

	/**
	 * Client ticks are posted on the game bus rather than the mod bus, so this listener lives in
	 * its own subscriber class.
	 */
	@EventBusSubscriber(value = Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(ClientTickEvent.Post event) {
			// Each press is sent to the server, which decides whether it rolls.
			while (ROLL.consumeClick())
				PacketDistributor.sendToServer(new RollMessage());
		}
	}
}
