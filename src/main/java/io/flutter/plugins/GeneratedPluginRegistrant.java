package io.flutter.plugins;

import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's plugins (ru/welsarel/*) with the engine. One plugin that fails to register is logged and the
 * others still are.
 */
@Keep
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new ru.welsarel.sber_ads.SberAdsPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin sber_ads, ru.welsarel.sber_ads.SberAdsPlugin", e);
        }
    }
}
