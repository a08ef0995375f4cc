// Stand-in for Fabric API's player events.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public interface ServerPlayerEvents {
	/**
	 * Here this is a plain listener list that the stub server loops over; Fabric API fires it
	 * through the event's invoker.
	 */
	Event<CopyFrom> COPY_FROM = new Event<>();

	interface CopyFrom {
		void onCopy(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
	}
}
