// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.world.entity.player;

public class Abilities {
	/** Creative mode. */
	public boolean instabuild;
}
