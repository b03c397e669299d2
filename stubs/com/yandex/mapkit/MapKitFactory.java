// Stand-in for Yandex MapKit's factory (MapKit is not served here): it keeps the API key that the app sets.
package com.yandex.mapkit;

import android.util.Log;

public final class MapKitFactory {
    private static String apiKey;

    public static void setApiKey(String apiKey) {
        MapKitFactory.apiKey = apiKey;
        Log.i("MapKit", "API key set");
    }
}
