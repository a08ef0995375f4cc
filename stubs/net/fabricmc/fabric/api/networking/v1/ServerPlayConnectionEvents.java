// Stand-in for Fabric API's connection events.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public interface ServerPlayConnectionEvents {
	Event<Join> JOIN = new Event<>();
	Event<Disconnect> DISCONNECT = new Event<>();

	interface Join {
		/**
		 * Fabric API calls this onPlayReady and passes a PacketSender; here the sender is an
		 * Object and the stub server passes null.
		 */
		void onJoin(class_3244 handler, Object sender, MinecraftServer server);
	}

	interface Disconnect {
		/**
		 * Fabric API names this onPlayDisconnect.
		 */
		void onDisconnect(class_3244 handler, MinecraftServer server);
	}
}
