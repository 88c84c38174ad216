// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

/** Only netherite, the material the project compares against; its per-slot numbers are not modelled. */
public enum class_1740 implements class_1741 {
    field_21977;

    @Override
    public int method_7696(class_1304 slot) {
        return 37 * 13;
    }

    @Override
    public int method_7697(class_1304 slot) {
        return 3;
    }

    @Override
    public int method_7699() {
        return 15;
    }

    @Override
    public class_3414 method_7698() {
        return null;
    }

    @Override
    public class_1856 method_7695() {
        return null;
    }

    @Override
    public String method_7694() {
        return "netherite";
    }

    @Override
    public float method_7700() {
        return 3.0F;
    }

    @Override
    public float method_24355() {
        return 0.1F;
    }
}
