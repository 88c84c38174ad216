// Stand-in for Minecraft 1.19.2 (not served): a plain class with only what the project calls.
package net.minecraft;

/** Draws nothing; every glyph is taken as 6 pixels wide. */
public class class_327 {
    public int method_27525(class_5348 text) {
        String string = text.getString();
        return string.codePointCount(0, string.length()) * 6;
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 vertexConsumers, boolean seeThrough, int backgroundColor, int light) {
        return (int) x + method_27525(text);
    }
}
