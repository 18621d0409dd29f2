// Plain stand-in for the Flutter embedding.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);
    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Flutter's binding also gives the engine, the texture registry and assets, but this one holds
     * only three values.
     */
    class FlutterPluginBinding {
        private final Context context;
        private final BinaryMessenger messenger;
        private final PlatformViewRegistry views;

        public FlutterPluginBinding(Context context, BinaryMessenger messenger, PlatformViewRegistry views) {
            this.context = context;
            this.messenger = messenger;
            this.views = views;
        }

        public Context getApplicationContext() { return context; }
        public BinaryMessenger getBinaryMessenger() { return messenger; }
        public PlatformViewRegistry getPlatformViewRegistry() { return views; }
    }
}
