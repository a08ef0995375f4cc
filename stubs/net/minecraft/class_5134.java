// Stand-in for Minecraft's entity attributes: the movement speed key.
package net.minecraft;

public interface class_5134 {
	Object field_23719 = new Object();
}
