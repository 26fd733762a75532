/*
 * Checks that loading the mod wires up its parts. The player attachment comes from its factory,
 * with DiceTexture 1. A sync message sent by the server updates the client's copy. Queued server
 * work runs after its countdown, in queue order within a tick.
 */
package net.pelranex.rng;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.neoforged.neoforge.network.PacketDistributor;
import net.pelranex.rng.network.ImmersiveRngModModVariables;

class ImmersiveRngModModTest {
	@Test
	void theLoadedModHasItsAttachmentItsPayloadAndRunsServerWorkInQueueOrder() throws Exception {
		TestHost host = new TestHost();
		// The attachment is registered, so a player's variables come from its factory.
		assertEquals(1, host.vars().DiceTexture);
		host.vars().Price_amount = 3;
		// Sent by hand here, and asserted straight afterwards, so delivery to the client is
		// immediate.
		PacketDistributor.sendToPlayer(host.player, new ImmersiveRngModModVariables.PlayerVariablesSyncMessage(host.vars()));
		assertEquals(3, TestHost.clientVars().Price_amount);

		List<String> ran = new ArrayList<>();
		// Counts of 2, 1, 2: after one tick only the 1 has reached zero; after two more, both 2s
		// run in the order they were queued.
		ImmersiveRngModMod.queueServerWork(2, () -> ran.add("first"));
		ImmersiveRngModMod.queueServerWork(1, () -> ran.add("soonest"));
		ImmersiveRngModMod.queueServerWork(2, () -> ran.add("second"));
		host.ticks(1);
		assertEquals(List.of("soonest"), ran);
		host.ticks(2);
		assertEquals(List.of("soonest", "first", "second"), ran);
	}
}
