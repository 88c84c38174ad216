package ixlelio.mcmod.common.api;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_5632;

/**
 * Tooltip data listing status effects; the client shows it as a StatusEffectsTooltipComponent.
 */
public record StatusEffectsTooltipData(List<class_1293> statusEffects) implements class_5632 {
}
