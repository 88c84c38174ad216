/*
 * Injects into the class_1738 constructor right before its ImmutableMultimap.Builder.build() call
 * and hands the constructor arguments, the builder and a captured UUID to
 * InjectArmorItem.setKnockbackResistance, so anything it adds is in the built multimap.
 */
package ixlelio.mcmod.common.mixin;

import com.google.common.collect.ImmutableMultimap;

import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

import ixlelio.mcmod.common.inject.InjectArmorItem;

/**
 * Adds knockback resistance to the armor's attribute modifiers just before the constructor builds
 * them.
 */
@Mixin(class_1738.class)
public abstract class MixinArmorItem {
    /**
     * CAPTURE_FAILHARD makes the injection fail unless the target's locals at that point match
     * builder then uuid.
     */
    @Inject(method = "<init>", at = @At(value = "INVOKE", target = "Lcom/google/common/collect/ImmutableMultimap$Builder;build()Lcom/google/common/collect/ImmutableMultimap;"), locals = LocalCapture.CAPTURE_FAILHARD)
    private void setKnockbackResistance(class_1741 material, class_1304 slot, class_1792.class_1793 settings, CallbackInfo ci, ImmutableMultimap.Builder<class_1320, class_1322> builder, UUID uuid) {
        InjectArmorItem.setKnockbackResistance((class_1738) (Object) this, material, slot, settings, builder, uuid);
    }
}
