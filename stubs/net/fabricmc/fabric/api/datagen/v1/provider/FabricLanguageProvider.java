// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/** Writes one language file, assets/<modid>/lang/<code>.json, under the generator's output. */
public abstract class FabricLanguageProvider {
    private final FabricDataGenerator dataGenerator;
    private final String languageCode;

    protected FabricLanguageProvider(FabricDataGenerator dataGenerator) {
        this(dataGenerator, "en_us");
    }

    protected FabricLanguageProvider(FabricDataGenerator dataGenerator, String languageCode) {
        this.dataGenerator = dataGenerator;
        this.languageCode = languageCode;
    }

    public abstract void generateTranslations(TranslationBuilder translationBuilder);

    /**
     * Takes no writer and writes the file straight to disk with Files, unlike Fabric API, whose
     * provider hands its JSON to the game's data writer.
     */
    public Path run() throws IOException {
        Map<String, String> translations = new TreeMap<>();
        generateTranslations((key, value) -> {
            if (translations.putIfAbsent(key, value) != null) {
                throw new IllegalStateException("Translation key given twice: " + key);
            }
        });
        Path path = dataGenerator.getOutput().resolve("assets/" + dataGenerator.getModId() + "/lang/" + languageCode + ".json");
        Files.createDirectories(path.getParent());
        try (Writer writer = Files.newBufferedWriter(path)) {
            new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(translations, writer);
        }
        return path;
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);
    }
}
