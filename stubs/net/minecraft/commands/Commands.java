// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.commands;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Runs only the one command form the mod sends: an item summoned above the source position.
 */
public class Commands {
	public static final int LEVEL_OWNERS = 4;
	private static final Pattern SUMMON_ITEM = Pattern.compile("summon item ~ ~(\\d+) ~ \\{Item:\\{id:\"([^\"]+)\",Count:(\\d+)b}}");

	/**
	 * Any other command throws here; Minecraft runs any command and reports failures.
	 */
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		Matcher summon = SUMMON_ITEM.matcher(command);
		if (!summon.matches())
			throw new UnsupportedOperationException("The stand-in host runs no command " + command);
		source.level().addFreshEntity(new ItemEntity(source.level(), source.position().x(), source.position().y() + Integer.parseInt(summon.group(1)), source.position().z(),
				new ItemStack(Items.byId(summon.group(2)), Integer.parseInt(summon.group(3)))));
	}
}
