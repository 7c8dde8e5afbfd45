// Stand-in for Fabric Loader's start of this mod (stubs/): it reads fabric.mod.json, runs the client
// entrypoints through LaunchClassLoader, applies the mixin configs to all their targets, then calls
// the main method of the class named by the first argument (the game's part) with the rest.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public class Launcher {
    public static void main(String[] args) throws Throwable {
        LaunchClassLoader loader = ClassLoader.getSystemClassLoader() instanceof LaunchClassLoader system ? system : new LaunchClassLoader(Launcher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        for (JsonElement entrypoint : json("fabric.mod.json").getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            System.out.println("client entrypoint ran: " + entrypoint.getAsString());
        }
        for (Config config : loader.configs) {
            for (String target : config.getConfig().getTargets()) {
                Class.forName(target, true, loader);
            }
            JsonObject json = json(config.getName());
            int applied = 0;
            for (JsonElement mixin : json.getAsJsonArray("mixins")) {
                applied += Mixins.getMixinsForClass(json.get("package").getAsString() + "." + mixin.getAsString()).size();
            }
            System.out.println(config.getName() + " applied: " + applied + " of " + json.getAsJsonArray("mixins").size() + " mixins, into " + config.getConfig().getTargets().size() + " classes");
        }
        Class.forName(args[0], true, loader).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    static JsonObject json(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
