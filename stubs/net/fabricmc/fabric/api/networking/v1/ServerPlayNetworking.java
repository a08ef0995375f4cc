// Stand-in for Fabric API's server networking; payloads are handed over whole.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	private static final Map<Object, PlayPayloadHandler> RECEIVERS = new HashMap<>();

	/**
	 * Returns nothing and replaces any earlier handler, while Fabric API keeps the first handler
	 * and returns false for a second one.
	 */
	public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		RECEIVERS.put(type, handler);
	}

	public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
		return player.channels.contains(type.id());
	}

	/**
	 * Only records the payload on the player's sent list; unlike Fabric API, nothing is encoded or
	 * sent.
	 */
	public static void send(class_3222 player, class_8710 payload) {
		player.sent.add(payload);
	}

	/**
	 * A stub-only entry point that hands the payload object straight to its registered receiver,
	 * with no decoding.
	 */
	public static void receive(MinecraftServer server, class_3222 player, class_8710 payload) {
		RECEIVERS.get(payload.method_56479()).receive(payload, new Context(server, player));
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(MinecraftServer server, class_3222 player) {
	}
}
