/*
 * Receives Firebase push messages, lets Mindbox handle them and keeps a local copy of each handled
 * message. onMessageReceived stores a message through saveToDatabase only when
 * Mindbox.handleRemoteMessage returns true. New tokens go to Mindbox before the superclass is
 * told.
 */
package ru.galsavia

import android.content.ContentValues
import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Date
import ru.galsavia.db.DatabaseHelper

class MindboxFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Opens a fresh DatabaseHelper for each message and closes it after the single insert.
     * Optional columns are set only when their key is present, so absent keys leave them NULL. A
     * missing uniqueKey, title or message puts null into a NOT NULL column, and insert then
     * returns -1 instead of throwing.
     */
    private fun saveToDatabase(pushMessage: Map<String, String>) {
        val databaseHelper = DatabaseHelper(this)
        val database = databaseHelper.writableDatabase
        val currentTimeMillis = Date().time
        val contentValues = ContentValues()
        contentValues.put("UNIQUE_KEY", pushMessage["uniqueKey"])
        contentValues.put("TITLE", pushMessage["title"])
        contentValues.put("MESSAGE", pushMessage["message"])
        // Every stored message starts unread (0), and its timestamp is the local receive time in
        // epoch milliseconds.
        contentValues.put("IS_READ", 0)
        contentValues.put("TIMESTAMP", currentTimeMillis)
        if (pushMessage.containsKey("clickUrl")) {
            contentValues.put("CLICK_URL", pushMessage["clickUrl"])
        }
        if (pushMessage.containsKey("imageUrl")) {
            contentValues.put("IMAGE_URL", pushMessage["imageUrl"])
        }
        if (pushMessage.containsKey("payload")) {
            contentValues.put("PAYLOAD", pushMessage["payload"])
        }
        database?.insert("PUSH", null, contentValues)
        databaseHelper.close()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The boolean result gates storage: messages Mindbox does not handle are neither shown by
        // it nor saved.
        if (Mindbox.handleRemoteMessage(
                applicationContext,
                remoteMessage,
                "YOUR_PUSH_CHANNEL_ID",
                "Все уведомления",
                R.drawable.ic_stat_name,
                MainActivity::class.java,
                "Все уведомления",
                emptyMap()
            )
        ) {
            saveToDatabase(remoteMessage.data);
        }
    }

    override fun onNewToken(token: String) {
        Mindbox.updatePushToken(
            this.applicationContext,
            token,
            MindboxFirebase
        )
        super.onNewToken(token)
    }

}
