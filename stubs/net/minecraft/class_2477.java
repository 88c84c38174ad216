// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public abstract class class_2477 {
    /** With no language loaded, every key stays as it is. */
    private static volatile class_2477 instance = new class_2477() {
        @Override
        public String method_4679(String key) {
            return key;
        }
    };

    public static class_2477 method_10517() {
        return instance;
    }

    public static void method_29427(class_2477 language) {
        instance = language;
    }

    public abstract String method_4679(String key);
}
