// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248();
}
