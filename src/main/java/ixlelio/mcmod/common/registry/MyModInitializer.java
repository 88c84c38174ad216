/*
 * Common entry point; onInitialize calls the private static loadClasses step, which runs when the
 * mod initializes.
 */
package ixlelio.mcmod.common.registry;

import net.fabricmc.api.ModInitializer;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public class MyModInitializer implements ModInitializer {
    private static void loadClasses() {

    }

    @Override
    public void onInitialize() {
        loadClasses();
    }
}
