/*
 * Data generation entry point that registers both language providers, so a datagen run writes the
 * zh_cn file and the default-language file.
 */
package ixlelio.mcmod.common.registry;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.jetbrains.annotations.ApiStatus;

import ixlelio.mcmod.common.datagen.MyChineseProvider;
import ixlelio.mcmod.common.datagen.MyEnglishProvider;

@ApiStatus.Internal
public class MyDataGeneratorEntrypoint implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator generator) {
        // The generator builds each provider through its constructor reference.
        generator.addProvider(MyChineseProvider::new);
        generator.addProvider(MyEnglishProvider::new);
    }
}
