/*
 * Adds five plugin instances to the Flutter engine's plugin registry, one after another in a fixed
 * order. Each add has its own try/catch, so an exception from one plugin's constructor or
 * registration is logged with that plugin's name and class, and the plugins after it are still
 * added.
 */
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
    /**
     * Log tag used for every registration failure.
     */
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(@NonNull FlutterEngine flutterEngine) {
        // Only Exception is caught: an Error thrown here stops the remaining registrations.
        try {
            flutterEngine.getPlugins().add(new ru.welsarel.vk_id.VkIdPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin vk_id, ru.welsarel.vk_id.VkIdPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new ru.welsarel.cloud_payments.QuasaViaPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin cloud_payments, ru.welsarel.cloud_payments.QuasaViaPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new ru.welsarel.sber_ads.SberAdsPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin sber_ads, ru.welsarel.sber_ads.SberAdsPlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new ru.welsarel.dolyame.DolyamePlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin dolyame, ru.welsarel.dolyame.DolyamePlugin", e);
        }
        try {
            flutterEngine.getPlugins().add(new ru.welsarel.yandex_pay.YandexPayPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin yandex_pay, ru.welsarel.yandex_pay.YandexPayPlugin", e);
        }
    }
}
