// Plain stand-in for the Flutter embedding.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    /**
     * Flutter's registry also has has, remove and removeAll.
     */
    void add(FlutterPlugin plugin);
    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
