/*
 * For each GUI frame, fetches the client's player and asks one display procedure per texture
 * whether to draw it. Every check is an independent if, so the frame's contents depend entirely on
 * what the procedures return. Each texture is blitted as a 32 by 32 square at a fixed offset from
 * the bottom right corner. The price text is drawn only when its procedure allows it, but the
 * chance text is drawn every frame, red or white. Draws happen in a fixed order: dice, item, price
 * item, price text, chance text.
 */
package net.pelranex.rng.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.pelranex.rng.procedures.ChanceTextProcedure;
import net.pelranex.rng.procedures.Dice1DisplayProcedure;
import net.pelranex.rng.procedures.Dice2DisplayProcedure;
import net.pelranex.rng.procedures.Dice3DisplayProcedure;
import net.pelranex.rng.procedures.Dice4DisplayProcedure;
import net.pelranex.rng.procedures.Item10DisplayProcedure;
import net.pelranex.rng.procedures.Item1DisplayProcedure;
import net.pelranex.rng.procedures.Item2DisplayProcedure;
import net.pelranex.rng.procedures.Item3DisplayProcedure;
import net.pelranex.rng.procedures.Item4DisplayProcedure;
import net.pelranex.rng.procedures.Item5DisplayProcedure;
import net.pelranex.rng.procedures.Item6DisplayProcedure;
import net.pelranex.rng.procedures.Item7DisplayProcedure;
import net.pelranex.rng.procedures.Item8DisplayProcedure;
import net.pelranex.rng.procedures.Item9DisplayProcedure;
import net.pelranex.rng.procedures.PriceItem1DisplayProcedure;
import net.pelranex.rng.procedures.PriceItem2DisplayProcedure;
import net.pelranex.rng.procedures.PriceTextDisplayProcedure;
import net.pelranex.rng.procedures.PriceTextProcedure;
import net.pelranex.rng.procedures.RedChanceTextDisplayProcedure;

/**
 * Draws the roll in the bottom right corner from the client's copy of the player's data: the
 * dice face, the rolled item left of it with its chance above, and the price above the dice.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public class RollOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		GuiGraphics graphics = event.getGuiGraphics();
		// Offsets are taken from the GUI size. In a 427 by 240 GUI the dice lands at x 387, y 200,
		// and the item at x 351, y 200.
		int w = graphics.guiWidth();
		int h = graphics.guiHeight();
		Entity entity = Minecraft.getInstance().player;
		// The four dice faces share one position, so the procedures decide which face shows.
		if (Dice1DisplayProcedure.execute(entity))
			screen(graphics, "dice_1", w - 40, h - 40);
		if (Dice2DisplayProcedure.execute(entity))
			screen(graphics, "dice_2", w - 40, h - 40);
		if (Dice3DisplayProcedure.execute(entity))
			screen(graphics, "dice_3", w - 40, h - 40);
		if (Dice4DisplayProcedure.execute(entity))
			screen(graphics, "dice_4", w - 40, h - 40);
		// The ten item textures share the spot 36 pixels left of the dice.
		if (Item1DisplayProcedure.execute(entity))
			screen(graphics, "carrot", w - 76, h - 40);
		if (Item2DisplayProcedure.execute(entity))
			screen(graphics, "diamond", w - 76, h - 40);
		if (Item3DisplayProcedure.execute(entity))
			screen(graphics, "iron_ingot", w - 76, h - 40);
		if (Item4DisplayProcedure.execute(entity))
			screen(graphics, "rotten_flesh", w - 76, h - 40);
		if (Item5DisplayProcedure.execute(entity))
			screen(graphics, "explosion", w - 76, h - 40);
		if (Item6DisplayProcedure.execute(entity))
			screen(graphics, "nether", w - 76, h - 40);
		if (Item7DisplayProcedure.execute(entity))
			screen(graphics, "coal", w - 76, h - 40);
		if (Item8DisplayProcedure.execute(entity))
			screen(graphics, "totem_of_undying", w - 76, h - 40);
		if (Item9DisplayProcedure.execute(entity))
			screen(graphics, "warden", w - 76, h - 40);
		if (Item10DisplayProcedure.execute(entity))
			screen(graphics, "loot_rain", w - 76, h - 40);
		// Price items sit 36 pixels above the dice.
		if (PriceItem1DisplayProcedure.execute(entity))
			screen(graphics, "oak_planks", w - 40, h - 76);
		if (PriceItem2DisplayProcedure.execute(entity))
			screen(graphics, "cobblestone", w - 40, h - 76);
		// Starts 18 pixels right of the item column and 12 pixels below the price item's top.
		if (PriceTextDisplayProcedure.execute(entity))
			graphics.drawString(Minecraft.getInstance().font, PriceTextProcedure.execute(entity), w - 58, h - 64, 0xFFFFFFFF, false);
		// Drawn unconditionally, in ARGB colour: 0xFFFF5555 is opaque red and 0xFFFFFFFF is opaque
		// white.
		graphics.drawString(Minecraft.getInstance().font, ChanceTextProcedure.execute(entity), w - 76, h - 52, RedChanceTextDisplayProcedure.execute(entity) ? 0xFFFF5555 : 0xFFFFFFFF, false);
	}

	/**
	 * Looks up immersive_rng_mod:textures/screens/<name>.png and draws the whole 32 by 32 texture
	 * from u and v 0 at its own size.
	 */
	private static void screen(GuiGraphics graphics, String texture, int x, int y) {
		graphics.blit(ResourceLocation.fromNamespaceAndPath("immersive_rng_mod", "textures/screens/" + texture + ".png"), x, y, 0, 0, 32, 32, 32, 32);
	}
}
