// Stand-in for the host (NeoForge 21.1), written from the mod's calls: not the real class.
package net.neoforged.fml.event;

/** Marks the events that are posted on a mod's bus and nowhere else. */
public interface IModBusEvent {
}
