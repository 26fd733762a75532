// Stand-in for the host (Minecraft 1.21.1), written from the mod's calls: not the real class.
package net.minecraft.network.protocol;

/** What a connection sends; the stand-in keeps packets as plain values. */
public interface Packet {
}
