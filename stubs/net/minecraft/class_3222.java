// Stand-in for Minecraft's server player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class class_3222 {
	private final GameProfile profile;
	public final class_1324 movementSpeed;
	public final List<class_2960> channels;
	public final List<class_8710> sent = new ArrayList<>();

	public class_3222(String name, boolean hasMovementSpeed, List<class_2960> channels) {
		this.profile = new GameProfile(name);
		// A player built without movement speed has no attribute instance, so method_5996 returns
		// null for it; a real server player always has this attribute.
		this.movementSpeed = hasMovementSpeed ? new class_1324(0.1D) : null;
		this.channels = channels;
	}

	/**
	 * The UUID comes from the name alone, so two players with one name share it, unlike real
	 * players, whose UUID comes from their profile.
	 */
	public UUID method_5667() {
		return UUID.nameUUIDFromBytes(profile.getName().getBytes());
	}

	public GameProfile method_7334() {
		return profile;
	}

	public class_1324 method_5996(Object attribute) {
		return attribute == class_5134.field_23719 ? movementSpeed : null;
	}
}
