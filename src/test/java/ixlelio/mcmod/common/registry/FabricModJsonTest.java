/*
 * Loads fabric.mod.json from the test classpath with Gson and checks that the mod id equals
 * IxlelioSCommon.MOD_ID. It checks that the entrypoint keys are exactly the four mapped to
 * interfaces, that each listed class loads and implements its key's interface, and that the two
 * mixin configs name loadable classes. MyDataGeneratorEntrypointTest also uses read.
 */
package ixlelio.mcmod.common.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;

import org.junit.jupiter.api.Test;

import ixlelio.mcmod.common.IxlelioSCommon;

class FabricModJsonTest {
    /**
     * A missing resource gives a null stream, which makes the InputStreamReader constructor throw
     * NullPointerException.
     */
    static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(FabricModJsonTest.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    @Test
    void entrypointsAndMixinsNameClassesOfTheirType() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        assertEquals(IxlelioSCommon.MOD_ID, mod.get("id").getAsString());
        Map<String, Class<?>> types = Map.of("main", ModInitializer.class, "client", ClientModInitializer.class, "fabric-datagen", DataGeneratorEntrypoint.class, "rei_client", REIClientPlugin.class);
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Comparing the key sets fails on an extra or missing entrypoint, not only on a wrong
        // type.
        assertEquals(types.keySet(), entrypoints.keySet());
        for (var entry : entrypoints.entrySet()) {
            for (JsonElement name : entry.getValue().getAsJsonArray()) {
                // The class name is the failure message, so a failing entry is named in the
                // report.
                assertTrue(types.get(entry.getKey()).isAssignableFrom(Class.forName(name.getAsString())), name.getAsString());
            }
        }
        assertEquals(2, mod.getAsJsonArray("mixins").size());
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (JsonElement mixin : mixins.getAsJsonArray("mixins")) {
                // Names are relative to the config's package. Class.forName throws for a missing
                // class and also initialises the class it finds, but the mixin's type is not
                // checked.
                Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
            }
        }
    }
}
