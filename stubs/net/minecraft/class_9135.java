// Stand-in for Minecraft's basic packet codecs.
package net.minecraft;

public interface class_9135 {
	class_9139<Object, Integer> field_48550 = new class_9139<>();
	class_9139<Object, Double> field_48553 = new class_9139<>();
}
