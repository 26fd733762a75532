// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Items;

public class Blocks {
	public static final Block AIR = new Block(Items.AIR);
	public static final Block OAK_PLANKS = new Block(Items.OAK_PLANKS);
	public static final Block COBBLESTONE = new Block(Items.COBBLESTONE);
}
