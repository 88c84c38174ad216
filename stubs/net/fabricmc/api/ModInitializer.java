// Stand-in for Fabric Loader's API (not served): only what the project calls.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
