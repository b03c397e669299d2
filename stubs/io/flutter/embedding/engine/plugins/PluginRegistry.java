// Stand-in for the Flutter engine's io.flutter.embedding.engine.plugins.PluginRegistry (not served here).
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass);
}
