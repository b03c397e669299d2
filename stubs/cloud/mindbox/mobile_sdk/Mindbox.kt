// Stand-in for the Mindbox SDK's entry point (the SDK and its server are not served here). It has no server:
// operations, tokens and intents are written to the log under the tag "Mindbox". A push is Mindbox's when its
// data holds a uniqueKey; such a push is shown as a notification and reported as handled.
package cloud.mindbox.mobile_sdk

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.mindbox.mobile_sdk.pushes.MindboxPushService
import com.google.firebase.messaging.RemoteMessage

/**
 * Keeps the push services from initPushServices, logs them, and on a push whose data has a
 * uniqueKey creates the channel and posts a notification that opens defaultActivity. Operations
 * and push tokens are only logged in this stub, unlike the Mindbox SDK, which sends them to
 * Mindbox's server.
 */
object Mindbox {
    private const val TAG = "Mindbox"
    private var pushServices: List<MindboxPushService> = emptyList()

    fun initPushServices(context: Context, pushServices: List<MindboxPushService>) {
        this.pushServices = pushServices
        Log.i(TAG, "push services: ${pushServices.joinToString { it.tag }}")
    }

    fun handleRemoteMessage(
        context: Context,
        message: RemoteMessage?,
        channelId: String,
        channelName: String,
        pushSmallIcon: Int,
        defaultActivity: Class<out Activity>,
        channelDescription: String? = null,
        activities: Map<String, Class<out Activity>>? = null,
    ): Boolean {
        val data = message?.data ?: return false
        val uniqueKey = data["uniqueKey"] ?: return false
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                .apply { description = channelDescription }
        )
        val intent = PendingIntent.getActivity(
            context, uniqueKey.hashCode(), Intent(context, defaultActivity).putExtra("uniqueKey", uniqueKey),
            PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(pushSmallIcon)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setContentIntent(intent)
            .setAutoCancel(true)
            .build()
        manager.notify(uniqueKey.hashCode(), notification)
        Log.i(TAG, "push shown: $uniqueKey")
        return true
    }

    fun updatePushToken(context: Context, token: String, pushService: MindboxPushService) {
        Log.i(TAG, "push token (${pushService.tag}): $token")
    }

    fun onNewIntent(intent: Intent?) {
        Log.i(TAG, "new intent: ${intent?.action} ${intent?.dataString ?: ""} ${intent?.getStringExtra("uniqueKey") ?: ""}".trim())
    }

    fun executeAsyncOperation(context: Context, operationSystemName: String, operationBody: OperationBodyRequest) {
        Log.i(TAG, "operation $operationSystemName: $operationBody")
    }
}
