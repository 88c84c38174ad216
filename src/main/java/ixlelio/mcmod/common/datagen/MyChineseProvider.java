/*
 * Generates the zh_cn language file entries for two text keys during Fabric data generation; each
 * value keeps its %s placeholders, which are filled in order when the text is formatted.
 */
package ixlelio.mcmod.common.datagen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

@Environment(EnvType.CLIENT)
public class MyChineseProvider extends FabricLanguageProvider {
    public MyChineseProvider(FabricDataGenerator dataGenerator) {
        super(dataGenerator, "zh_cn");
    }

    @Override
    public void generateTranslations(TranslationBuilder translationBuilder) {
        translationBuilder.add("text.phouprawscommon.seconds", "%s秒");
        // Three %s slots, filled in the same order as the English entry's three arguments.
        translationBuilder.add("text.phouprawscommon.mst", "%s分%s秒%s刻");
    }
}
