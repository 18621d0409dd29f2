// Plain stand-in for the flutter_plugin_android_lifecycle plug-in.
package io.flutter.embedding.engine.plugins.lifecycle;

import androidx.lifecycle.Lifecycle;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public class FlutterLifecycleAdapter {
    public static Lifecycle getActivityLifecycle(ActivityPluginBinding binding) {
        // Flutter unwraps a HiddenLifecycleReference here, but this stub casts the object itself.
        return (Lifecycle) binding.getLifecycle();
    }
}
