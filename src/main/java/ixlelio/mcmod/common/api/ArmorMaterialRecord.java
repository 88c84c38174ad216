/*
 * Implements class_1741 by returning one record component from each overridden method. Durability
 * and protection are looked up per slot in the two EnumMaps, and mapOf can build such a map from a
 * single base value.
 */
package ixlelio.mcmod.common.api;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;

public record ArmorMaterialRecord(EnumMap<class_1304, Integer> durabilities,
                                  EnumMap<class_1304, Integer> protections,
                                  int enchantability,
                                  class_3414 equipSound,
                                  class_1856 repairIngredient,
                                  String name,
                                  float toughness,
                                  float knockbackResistance) implements class_1741 {
    /**
     * Scales the given value by 8/5, 7/5 and 4/5 for three other slots, multiplying before
     * dividing so truncation happens once: 10 gives 10, 16, 14, 8, and 11 gives 11, 17, 15, 8. The
     * Map.of result is copied into a mutable EnumMap.
     */
    public static EnumMap<class_1304, Integer> mapOf(int helmet) {
        return new EnumMap<>(Map.of(class_1304.field_6169, helmet,
          class_1304.field_6174, helmet * 8 / 5,
          class_1304.field_6172, helmet * 7 / 5,
          class_1304.field_6166, helmet * 4 / 5)
        );
    }
    @Override
    public int method_7696(class_1304 slot) {
        // Unboxes the stored Integer, so a slot with no entry throws a NullPointerException
        // instead of yielding zero; method_7697 behaves the same way with protections.
        return durabilities.get(slot);
    }
    @Override
    public int method_7697(class_1304 slot) {
        return protections.get(slot);
    }
    @Override
    public int method_7699() {
        return enchantability;
    }
    @Override
    public class_3414 method_7698() {
        return equipSound;
    }
    @Override
    public class_1856 method_7695() {
        return repairIngredient;
    }
    @Override
    public String method_7694() {
        return name;
    }
    @Override
    public float method_7700() {
        return toughness;
    }
    @Override
    public float method_24355() {
        return knockbackResistance;
    }
}
