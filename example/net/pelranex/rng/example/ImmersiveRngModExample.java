/*
 * Runs the mod end to end in a host that loads it, logs in a player holding 20 oak planks and 20
 * cobblestone, then presses R four times. Each press is followed by 60 server ticks, the length of
 * one roll. It prints the HUD at chosen ticks, the outcome revealed at tick 26, and what the roll
 * changed: the inventory, the dimension and Y, new explosions and new entities.
 */
package net.pelranex.rng.example;

import java.util.List;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

/**
 * Plays the host's part on the stand-in in stubs/: loads the mod, joins a player with some
 * blocks, presses the Roll key a few times and prints what the HUD shows and what each roll did.
 */
public class ImmersiveRngModExample {
	/**
	 * Indexed by item_DisplayID: 0 means no item shown, and 1 to 10 follow the order of the
	 * overlay's item textures, from carrot to loot_rain.
	 */
	private static final String[] OUTCOMES = {"nothing", "a carrot", "a diamond", "an iron ingot", "rotten flesh", "an explosion", "a trip to the Nether", "coal", "a totem of undying", "a warden", "a loot rain"};

	public static void main(String[] args) throws Exception {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = new ServerPlayer(server);
		player.getInventory().add(new ItemStack(Blocks.OAK_PLANKS, 20));
		player.getInventory().add(new ItemStack(Blocks.COBBLESTONE, 20));
		server.login(player);
		System.out.println("Joined. The client sees " + Minecraft.getInstance().player.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).serializeNBT(player.registryAccess()));
		System.out.println("HUD: " + Minecraft.getInstance().renderFrame().drawn);
		for (int roll = 1; roll <= 4; roll++) {
			System.out.println();
			System.out.println("Roll " + roll + ": the Roll key is pressed with " + inventory(player));
			Minecraft.getInstance().pressKey(GLFW.GLFW_KEY_R);
			// Copied before ticking because the level's list keeps growing; anything not in this
			// copy afterwards was spawned by this roll.
			List<Entity> entitiesBefore = List.copyOf(player.level().entities);
			int explosionsBefore = player.level().explosions.size();
			for (int tick = 1; tick <= 60; tick++) {
				server.tick();
				// Ticks 1, 5, 10, 15 and 20 are when the dice face changes, 25 and 26 straddle the
				// reveal, and 60 shows the cleared HUD.
				if (Set.of(1, 5, 10, 15, 20, 25, 26, 60).contains(tick))
					System.out.println("  HUD after tick " + tick + ": " + Minecraft.getInstance().renderFrame().drawn);
				// At tick 26 item_DisplayID holds the drawn id, so it indexes OUTCOMES directly,
				// e.g. 2 prints "a diamond".
				if (tick == 26)
					System.out.println("  Revealed: " + OUTCOMES[(int) player.getData(ImmersiveRngModModVariables.PLAYER_VARIABLES).item_DisplayID]);
			}
			// Item entities are shown by their stack so loot-rain drops read as items; other
			// entities, such as a Warden, are shown by class name.
			List<String> spawned = player.level().entities.stream().filter(entity -> !entitiesBefore.contains(entity))
					.map(entity -> entity instanceof ItemEntity item ? item.getItem().toString() : entity.getClass().getSimpleName()).toList();
			System.out.println("  After the roll: inventory " + inventory(player) + ", in " + player.level().dimension().location() + " at Y " + player.getY() + ", explosions "
					+ (player.level().explosions.size() - explosionsBefore) + ", spawned " + spawned);
		}
	}

	/**
	 * Empty slots are dropped so only held stacks are printed.
	 */
	private static List<ItemStack> inventory(ServerPlayer player) {
		return player.getInventory().items.stream().filter(stack -> !stack.isEmpty()).toList();
	}
}
