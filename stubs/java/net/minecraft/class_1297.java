// Stand-in for Minecraft's entity (stubs/): a world and a position.
package net.minecraft;

public class class_1297 {
    protected final class_1937 world;
    public double x, y, z;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_73183() {
        return this.world;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
    }
}
