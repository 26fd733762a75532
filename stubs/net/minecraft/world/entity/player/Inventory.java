// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * The player's 36 slots; stacks hold up to 64.
 */
public class Inventory extends Container {
	public Inventory() {
		super(36);
	}

	public boolean contains(Predicate<ItemStack> predicate) {
		return items.stream().anyMatch(predicate);
	}

	/** Takes up to maxCount matching items, from the slots and then from the craft slots. */
	public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int maxCount, Container craftSlots) {
		// A maxCount of 0 returns 0 here; Minecraft counts matches without removing them.
		int removed = 0;
		for (ItemStack stack : Stream.concat(items.stream(), craftSlots.items.stream()).toList()) {
			if (!stack.isEmpty() && predicate.test(stack)) {
				int taken = Math.min(stack.getCount(), maxCount - removed);
				stack.shrink(taken);
				removed += taken;
			}
		}
		return removed;
	}

	/** Fills stacks of the same item and empty slots; false when some of the stack is left over. */
	public boolean add(ItemStack stack) {
		for (int slot = 0; slot < items.size() && !stack.isEmpty(); slot++) {
			ItemStack held = items.get(slot);
			if (held.isEmpty()) {
				items.set(slot, stack.copy());
				stack.setCount(0);
			} else if (ItemStack.isSameItem(held, stack)) {
				int moved = Math.min(stack.getCount(), 64 - held.getCount());
				held.grow(moved);
				stack.shrink(moved);
			}
		}
		return stack.isEmpty();
	}
}
