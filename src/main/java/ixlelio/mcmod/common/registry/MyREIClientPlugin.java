/*
 * Client-only REI plugin: REI passes its category registry to registerCategories and its display
 * registry to registerDisplays, the two hooks this class overrides.
 */
package ixlelio.mcmod.common.registry;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
@Environment(EnvType.CLIENT)
public final class MyREIClientPlugin implements REIClientPlugin {
    @Override
    public void registerCategories(CategoryRegistry registry) {

    }

    @Override
    public void registerDisplays(DisplayRegistry registry) {

    }
}
