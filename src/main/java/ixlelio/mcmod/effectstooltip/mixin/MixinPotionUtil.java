/*
 * Mixin class that the Mixin framework applies to class_1844.
 */
package ixlelio.mcmod.effectstooltip.mixin;

import net.minecraft.class_1844;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1844.class)
public class MixinPotionUtil {

}
