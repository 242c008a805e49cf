// Stand-in for Minecraft's Item: registered by id, with a max damage (0: not damageable).
package net.minecraft;

public class class_1792 {
    final int maxDamage;

    private class_1792(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    static class_1792 of(String id) {
        return of(id, 0);
    }

    // The item of that id, registered on first use
    static class_1792 of(String id, int maxDamage) {
        class_1792 item = class_7923.field_41178.get(id);
        return item != null ? item : class_7923.field_41178.add(id, new class_1792(maxDamage));
    }

    public String toString() {
        return class_7923.field_41178.method_10221(this).method_12832();
    }
}
