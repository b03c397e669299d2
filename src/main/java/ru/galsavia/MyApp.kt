package ru.galsavia

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.j
import com.yandex.mapkit.MapKitFactory
import io.flutter.app.a

class MyApp : a() {
    override fun onCreate() {
        super.onCreate()

        // MapKit needs its key before any MapKit use, so it is set first.
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");

        j.initPushServices(
            context = this,
            pushServices = listOf(MindboxFirebase)
        )
    }
}
