// Stand-in for the host (NeoForge 21.1), written from the mod's calls: not the real class.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.util.INBTSerializable;

public class AttachmentType<T> {
	/** Makes an entity's value on first use. */
	public final Supplier<T> factory;

	private AttachmentType(Supplier<T> factory) {
		this.factory = factory;
	}

	public static <S extends INBTSerializable<?>> Builder<S> serializable(Supplier<S> factory) {
		return new Builder<>(factory);
	}

	public static class Builder<T> {
		private final Supplier<T> factory;

		private Builder(Supplier<T> factory) {
			this.factory = factory;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(factory);
		}
	}
}
