/*
 * Runs MyDataGeneratorEntrypoint into a JUnit temporary folder and reads back the en_us and zh_cn
 * files it writes. It compares them with each other, with the expected duration format, and with
 * the language files on the classpath.
 */
package ixlelio.mcmod.common.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ixlelio.mcmod.common.IxlelioSCommon;

class MyDataGeneratorEntrypointTest {
    @Test
    void writesBothLanguagesWithTheSameKeysAsShipped(@TempDir Path output) throws Exception {
        FabricDataGenerator generator = new FabricDataGenerator(output, IxlelioSCommon.MOD_ID);
        new MyDataGeneratorEntrypoint().onInitializeDataGenerator(generator);
        // onInitializeDataGenerator only registers providers, and nothing is written until run.
        generator.run();

        JsonObject english = read(output, "en_us");
        JsonObject chinese = read(output, "zh_cn");
        assertEquals(english.keySet(), chinese.keySet());
        assertEquals("%smin %ssec %s ticks", english.get("text.phouprawscommon.mst").getAsString());
        assertEquals("%s分%s秒%s刻", chinese.get("text.phouprawscommon.mst").getAsString());
        // The files shipped from src/main/generated are the ones the providers write now.
        assertEquals(english, FabricModJsonTest.read("assets/phouprawscommon/lang/en_us.json"));
        assertEquals(chinese, FabricModJsonTest.read("assets/phouprawscommon/lang/zh_cn.json"));
    }

    /**
     * The path names phouprawscommon while the generator was given IxlelioSCommon.MOD_ID, so the
     * files are found only when the two match.
     */
    private static JsonObject read(Path output, String code) throws Exception {
        return new Gson().fromJson(Files.readString(output.resolve("assets/phouprawscommon/lang/" + code + ".json")), JsonObject.class);
    }
}
