/*
 * Wraps a protocol version as a payload named mcraft_movement:server_authorized; CODEC encodes
 * through the protocolVersion accessor and decodes through the constructor, mirroring the
 * multiplier payload.
 */
package ru.valdetra.movementserver.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ServerAuthorizationPayload(int protocolVersion) implements class_8710 {
	/**
	 * The record and codec never check against this constant, so any int decodes, including values
	 * other than 1.
	 */
	public static final int CURRENT_PROTOCOL = 1;
	public static final class_8710.class_9154<ServerAuthorizationPayload> TYPE = new class_8710.class_9154<>(
			class_2960.method_60655("mcraft_movement", "server_authorized"));
	public static final class_9139<class_9129, ServerAuthorizationPayload> CODEC =
			class_9139.method_56434(class_9135.field_48550, ServerAuthorizationPayload::protocolVersion, ServerAuthorizationPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return TYPE;
	}
}
