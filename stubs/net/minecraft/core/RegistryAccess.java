// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
}
