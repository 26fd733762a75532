// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	public static final int UPDATE_ALL = 3;

	private final Item item;
	private final BlockState defaultState = new BlockState(this);

	Block(Item item) {
		this.item = item;
	}

	@Override
	public Item asItem() {
		return item;
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}
}
