// Stand-in for the Flutter engine's io.flutter.plugin.platform.PlatformViewsController (not served here): keeps
// the registered view factories and creates a view when Dart asks for one by its type, with the creation
// parameters encoded by the factory's codec.
package io.flutter.plugin.platform;

import android.content.Context;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewsController {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    private final PlatformViewRegistry registry = (viewTypeId, factory) -> {
        if (factories.containsKey(viewTypeId)) return false;
        factories.put(viewTypeId, factory);
        return true;
    };

    public PlatformViewRegistry getRegistry() {
        return registry;
    }

    public PlatformView createPlatformView(Context context, int viewId, String viewType, ByteBuffer params) {
        PlatformViewFactory factory = factories.get(viewType);
        if (factory == null) throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        Object args = params == null ? null : factory.getCreateArgsCodec().decodeMessage(params);
        PlatformView view = factory.create(context, viewId, args);
        views.put(viewId, view);
        return view;
    }

    public void onDetachedFromJNI() {
        for (PlatformView view : views.values()) view.dispose();
        views.clear();
    }
}
