// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public class class_1291 {
    private final String translationKey;

    /** The game derives the key from the registry id, e.g. "effect.minecraft.speed". */
    public class_1291(String translationKey) {
        this.translationKey = translationKey;
    }

    public String method_5567() {
        return translationKey;
    }

    public class_2561 method_5560() {
        return class_2561.method_43471(method_5567());
    }
}
