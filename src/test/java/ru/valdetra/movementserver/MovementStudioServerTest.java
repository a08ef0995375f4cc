/*
 * Starts the mod once on a shared static stub server, joins players and feeds multiplier requests
 * to it as client payloads, then checks each player's base movement speed and sent payloads. The
 * first test covers joining with and without the authorization channel, then a run of clamped
 * requests; the second covers respawn and leave.
 */
package ru.valdetra.movementserver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ru.valdetra.movementserver.network.MovementMultiplierPayload;
import ru.valdetra.movementserver.network.ServerAuthorizationPayload;

class MovementStudioServerTest {
	private static final MinecraftServer SERVER = new MinecraftServer();

	@BeforeAll
	static void load() {
		new MovementStudioServer().onInitialize();
	}

	@Test
	void loadJoinAndClampedRequests() {
		assertTrue(PayloadTypeRegistry.playS2C().containsKey(ServerAuthorizationPayload.TYPE));
		assertTrue(PayloadTypeRegistry.playC2S().containsKey(MovementMultiplierPayload.TYPE));
		class_3222 steve = new class_3222("Steve", true, List.of(ServerAuthorizationPayload.TYPE.id()));
		class_3222 alex = new class_3222("Alex", true, List.of());
		steve.movementSpeed.method_6192(0.2D);
		alex.movementSpeed.method_6192(0.2D);
		SERVER.join(steve);
		SERVER.join(alex);
		assertEquals(0.1D, steve.movementSpeed.baseValue);
		assertEquals(List.of(new ServerAuthorizationPayload(1)), steve.sent);
		assertEquals(0.2D, alex.movementSpeed.baseValue);
		assertEquals(List.of(), alex.sent);

		// Each pair is a request and the expected base speed from the 0.1 default: 2.5 gives 0.25,
		// 5.0 is capped at 0.3 (three times), 0.1 is raised to 0.025 (a quarter), and NaN gives
		// back 0.1.
		double[][] requestAndSpeed = {{2.5D, 0.25D}, {5.0D, 0.3D}, {0.1D, 0.025D}, {Double.NaN, 0.1D}};
		for (double[] pair : requestAndSpeed) {
			ServerPlayNetworking.receive(SERVER, steve, new MovementMultiplierPayload(pair[0]));
			assertEquals(pair[1], steve.movementSpeed.baseValue, 1e-9);
		}
	}

	@Test
	void respawnReappliesStoredMultiplierUntilLeave() {
		class_3244 sam = SERVER.join(new class_3222("Sam", false, List.of(ServerAuthorizationPayload.TYPE.id())));
		ServerPlayNetworking.receive(SERVER, sam.field_14140, new MovementMultiplierPayload(2.0D));
		// Sam starts without movement speed, so only the respawned player, whose default is 0.1,
		// can show the stored 2.0 as 0.2.
		SERVER.respawn(sam);
		assertEquals(0.2D, sam.field_14140.movementSpeed.baseValue, 1e-9);

		// Leaving resets the current player's speed to 0.1 and drops the stored multiplier, so the
		// respawn after it stays at 0.1.
		SERVER.leave(sam);
		assertEquals(0.1D, sam.field_14140.movementSpeed.baseValue);
		SERVER.respawn(sam);
		assertEquals(0.1D, sam.field_14140.movementSpeed.baseValue);
	}
}
