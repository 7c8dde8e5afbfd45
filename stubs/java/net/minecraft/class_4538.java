// Stand-in for Minecraft's world view (stubs/).
package net.minecraft;

public interface class_4538 extends class_1922 {
}
