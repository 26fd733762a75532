// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * A server with an overworld and a nether; its tick is also the client's, which comes first.
 */
public class MinecraftServer {
	public final List<ServerPlayer> players = new ArrayList<>();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new HashMap<>();
	private final Commands commands = new Commands();

	public MinecraftServer() {
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
		levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public Commands getCommands() {
		return commands;
	}

	public void login(ServerPlayer player) {
		players.add(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** A new player takes the old one's place, after a death or on the return from the End. */
	public ServerPlayer respawn(ServerPlayer player, boolean wasDeath) {
		ServerPlayer respawned = new ServerPlayer(this);
		players.set(players.indexOf(player), respawned);
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, wasDeath));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(respawned));
		return respawned;
	}

	/**
	 * Only Post events are posted here; Minecraft also posts the Pre event of each tick.
	 */
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
		for (ServerPlayer player : List.copyOf(players))
			NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
	}
}
