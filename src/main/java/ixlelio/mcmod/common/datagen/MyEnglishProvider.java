/*
 * Supplies the same two translation keys as the Chinese provider, for the default language chosen
 * by the single-argument FabricLanguageProvider constructor.
 */
package ixlelio.mcmod.common.datagen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

@Environment(EnvType.CLIENT)
public class MyEnglishProvider extends FabricLanguageProvider {
    public MyEnglishProvider(FabricDataGenerator dataGenerator) {
        super(dataGenerator);
    }

    @Override
    public void generateTranslations(TranslationBuilder translationBuilder) {
        translationBuilder.add("text.phouprawscommon.seconds", "%ssec");
        // The three arguments fill in order, so the values 1, 5 and 10 read as "1min 5sec 10
        // ticks".
        translationBuilder.add("text.phouprawscommon.mst", "%smin %ssec %s ticks");
    }
}
