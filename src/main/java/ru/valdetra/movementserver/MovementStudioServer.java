/*
 * Lets each player change their own movement speed on this server, within fixed bounds. On join, a
 * player whose client can receive the authorization payload gets a stored multiplier of 1.0 and
 * that payload. Multipliers the client sends later are clamped, stored by player UUID in a shared
 * map and applied to the player's movement attribute. On disconnect the entry is dropped and the
 * speed reset; after respawn the stored value is applied to the new entity.
 */
package ru.valdetra.movementserver;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1324;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.valdetra.movementserver.network.MovementMultiplierPayload;
import ru.valdetra.movementserver.network.ServerAuthorizationPayload;

public final class MovementStudioServer implements ModInitializer {
	private static final Logger LOGGER = LoggerFactory.getLogger("movement_studio_server");
	private static final double VANILLA_MOVEMENT_SPEED = 0.1D;
	private static final double MIN_MULTIPLIER = 0.25D;
	private static final double MAX_MULTIPLIER = 3.0D;
	/**
	 * Holds the last clamped multiplier for each player UUID, set on join or by a payload, until
	 * disconnect.
	 */
	private static final Map<UUID, Double> PLAYER_MULTIPLIERS = new HashMap<>();

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playS2C().register(ServerAuthorizationPayload.TYPE, ServerAuthorizationPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(MovementMultiplierPayload.TYPE, MovementMultiplierPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(MovementMultiplierPayload.TYPE, (payload, context) -> {
			// The work is handed to the server thread, so the map write and the entity change
			// happen there and not on the network thread.
			context.server().execute(() -> {
				double multiplier = sanitizeMultiplier(payload.multiplier());
				class_3222 player = context.player();
				PLAYER_MULTIPLIERS.put(player.method_5667(), multiplier);

				if (applyMultiplier(player, multiplier)) {
					LOGGER.info("Игрок {} установил личный множитель движения x{}",
							player.method_7334().getName(),
							String.format(Locale.ROOT, "%.2f", multiplier));
				}
			});
		});

		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Only clients that registered the authorization channel get a map entry and the
			// payload; other players are left untouched.
			if (ServerPlayNetworking.canSend(handler.field_14140, ServerAuthorizationPayload.TYPE)) {
				PLAYER_MULTIPLIERS.put(handler.field_14140.method_5667(), 1.0D);
				applyMultiplier(handler.field_14140, 1.0D);
				ServerPlayNetworking.send(handler.field_14140, new ServerAuthorizationPayload(ServerAuthorizationPayload.CURRENT_PROTOCOL));
				LOGGER.info("Movement Studio разрешён для игрока {}", handler.field_14140.method_7334().getName());
			}
		});

		// Resets the speed before the player data is saved.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			// The reset runs only for players that had an entry.
			if (PLAYER_MULTIPLIERS.remove(handler.field_14140.method_5667()) != null) {
				applyMultiplier(handler.field_14140, 1.0D);
			}
		});
		// Reapply the stored multiplier to the new player entity after respawn.
		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
			Double multiplier = PLAYER_MULTIPLIERS.get(newPlayer.method_5667());
			if (multiplier != null) {
				applyMultiplier(newPlayer, multiplier);
			}
		});
		LOGGER.info("Movement Studio Server Bridge 1.0 загружен");
	}

	/**
	 * Returns false without any change when the player lacks this attribute; otherwise sets its
	 * base to 0.1 times the multiplier, so 1.5 gives 0.15.
	 */
	private static boolean applyMultiplier(class_3222 player, double multiplier) {
		class_1324 movementSpeed = player.method_5996(class_5134.field_23719);
		if (movementSpeed == null) {
			return false;
		}

		movementSpeed.method_6192(VANILLA_MOVEMENT_SPEED * multiplier);
		return true;
	}

	/**
	 * NaN and infinities fall back to 1.0; finite values are clamped into 0.25 to 3.0, so 5.0
	 * becomes 3.0 and 0.1 becomes 0.25.
	 */
	private static double sanitizeMultiplier(double value) {
		if (!Double.isFinite(value)) {
			return 1.0D;
		}

		return Math.max(MIN_MULTIPLIER, Math.min(MAX_MULTIPLIER, value));
	}
}
