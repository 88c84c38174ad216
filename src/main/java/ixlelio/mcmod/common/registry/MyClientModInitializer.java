/*
 * On client start, registers a tooltip component factory that turns StatusEffectsTooltipData into
 * a StatusEffectsTooltipComponent built from its statusEffects() list.
 */
package ixlelio.mcmod.common.registry;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

import org.jetbrains.annotations.ApiStatus;

import ixlelio.mcmod.common.api.StatusEffectsTooltipComponent;
import ixlelio.mcmod.common.api.StatusEffectsTooltipData;

@ApiStatus.Internal
@Environment(EnvType.CLIENT)
public final class MyClientModInitializer implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Returning null for any other data type leaves that data to other registered callbacks.
        TooltipComponentCallback.EVENT.register(data -> data instanceof StatusEffectsTooltipData statusEffectsData ? new StatusEffectsTooltipComponent(statusEffectsData.statusEffects()) : null);
    }
}
