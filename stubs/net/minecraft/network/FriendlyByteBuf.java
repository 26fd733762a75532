// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

/**
 * Carries written tags as copies, read back in the order they were written.
 */
public class FriendlyByteBuf {
	private final Deque<Tag> written = new ArrayDeque<>();

	/**
	 * A null tag fails here; Minecraft writes it as an end tag.
	 */
	public FriendlyByteBuf writeNbt(Tag tag) {
		written.add(tag.copy());
		return this;
	}

	public CompoundTag readNbt() {
		return (CompoundTag) written.remove();
	}
}
