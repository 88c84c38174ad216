/*
 * Tests InjectArmorItem.setKnockbackResistance, which adds attribute modifiers to a multimap
 * builder for an armor item. A material built from ArmorMaterialRecord gets one
 * knockback-resistance modifier with the given UUID, name, value and operation, while the
 * netherite constant gets none.
 */
package ixlelio.mcmod.common.inject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import org.junit.jupiter.api.Test;

import ixlelio.mcmod.common.api.ArmorMaterialRecord;

class InjectArmorItemTest {
    /**
     * A fresh random id lets the first test check that the modifier carries exactly the UUID that
     * was passed in.
     */
    private final UUID uuid = UUID.randomUUID();

    /**
     * Builds an armor item for slot class_1304.field_6174 from the material and passes the same
     * material, slot and settings with an empty builder, so the result holds only what the method
     * added.
     */
    private ImmutableMultimap<class_1320, class_1322> inject(class_1741 material) {
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        class_1792.class_1793 settings = new class_1792.class_1793();
        InjectArmorItem.setKnockbackResistance(new class_1738(material, class_1304.field_6174, settings), material, class_1304.field_6174, settings, builder, uuid);
        return builder.build();
    }

    @Test
    void otherMaterialsGetOneKnockbackResistanceModifier() {
        ArmorMaterialRecord material = new ArmorMaterialRecord(ArmorMaterialRecord.mapOf(10), ArmorMaterialRecord.mapOf(2), 9, null, null, "test", 0, 0.25F);
        ImmutableMultimap<class_1320, class_1322> modifiers = inject(material);

        assertEquals(1, modifiers.size());
        class_1322 modifier = modifiers.get(class_5134.field_23718).iterator().next();
        assertEquals(uuid, modifier.method_6189());
        assertEquals("Armor knockback resistance", modifier.method_6185());
        // The record's last argument, 0.25F, comes back as the value. 0.25 is exact in binary, so
        // the float widens to exactly 0.25 and the exact double comparison holds.
        assertEquals(0.25, modifier.method_6186());
        assertEquals(class_1322.class_1323.field_6328, modifier.method_6182());
    }

    @Test
    void netheriteGetsNone() {
        // None is expected even though this material returns a nonzero 0.1F from method_24355.
        assertTrue(inject(class_1740.field_21977).isEmpty());
    }
}
