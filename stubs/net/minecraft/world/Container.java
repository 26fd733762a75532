// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Container {
	public final List<ItemStack> items;

	public Container(int size) {
		items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
	}
}
