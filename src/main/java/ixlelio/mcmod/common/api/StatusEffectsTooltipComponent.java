/*
 * Builds every row's text once in the constructor and keeps only that, so size and drawing work
 * from those rows, 10 units per row, and later changes to the effects list do not reach the
 * tooltip.
 */
package ixlelio.mcmod.common.api;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1159;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4597;
import net.minecraft.class_5250;
import net.minecraft.class_5684;

/**
 * One row per effect: its name, its level when above I, and its duration as minutes, seconds and
 * ticks.
 */
@Environment(EnvType.CLIENT)
public class StatusEffectsTooltipComponent implements class_5684 {
    private static final int ROW_HEIGHT = 10;
    private final List<class_2561> rows;

    public StatusEffectsTooltipComponent(List<class_1293> statusEffects) {
        this.rows = statusEffects.stream().map(StatusEffectsTooltipComponent::row).toList();
    }

    private static class_2561 row(class_1293 effect) {
        class_5250 row = class_2561.method_43471(effect.method_5586());
        if (effect.method_5578() > 0) {
            row.method_27693(" ").method_10852(class_2561.method_43471("potion.potency." + effect.method_5578()));
        }
        int ticks = effect.method_5584();
        // The duration is split into ticks / 1200, ticks / 20 % 60 and ticks % 20 as arguments to
        // the key; 1530 ticks gives 1, 16 and 10.
        return row.method_27693(" ").method_10852(class_2561.method_43469("text.phouprawscommon.mst", ticks / 1200, ticks / 20 % 60, ticks % 20));
    }

    @Override
    public int method_32661() {
        return rows.size() * ROW_HEIGHT;
    }

    @Override
    public int method_32664(class_327 textRenderer) {
        // The widest row as this renderer measures it, or 0 with no rows.
        return rows.stream().mapToInt(textRenderer::method_27525).max().orElse(0);
    }

    @Override
    public void method_32665(class_327 textRenderer, int x, int y, class_1159 matrix, class_4597.class_4598 vertexConsumers) {
        for (int i = 0; i < rows.size(); i++) {
            textRenderer.method_30882(rows.get(i), x, y + i * ROW_HEIGHT, -1, true, matrix, vertexConsumers, false, 0, 0xF000F0);
        }
    }
}
