// Stand-in for Fabric API's payload type registry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;

public final class PayloadTypeRegistry extends HashMap<Object, Object> {
	private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry(), C2S = new PayloadTypeRegistry();

	public static PayloadTypeRegistry playS2C() {
		return S2C;
	}

	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}

	/**
	 * A second registration of one type just replaces the codec here, while Fabric API rejects a
	 * duplicate; this stub also returns nothing.
	 */
	public void register(Object type, Object codec) {
		put(type, codec);
	}
}
