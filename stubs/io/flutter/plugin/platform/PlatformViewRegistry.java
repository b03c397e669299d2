// Stand-in for the Flutter engine's io.flutter.plugin.platform.PlatformViewRegistry (not served here).
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
