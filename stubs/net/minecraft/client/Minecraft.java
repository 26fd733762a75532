// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.Connection;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * The one client: its copy of the player, its link to the server and its key mappings.
 */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public final Font font = new Font();
	public final Connection connection = new Connection();
	public final List<KeyMapping> keyMappings = new ArrayList<>();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/** A press of a key: each mapping bound to it sees one click. */
	public void pressKey(int keyCode) {
		for (KeyMapping key : keyMappings)
			if (key.keyCode == keyCode)
				key.clickCount++;
	}

	/** Renders one frame of the GUI and gives back what was drawn. */
	public GuiGraphics renderFrame() {
		// Always 427 by 240 here; Minecraft's GUI size follows the window size and GUI scale.
		GuiGraphics graphics = new GuiGraphics(427, 240);
		NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		return graphics;
	}
}
