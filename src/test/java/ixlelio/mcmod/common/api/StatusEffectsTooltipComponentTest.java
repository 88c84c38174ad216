/*
 * Checks that StatusEffectsTooltipComponent draws one row per effect. Each row holds the
 * translated name, a level for amplifier 1 but none for amplifier 0, and the duration split into
 * minutes, seconds and ticks. The language is swapped for a small map that falls back to the key,
 * the renderer records each draw, and the old language is restored after each test.
 */
package ixlelio.mcmod.common.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1159;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4597;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class StatusEffectsTooltipComponentTest {
    /**
     * JUnit makes one instance per test method by default, so this holds the language that was
     * active before each test.
     */
    private final class_2477 previous = class_2477.method_10517();

    @AfterEach
    void restoreLanguage() {
        class_2477.method_29427(previous);
    }

    @Test
    void drawsOneRowPerEffectWithLevelAndDuration() {
        // Worked durations at 20 ticks a second: 1310 ticks is 1 minute (1200) plus 5 seconds
        // (100) plus 10 ticks, and 59 ticks is 2 seconds (40) plus 19 ticks. Haste has no entry
        // here, so its key is shown as it is.
        Map<String, String> translations = Map.of("text.phouprawscommon.mst", "%smin %ssec %s ticks", "effect.minecraft.speed", "Speed", "potion.potency.1", "II");
        class_2477.method_29427(new class_2477() {
            @Override
            public String method_4679(String key) {
                return translations.getOrDefault(key, key);
            }
        });
        List<String> drawn = new ArrayList<>();
        class_327 textRenderer = new class_327() {
            @Override
            public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 vertexConsumers, boolean seeThrough, int backgroundColor, int light) {
                drawn.add((int) x + "," + (int) y + " " + text.getString());
                // Passing the call on to super keeps the renderer's own drawing and return value,
                // so recording changes nothing the component sees.
                return super.method_30882(text, x, y, color, shadow, matrix, vertexConsumers, seeThrough, backgroundColor, light);
            }
        };
        StatusEffectsTooltipComponent component = new StatusEffectsTooltipComponent(List.of(
          new class_1293(new class_1291("effect.minecraft.speed"), 1310, 1),
          new class_1293(new class_1291("effect.minecraft.haste"), 59, 0)));

        component.method_32665(textRenderer, 4, 8, new class_1159(), new class_4597.class_4598());

        // Rows start at y 8 and step by 10, so two rows give a height of 20. The expected width is
        // six per character of the longer row, the haste one.
        assertEquals(List.of("4,8 Speed II 1min 5sec 10 ticks", "4,18 effect.minecraft.haste 0min 2sec 19 ticks"), drawn);
        assertEquals(20, component.method_32661());
        assertEquals("effect.minecraft.haste 0min 2sec 19 ticks".length() * 6, component.method_32664(textRenderer));
    }
}
