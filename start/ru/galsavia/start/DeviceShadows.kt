// Parts of the device that Robolectric leaves out and the tracker reads (ru.talnozo.tracker's device ids): the
// Widevine DRM (android.media.MediaDrm, no native part here) and Google Play services' app set id
// (com.google.android.gms.appset.AppSet, no Play services here). Listed in robolectric.properties.
package ru.galsavia.start

import android.content.Context
import android.media.MediaDrm
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The DRM opens and answers a property read with a fixed value for this device. */
@Implements(MediaDrm::class)
class ShadowMediaDrm {
    @Implementation
    protected fun __constructor__(uuid: UUID) {
    }

    @Implementation
    fun getPropertyString(propertyName: String): String = "host-$propertyName"

    @Implementation
    fun release() {
    }
}

/** Play services give this device's app set id at once. */
@Implements(className = "com.google.android.gms.appset.AppSet")
class ShadowAppSet {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(context: Context): AppSetIdClient =
            AppSetIdClient { Tasks.forResult(AppSetIdInfo("host-app-set-id", AppSetIdInfo.SCOPE_APP)) }
    }
}
