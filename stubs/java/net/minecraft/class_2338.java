// Stand-in for Minecraft's block position (stubs/).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() {
        return this.x;
    }

    public int method_10264() {
        return this.y;
    }

    public int method_10260() {
        return this.z;
    }

    public class_2338 method_10093(class_2350 direction) {
        return new class_2338(this.x + direction.dx, this.y + direction.dy, this.z + direction.dz);
    }
}
