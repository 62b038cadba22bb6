package net.neoforged.fml;

import java.util.List;

/**
 * Plain stand-in for the NeoForge loader's ModList (the host is not rebuilt): the loaded mod ids are the
 * comma-separated system property "mods", read at each get().
 */
public record ModList(List<String> modIds) {

    public static ModList get() {
        return new ModList(List.of(System.getProperty("mods", "").split(",")));
    }

    public boolean isLoaded(String modId) {
        return modIds.contains(modId);
    }
}
