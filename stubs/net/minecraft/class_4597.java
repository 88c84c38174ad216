// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public interface class_4597 {
    class class_4598 implements class_4597 {
    }
}
