/*
 * Application startup: after Flutter's own setup, it sets the MapKit API key and registers
 * Firebase as the push service Mindbox uses, before any activity runs.
 */
package ru.galsavia

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import com.yandex.mapkit.MapKitFactory
import io.flutter.app.FlutterApplication

class MyApp : FlutterApplication() {
    override fun onCreate() {
        super.onCreate()

        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");

        Mindbox.initPushServices(
            context = this,
            pushServices = listOf(MindboxFirebase)
        )
    }
}
