// Plain stand-in for the Flutter embedding.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewRegistryImpl;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewRegistryImpl views = new PlatformViewRegistryImpl();
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private ActivityPluginBinding activity;

    private final PluginRegistry registry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            if (plugins.putIfAbsent(plugin.getClass(), plugin) == null) {
                Log.i("FlutterEngine", "Attaching plug-in " + plugin.getClass().getName());
                plugin.onAttachedToEngine(binding);
                if (activity != null && plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activity);
                }
            }
        }

        @Override
        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return plugins.get(pluginClass);
        }
    };

    /**
     * Flutter's constructor also loads and starts the native engine, but this one only builds the
     * plug-in binding, so no Dart code ever runs.
     */
    public FlutterEngine(Context context) {
        Context app = context.getApplicationContext();
        binding = new FlutterPlugin.FlutterPluginBinding(app != null ? app : context, dartExecutor, views);
    }

    public PluginRegistry getPlugins() { return registry; }
    public DartExecutor getDartExecutor() { return dartExecutor; }
    public PlatformViewRegistryImpl getPlatformViewRegistry() { return views; }

    /** Attaches the ActivityAware plug-ins, and those added while attached, to an activity. */
    public void attachToActivity(ActivityPluginBinding activityBinding) {
        // In Flutter, activity attachment goes through getActivityControlSurface(), and the engine
        // has no such method of its own.
        activity = activityBinding;
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void detachFromActivity() {
        if (activity == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activity = null;
    }

    /** Detaches from any activity, then every plug-in from the engine with the binding used at attach. */
    public void destroy() {
        // Flutter's destroy also shuts down the Dart executor and the native engine, but here only
        // the plug-ins are released.
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onDetachedFromEngine(binding);
        }
        plugins.clear();
    }
}
