// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * The player on the server, made in the overworld; the client then holds a fresh copy of it, as
 * it does again after each change of level.
 */
public class ServerPlayer extends Player {
	public final MinecraftServer server;
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

	public ServerPlayer(MinecraftServer server) {
		super(server.getLevel(Level.OVERWORLD));
		this.server = server;
		showOnClient();
	}

	/**
	 * xRot is ignored here, unlike Minecraft.
	 */
	public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
		boolean changed = newLevel != level;
		level = newLevel;
		teleportTo(x, y, z);
		setYRot(yRot);
		if (changed) {
			showOnClient();
			NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
		}
	}

	/**
	 * Always empty here; Minecraft returns the player's active effects.
	 */
	public Collection<MobEffectInstance> getActiveEffects() {
		return List.of();
	}

	private void showOnClient() {
		Minecraft.getInstance().connection.player = this;
		Minecraft.getInstance().player = new LocalPlayer(new Level(level.dimension(), true));
	}
}
