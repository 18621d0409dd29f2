/*
 * Adds the app's two plug-ins, app_links and then sip_pigeon, to the engine's plug-in registry.
 */
package io.flutter.plugins;

import android.util.Log;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the Flutter plug-ins that the app uses with the engine. The embedding calls this by
 * name when it creates the engine.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        // Each add has its own try, so a plug-in that throws is only logged and the next one is
        // still added.
        try {
            flutterEngine.getPlugins().add(new com.llfbandit.app_links.AppLinksPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin app_links, com.llfbandit.app_links.AppLinksPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new sip.pigeon.SipPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin sip_pigeon, sip.pigeon.SipPlugin", e);
        }
    }
}
