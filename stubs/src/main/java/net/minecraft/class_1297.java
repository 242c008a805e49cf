// Stand-in for Minecraft's Entity: a position, a velocity and the sneaking flag.
package net.minecraft;

public class class_1297 {
    public double x, y, z;
    public boolean sneaking, field_5976;
    private class_243 velocity = new class_243(0, 0, 0);

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }
}
