// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the mod names, by id, and those its summon commands name.
 */
public class Items {
	private static final Map<String, Item> BY_ID = new HashMap<>();
	public static final Item AIR = register("air");
	public static final Item CARROT = register("carrot");
	public static final Item DIAMOND = register("diamond");
	public static final Item IRON_INGOT = register("iron_ingot");
	public static final Item ROTTEN_FLESH = register("rotten_flesh");
	public static final Item COAL = register("coal");
	public static final Item TOTEM_OF_UNDYING = register("totem_of_undying");
	public static final Item EMERALD = register("emerald");
	public static final Item GOLD_NUGGET = register("gold_nugget");
	public static final Item OAK_PLANKS = register("oak_planks");
	public static final Item COBBLESTONE = register("cobblestone");

	private static Item register(String path) {
		Item item = new Item("minecraft:" + path);
		BY_ID.put(item.toString(), item);
		return item;
	}

	public static Item byId(String id) {
		Item item = BY_ID.get(id);
		if (item == null)
			throw new IllegalArgumentException("Unknown item " + id);
		return item;
	}
}
