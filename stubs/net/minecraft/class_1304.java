// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171, field_6166, field_6172, field_6174, field_6169
}
