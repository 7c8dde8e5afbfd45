/*
 * Client-only initializer for ClientModInitializer; onInitializeClient has an empty body, so it
 * adds no client behavior.
 */
package net.elromex.lavalogging;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LavaloggingClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
