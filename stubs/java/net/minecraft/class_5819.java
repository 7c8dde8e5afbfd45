// Stand-in for Minecraft's random source (stubs/).
package net.minecraft;

public interface class_5819 {
}
