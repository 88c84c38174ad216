/*
 * Adds a class_5134.field_23718 attribute modifier to an armor modifier builder, using the
 * material's method_24355 value as the amount.
 */
package ixlelio.mcmod.common.inject;

import com.google.common.collect.ImmutableMultimap;

import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_5134;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public class InjectArmorItem {
    public static void setKnockbackResistance(class_1738 armorItem, class_1741 material, class_1304 slot, class_1792.class_1793 settings, ImmutableMultimap.Builder<class_1320, class_1322> builder, UUID uuid){
        // The material is compared by reference; class_1740.field_21977 gets no entry, so the
        // builder stays unchanged for it.
        if (material!=class_1740.field_21977) {
            builder.put(class_5134.field_23718, new class_1322(uuid, "Armor knockback resistance", material.method_24355(), class_1322.class_1323.field_6328));
        }
    }
}
