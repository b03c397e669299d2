/*
 * Connects the Flutter host activity to install-referrer reporting and to Mindbox intent handling.
 * During engine setup it opens an install referrer connection, which ReferrerListener completes
 * asynchronously, and then registers the generated plugins.
 */
package ru.galsavia

import android.content.Intent
import com.android.installreferrer.api.InstallReferrerClient
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        // Any failure to build or connect the referrer client is swallowed, so plugin registration
        // below still runs.
        try {
            val referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(ReferrerListener(referrerClient, this))
        } catch (error: Throwable) {
            // Errors from the referrer client are ignored
        }

        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Each new intent delivered to the running activity is also handed to Mindbox.
        cloud.mindbox.mobile_sdk.Mindbox.onNewIntent(intent)
    }
}
