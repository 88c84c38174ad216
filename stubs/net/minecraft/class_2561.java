// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    /** Resolved through the current language when read; each %s takes the next argument. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(() -> class_5250.fill(class_2477.method_10517().method_4679(key), args));
    }

    static class_5250 method_43470(String text) {
        return new class_5250(() -> text);
    }
}
