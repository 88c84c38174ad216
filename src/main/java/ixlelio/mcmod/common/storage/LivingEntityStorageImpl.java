/*
 * Exposes each equipment slot of a class_1309 as its own storage and all of them as one
 * CombinedStorage. The slot storages are made before the super call, and the same objects go into
 * both the EnumMap kept here and the list handed to CombinedStorage, so get(slot) and the combined
 * insert or extract act on one set of slots.
 */
package ixlelio.mcmod.common.storage;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleStackStorage;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

import ixlelio.mcmod.common.api.LivingEntityStorage;

/**
 * One slot per class_1304 over the entity's equipped stack; insert, extract and iteration go over
 * all slots in the order of class_1304.
 */
@ApiStatus.Internal
public class LivingEntityStorageImpl extends CombinedStorage<ItemVariant, SingleSlotStorage<ItemVariant>> implements LivingEntityStorage {
    private final class_1309 living;
    private final Map<class_1304, SingleSlotStorage<ItemVariant>> slots;

    public LivingEntityStorageImpl(class_1309 living) {
        // slotsOf must be static, since it runs as an argument of this() before the object exists.
        this(living, slotsOf(living));
    }

    private LivingEntityStorageImpl(class_1309 living, Map<class_1304, SingleSlotStorage<ItemVariant>> slots) {
        // EnumMap.values() follows the declaration order of class_1304, which fixes the order the
        // combined storage tries slots in.
        super(List.copyOf(slots.values()));
        this.living = living;
        this.slots = slots;
    }

    private static Map<class_1304, SingleSlotStorage<ItemVariant>> slotsOf(class_1309 living) {
        Map<class_1304, SingleSlotStorage<ItemVariant>> slots = new EnumMap<>(class_1304.class);
        for (class_1304 slot : class_1304.values()) {
            // Reads and writes go straight to the entity, so an aborted change is written back.
            slots.put(slot, new SingleStackStorage() {
                @Override
                protected class_1799 getStack() {
                    // Nothing is cached here: each read asks the entity for its current stack in
                    // this slot.
                    return living.method_6118(slot);
                }

                @Override
                protected void setStack(class_1799 stack) {
                    living.method_5673(slot, stack);
                }
            });
        }
        return slots;
    }

    @Override
    public class_1309 getLiving() {
        return living;
    }

    @Override
    public SingleSlotStorage<ItemVariant> get(@NotNull class_1304 slot) {
        // slotsOf puts in every class_1304 value, so this never returns null for a non-null slot.
        return slots.get(slot);
    }

    @Override
    public Map<class_1304, SingleSlotStorage<ItemVariant>> getSlots() {
        return slots;
    }
}
