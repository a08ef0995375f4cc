// Stand-in for Minecraft's packet codec; the host's encoding is not rebuilt.
package net.minecraft;

import java.util.function.Function;

public class class_9139<B, V> {
	public static <B, C, V> class_9139<B, C> method_56434(class_9139<?, V> codec, Function<C, V> getter, Function<V, C> constructor) {
		return new class_9139<>();
	}
}
