// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

public abstract class class_4970 {
    /** Reports no block entity; a state of a block with one overrides it. */
    public abstract static class class_4971 {
        public boolean method_31709() {
            return false;
        }
    }
}
