// Stand-in for Fabric Loader's class loader (stubs/): it loads the game's and the mod's classes itself,
// child-first, passing their bytes through Mixin's transformer. Mixin is brought up on the first
// class, with the mixin configs that fabric.mod.json lists.
package net.fabricmc.loader;

import java.util.List;

import com.google.gson.JsonElement;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class LaunchClassLoader extends ClassLoader {
    static LaunchClassLoader instance;
    private IMixinTransformer transformer;
    List<Config> configs;

    static {
        registerAsParallelCapable();
    }

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Only net.minecraft. and net.elromex. classes pass through Mixin here; Fabric Loader's
        // own loader also transforms other mods' classes.
        if (!name.startsWith("net.minecraft.") && !name.startsWith("net.elromex.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (this.getClassLoadingLock(name)) {
            Class<?> c = this.findLoadedClass(name);
            if (c == null) {
                byte[] bytes = this.transformer().transformClassBytes(name, name, LaunchService.bytes(name));
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                c = this.defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                this.resolveClass(c);
            }
            return c;
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (this.transformer == null) {
            MixinBootstrap.init();
            // Side is always CLIENT here; Fabric Loader sets it from its launch environment.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonElement config : Launcher.json("fabric.mod.json").getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            this.configs = List.copyOf(Mixins.getConfigs());
            this.transformer = ((LaunchService) MixinService.getService()).start();
        }
        return this.transformer;
    }
}
