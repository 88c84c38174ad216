/*
 * Checks ArmorMaterialRecord.mapOf: a base of 11 yields 11, 17, 15 and 8 for the four slots
 * tested, method_7697 gives 3 for field_6174 from the map built with 2, and a slot mapOf leaves
 * out throws NullPointerException when queried.
 */
package ixlelio.mcmod.common.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.EnumMap;

import net.minecraft.class_1304;

import org.junit.jupiter.api.Test;

class ArmorMaterialRecordTest {
    @Test
    void mapOfScalesTheHelmetAndUnmappedSlotsThrow() {
        EnumMap<class_1304, Integer> map = ArmorMaterialRecord.mapOf(11);
        ArmorMaterialRecord material = new ArmorMaterialRecord(map, ArmorMaterialRecord.mapOf(2), 9, null, null, "test", 0, 0);

        assertEquals(11, material.method_7696(class_1304.field_6169));
        assertEquals(17, material.method_7696(class_1304.field_6174));
        assertEquals(15, material.method_7696(class_1304.field_6172));
        assertEquals(8, material.method_7696(class_1304.field_6166));
        assertEquals(3, material.method_7697(class_1304.field_6174));
        assertThrows(NullPointerException.class, () -> material.method_7696(class_1304.field_6173));
    }
}
