// Stand-in for Minecraft's block view (stubs/).
package net.minecraft;

public interface class_1922 {
}
