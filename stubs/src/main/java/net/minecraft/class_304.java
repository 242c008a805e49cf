// Stand-in for Minecraft's KeyBinding: each press of its key counts until wasPressed takes it.
package net.minecraft;

public class class_304 {
    public final String id, category;
    public final int code;
    public int presses;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.id = id;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
