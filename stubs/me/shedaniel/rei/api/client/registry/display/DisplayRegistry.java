// Stand-in for REI's plugin API, the host of the plugin (not served): plain.
package me.shedaniel.rei.api.client.registry.display;

public interface DisplayRegistry {
}
