// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Warden extends Entity {
	public Warden(Level level) {
		super(level);
	}
}
