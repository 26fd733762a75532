/*
 * Builds a ready game for tests. The mod is loaded before the player exists, so the player's
 * attachment is registered when it is created; then the player logs in to a new server. Helpers
 * tick the server, press R, read the server's or the client's copy of the variables, and count
 * items.
 */
package net.pelranex.rng;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

/**
 * The mod loaded by the stand-in host, with one player joined to a new server.
 */
public class TestHost {
	public final MinecraftServer server = new MinecraftServer();
	public final ServerPlayer player;

	public TestHost() throws Exception {
		// Must come first: creating the player needs the mod's registrations.
		ModLoader.load();
		player = new ServerPlayer(server);
		server.login(player);
	}

	public void ticks(int count) {
		// Each pass is one full server tick, including the mod's queued work.
		for (int tick = 0; tick < count; tick++)
			server.tick();
	}

	/** The press reaches the server on the next tick. */
	public void pressRoll() {
		Minecraft.getInstance().pressKey(GLFW.GLFW_KEY_R);
	}

	public ImmersiveRngModModVariables.PlayerVariables vars() {
		return player.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Static, because there is one client and its player is shared.
	 */
	public static ImmersiveRngModModVariables.PlayerVariables clientVars() {
		return Minecraft.getInstance().player.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Sums every stack of the item in the main inventory, giving 0 when there is none.
	 */
	public int count(Item item) {
		return player.getInventory().items.stream().filter(stack -> stack.getItem() == item).mapToInt(ItemStack::getCount).sum();
	}
}
