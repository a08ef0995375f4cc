/*
 * Wraps one movement multiplier as a network payload named mcraft_movement:player_multiplier;
 * CODEC writes the value read through the multiplier accessor and decodes by passing the read
 * value to the record constructor.
 */
package ru.valdetra.movementserver.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record MovementMultiplierPayload(double multiplier) implements class_8710 {
	public static final class_8710.class_9154<MovementMultiplierPayload> TYPE = new class_8710.class_9154<>(
			class_2960.method_60655("mcraft_movement", "player_multiplier"));
	public static final class_9139<class_9129, MovementMultiplierPayload> CODEC =
			class_9139.method_56434(class_9135.field_48553, MovementMultiplierPayload::multiplier, MovementMultiplierPayload::new);

	/**
	 * Returns the shared static TYPE, so every instance reports the same payload identifier.
	 */
	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
