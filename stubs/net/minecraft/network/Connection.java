// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * The client's link to the server; player is its end on the server.
 */
public class Connection {
	public ServerPlayer player;

	/**
	 * Only prints here; Minecraft also closes the connection.
	 */
	public void disconnect(Component reason) {
		System.out.println("Disconnected: " + reason.getString());
	}
}
