// Stand-in for Minecraft's entity attribute instance: holds its base value.
package net.minecraft;

public class class_1324 {
	public double baseValue;

	public class_1324(double baseValue) {
		this.baseValue = baseValue;
	}

	public void method_6192(double baseValue) {
		this.baseValue = baseValue;
	}
}
