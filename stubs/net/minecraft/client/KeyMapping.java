// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.client;

public class KeyMapping {
	final int keyCode;
	int clickCount;

	public KeyMapping(String name, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public boolean consumeClick() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}
}
