// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public interface class_1922 {
    class_2586 method_8321(class_2338 pos);
}
