// Stand-in for the host (NeoForge 21.1), written from the mod's calls: not the real class.
package net.neoforged.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
