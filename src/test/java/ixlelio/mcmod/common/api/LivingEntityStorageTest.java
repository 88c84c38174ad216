/*
 * Checks LivingEntityStorage.of on a bare class_1309 through Fabric transactions: committed
 * inserts and extracts land on the entity, an aborted transaction restores every slot it touched,
 * class_1268 values reach their slots, and inserting across the whole storage respects an item's
 * max count.
 */
package ixlelio.mcmod.common.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

class LivingEntityStorageTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own entity and storage.
     */
    private final class_1309 living = new class_1309();
    private final LivingEntityStorage storage = LivingEntityStorage.of(living);
    private final class_1792 apple = new class_1792(new class_1792.class_1793());

    @Test
    void committedInsertPutsTheStackOnTheEntity() {
        try (Transaction transaction = Transaction.openOuter()) {
            // insert returns the amount accepted; all 5 fit in the empty slot.
            assertEquals(5, storage.get(class_1304.field_6169).insert(ItemVariant.of(apple), 5, transaction));
            transaction.commit();
        }
        assertSame(apple, living.method_6118(class_1304.field_6169).method_7909());
        assertEquals(5, living.method_6118(class_1304.field_6169).method_7947());
    }

    @Test
    void abortedChangesLeaveTheEntityUnchanged() {
        living.method_5673(class_1304.field_6174, new class_1799(apple, 3));
        try (Transaction transaction = Transaction.openOuter()) {
            storage.get(class_1304.field_6174).insert(ItemVariant.of(apple), 10, transaction);
            storage.get(class_1304.field_6166).insert(ItemVariant.of(apple), 1, transaction);
            // Mid-transaction the entity already holds 13, since slot writes reach it at once.
            assertEquals(13, living.method_6118(class_1304.field_6174).method_7947());
        }
        // Closing without commit aborts, putting back 3 and leaving field_6166 empty.
        assertEquals(3, living.method_6118(class_1304.field_6174).method_7947());
        assertTrue(living.method_6118(class_1304.field_6166).method_7960());
    }

    @Test
    void handsReachTheirSlots() {
        assertSame(storage.getSlots().get(class_1304.field_6173), storage.get(class_1268.field_5808));
        assertSame(storage.getSlots().get(class_1304.field_6171), storage.get(class_1268.field_5810));
        // Six entries, one per class_1304 value.
        assertEquals(6, storage.getSlots().size());
        assertSame(living, storage.getLiving());
    }

    @Test
    void extractOverTheWholeStorageTakesFromTheSlotHoldingTheItem() {
        living.method_5673(class_1304.field_6172, new class_1799(apple, 4));
        try (Transaction transaction = Transaction.openOuter()) {
            // Asking for 10 yields only the 4 present.
            assertEquals(4, storage.extract(ItemVariant.of(apple), 10, transaction));
            transaction.commit();
        }
        assertTrue(living.method_6118(class_1304.field_6172).method_7960());
    }

    @Test
    void insertOverTheWholeStorageFillsSlotsInOrderUpToTheItemsMaxCount() {
        class_1792 pearl = new class_1792(new class_1792.class_1793().method_7889(16));
        try (Transaction transaction = Transaction.openOuter()) {
            assertEquals(20, storage.insert(ItemVariant.of(pearl), 20, transaction));
            transaction.commit();
        }
        // 20 ends up as 16 in field_6173 and 4 in field_6171, so a slot takes at most 16 of this
        // item.
        assertEquals(16, living.method_6118(class_1304.field_6173).method_7947());
        assertEquals(4, living.method_6118(class_1304.field_6171).method_7947());
        long held = 0;
        // Summing every slot view checks that the combined iteration sees both stacks and nothing
        // more.
        for (var view : storage) {
            held += view.getAmount();
        }
        assertEquals(20, held);
    }
}
