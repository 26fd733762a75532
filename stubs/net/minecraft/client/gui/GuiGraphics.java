// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Records what is drawn: a texture by its location, a text with its colour.
 */
public class GuiGraphics {
	private final int width;
	private final int height;
	public final List<String> drawn = new ArrayList<>();

	public GuiGraphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Throws on a missing texture; Minecraft draws its missing-texture pattern instead.
		if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null)
			throw new IllegalStateException("Missing texture " + texture);
		drawn.add(texture.toString());
	}

	/** Gives back where the text ends, taking each character as 6 pixels wide. */
	public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
		drawn.add(text + " #" + Integer.toHexString(color));
		return x + 6 * text.length();
	}
}
