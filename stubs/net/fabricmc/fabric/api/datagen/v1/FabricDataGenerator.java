// Stand-in for Fabric API (not served): a small working replacement, written from its callers.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;

/** Writes the data of one mod under an output folder. */
public final class FabricDataGenerator {
    private final Path output;
    private final String modId;
    private final List<FabricLanguageProvider> providers = new ArrayList<>();

    public FabricDataGenerator(Path output, String modId) {
        this.output = output;
        this.modId = modId;
    }

    public Path getOutput() {
        return output;
    }

    public String getModId() {
        return modId;
    }

    public void addProvider(Factory factory) {
        providers.add(factory.create(this));
    }

    /** Runs every provider in the order added and returns the files they wrote. */
    public List<Path> run() throws IOException {
        List<Path> written = new ArrayList<>();
        for (FabricLanguageProvider provider : providers) {
            written.add(provider.run());
        }
        return written;
    }

    @FunctionalInterface
    public interface Factory {
        FabricLanguageProvider create(FabricDataGenerator generator);
    }
}
