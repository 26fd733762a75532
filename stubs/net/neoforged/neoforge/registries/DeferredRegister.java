// Stand-in for the host (NeoForge 21.1), written from the mod's calls: not the real class.
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

/**
 * Entries are made when the register is added to the mod bus; before that they are not there.
 */
public class DeferredRegister<T> {
	private final String namespace;
	private final Map<String, Supplier<? extends T>> factories = new LinkedHashMap<>();
	private final Map<String, T> values = new HashMap<>();

	private DeferredRegister(String namespace) {
		this.namespace = namespace;
	}

	public static <T> DeferredRegister<T> create(ResourceKey<T> registry, String namespace) {
		return new DeferredRegister<>(namespace);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
		// A repeated name replaces the earlier factory; NeoForge throws.
		factories.put(name, factory);
		return new DeferredHolder<>(() -> {
			T value = values.get(name);
			if (value == null)
				throw new IllegalStateException("Registry object not present: " + namespace + ":" + name);
			return (I) value;
		});
	}

	public void register(IEventBus bus) {
		factories.forEach((name, factory) -> values.put(name, factory.get()));
	}
}
