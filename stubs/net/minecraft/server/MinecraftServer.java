// Stand-in for Minecraft's server; it starts the mod and fires the player events.
package net.minecraft.server;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import ru.valdetra.movementserver.network.MovementMultiplierPayload;
import ru.valdetra.movementserver.network.ServerAuthorizationPayload;

public class MinecraftServer implements Executor {
	@Override
	public void execute(Runnable task) {
		// Runs the task at once on the caller's thread, while the real server queues it for its
		// own thread.
		task.run();
	}

	public class_3244 join(class_3222 player) {
		class_3244 handler = new class_3244(player);
		// Fires only the join listeners, passing null as the packet sender.
		ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onJoin(handler, null, this));
		return handler;
	}

	public void respawn(class_3244 handler) {
		class_3222 oldPlayer = handler.field_14140;
		// The new player always has movement speed at its 0.1 default and keeps the old channel
		// list; COPY_FROM then gets alive false, as after a death.
		handler.field_14140 = new class_3222(oldPlayer.method_7334().getName(), true, oldPlayer.channels);
		ServerPlayerEvents.COPY_FROM.forEach(listener -> listener.onCopy(oldPlayer, handler.field_14140, false));
	}

	public void leave(class_3244 handler) {
		// Only fires the disconnect listeners; the handler keeps its player, and a later respawn
		// still uses that player.
		ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.onDisconnect(handler, this));
	}

	public static void main(String[] args) throws Exception {
		// Finds the entrypoint class after the first "main" key in fabric.mod.json on the
		// classpath; if nothing matches, group(1) throws.
		Matcher entrypoint = Pattern.compile("\"main\"\\W*([\\w.]+)")
				.matcher(new String(MinecraftServer.class.getResourceAsStream("/fabric.mod.json").readAllBytes()));
		entrypoint.find();
		((ModInitializer) Class.forName(entrypoint.group(1)).getDeclaredConstructor().newInstance()).onInitialize();

		MinecraftServer server = new MinecraftServer();
		class_3244 steve = server.join(new class_3222("Steve", true, List.of(ServerAuthorizationPayload.TYPE.id())));
		class_3244 alex = server.join(new class_3222("Alex", true, List.of()));
		System.out.println("Steve was sent " + steve.field_14140.sent + ", Alex was sent " + alex.field_14140.sent);
		for (String arg : args) {
			// Each argument becomes one multiplier request; an argument that is not a number makes
			// parseDouble throw.
			ServerPlayNetworking.receive(server, steve.field_14140, new MovementMultiplierPayload(Double.parseDouble(arg)));
			System.out.println("Steve asked x" + arg + ", speed " + speed(steve));
		}
		server.respawn(steve);
		System.out.println("Steve respawned, speed " + speed(steve));
		server.leave(steve);
	}

	private static float speed(class_3244 handler) {
		// Cast to float only to shorten the printed value.
		return (float) handler.field_14140.movementSpeed.baseValue;
	}
}
