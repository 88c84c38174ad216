/*
 * Presents a living entity's slots as a Fabric Storage of ItemVariant, with one SingleSlotStorage
 * per slot that can be fetched by slot, by hand, or all together as a map. Instances come from the
 * of factory, which wraps the entity in LivingEntityStorageImpl.
 */
package ixlelio.mcmod.common.api;

import java.util.Map;

import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1309;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

import ixlelio.mcmod.common.storage.LivingEntityStorageImpl;

public interface LivingEntityStorage extends Storage<ItemVariant> {
    /**
     * By its contract, each call returns a new wrapper, so two calls for the same entity give
     * distinct objects.
     */
    @Contract("_ -> new")
    static @NotNull LivingEntityStorage of(class_1309 living) {
        return new LivingEntityStorageImpl(living);
    }
    class_1309 getLiving();
    SingleSlotStorage<ItemVariant> get(@NotNull class_1304 slot);
    /** The main hand maps to the main-hand slot, any other hand to the off-hand slot. */
    default SingleSlotStorage<ItemVariant> get(@NotNull class_1268 hand) {
        return get(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }
    Map<class_1304, SingleSlotStorage<ItemVariant>> getSlots();
}
