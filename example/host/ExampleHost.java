// Example host, not part of the mod's jar: does what Fabric Loader and the game would do for this
// mod, and no more.
package host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1159;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_4597;
import net.minecraft.class_5684;

import ixlelio.mcmod.common.api.StatusEffectsTooltipData;

/**
 * Status 2 marks bad arguments; read uses status 1 for a missing resource.
 */
public final class ExampleHost {
    private static final String USAGE = "usage: ExampleHost [datagen DIR | tooltip LANG EFFECT:TICKS[:AMPLIFIER]...]";

    public static void main(String[] args) throws Exception {
        String mode = args.length == 0 ? "" : args[0];
        List<class_1293> effects = new ArrayList<>();
        // && binds tighter than ||, so this accepts no arguments, datagen with exactly one
        // directory, or tooltip with a language and at least one effect; tooltip with a language
        // alone is refused.
        boolean known = mode.isEmpty() || mode.equals("datagen") && args.length == 2 || mode.equals("tooltip") && args.length > 2;
        // The loop stops at the first malformed effect, because known turns false.
        for (int i = 2; known && mode.equals("tooltip") && i < args.length; i++) {
            String[] parts = args[i].split(":");
            // Accepted: "speed:600" or "speed:600:1"; refused: "Speed:600", "speed:10s" or four
            // parts.
            known = parts.length >= 2 && parts.length <= 3 && parts[0].matches("[a-z_]+") && parts[1].matches("\\d+") && (parts.length == 2 || parts[2].matches("\\d+"));
            if (known) {
                // The id becomes the key effect.minecraft.<id> and a missing amplifier is 0, so
                // "speed:600" gives 600 ticks at amplifier 0.
                effects.add(new class_1293(new class_1291("effect.minecraft." + parts[0]), Integer.parseInt(parts[1]), parts.length == 3 ? Integer.parseInt(parts[2]) : 0));
            }
        }
        if (!known) {
            System.err.println(USAGE);
            System.exit(2);
        }

        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        String modId = mod.get("id").getAsString();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Groups run as main, client, rei_client, and within each group in the order its JSON
        // array lists the classes.
        for (ModInitializer initializer : create(entrypoints, "main", ModInitializer.class)) {
            System.out.println("main: " + initializer.getClass().getName() + ".onInitialize()");
            initializer.onInitialize();
        }
        for (ClientModInitializer initializer : create(entrypoints, "client", ClientModInitializer.class)) {
            System.out.println("client: " + initializer.getClass().getName() + ".onInitializeClient()");
            initializer.onInitializeClient();
        }
        for (REIClientPlugin plugin : create(entrypoints, "rei_client", REIClientPlugin.class)) {
            System.out.println("rei_client: " + plugin.getClass().getName() + ".registerCategories(), .registerDisplays()");
            // Each plugin gets fresh anonymous registries that override nothing.
            plugin.registerCategories(new CategoryRegistry() {});
            plugin.registerDisplays(new DisplayRegistry() {});
        }

        if (mode.equals("datagen")) {
            // The output directory comes from the command line and the namespace from
            // fabric.mod.json; run() is called only after every fabric-datagen entrypoint has been
            // given the generator.
            FabricDataGenerator generator = new FabricDataGenerator(Path.of(args[1]), modId);
            for (DataGeneratorEntrypoint entrypoint : create(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                System.out.println("fabric-datagen: " + entrypoint.getClass().getName() + ".onInitializeDataGenerator()");
                entrypoint.onInitializeDataGenerator(generator);
            }
            for (Path written : generator.run()) {
                System.out.println("wrote " + written);
            }
        } else if (mode.equals("tooltip")) {
            // Language files live at assets/<modId>/lang/<LANG>.json; Gson reads one as a Map.
            @SuppressWarnings("unchecked") Map<String, String> translations = read("assets/" + modId + "/lang/" + args[1] + ".json", Map.class);
            // A missing key translates to itself, so untranslated text shows as its raw key.
            class_2477.method_29427(new class_2477() {
                @Override
                public String method_4679(String key) {
                    return translations.getOrDefault(key, key);
                }
            });
            // The component comes from listeners on TooltipComponentCallback.EVENT, so this step
            // needs the entrypoints above to have run first.
            class_5684 component = TooltipComponentCallback.EVENT.invoker().getComponent(new StatusEffectsTooltipData(effects));
            // Prints each row's position and text, then draws it as usual, so the draw call below
            // lists every row.
            class_327 textRenderer = new class_327() {
                @Override
                public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, class_1159 matrix, class_4597 vertexConsumers, boolean seeThrough, int backgroundColor, int light) {
                    System.out.println("row at (" + (int) x + ", " + (int) y + "): " + text.getString());
                    return super.method_30882(text, x, y, color, shadow, matrix, vertexConsumers, seeThrough, backgroundColor, light);
                }
            };
            component.method_32665(textRenderer, 0, 0, new class_1159(), new class_4597.class_4598());
            System.out.println("width " + component.method_32664(textRenderer) + ", height " + component.method_32661());
        }
    }

    /**
     * Reads a classpath resource as UTF-8 JSON into type; a missing one ends the process with
     * status 1 instead of returning.
     */
    private static <T> T read(String resource, Class<T> type) throws Exception {
        try (InputStream in = ExampleHost.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                System.err.println("not on the classpath: " + resource);
                System.exit(1);
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        }
    }

    /**
     * Builds every class listed under key, in array order, through its no-argument constructor; an
     * absent key gives an empty list, and a class that is not a type makes asSubclass throw
     * ClassCastException.
     */
    private static <T> List<T> create(JsonObject entrypoints, String key, Class<T> type) throws Exception {
        List<T> created = new ArrayList<>();
        if (entrypoints.has(key)) {
            for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                created.add(Class.forName(name.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
            }
        }
        return created;
    }
}
