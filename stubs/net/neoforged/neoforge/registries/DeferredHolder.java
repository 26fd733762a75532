// Stand-in for the host (NeoForge 21.1), written from the mod's calls: not the real class.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final Supplier<T> lookup;

	DeferredHolder(Supplier<T> lookup) {
		this.lookup = lookup;
	}

	@Override
	public T get() {
		return lookup.get();
	}
}
