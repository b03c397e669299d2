/*
 * Produces the identifiers attached to tracking events: advertising and app-set ids from Google
 * Play services, the Android id, a device UUID, a per-project id kept in storage, request ids and
 * 16-character event ids. Request ids are shared through an atomic cache that page views set and
 * custom variables read, so custom variables reuse the id of the page view before them. Several
 * helpers catch exceptions and return null or an empty string, while getAppSetId lets failures
 * propagate.
 */
package ru.talnozo.tracker.kraken.repository

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.android.gms.tasks.Tasks
import java.util.Date
import java.util.UUID
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.UuidGenerator
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl.BuildProviderImpl
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl.CameraProviderImpl
import ru.talnozo.tracker.kraken.common.extension.uniqueidentifier.impl.DeviceProviderImpl
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.log.Logger

class IdRepository(
    private val applicationContext: Context,
    private val storageInteractor: StorageInteractor,
    private val settingsInteractor: SettingsInteractor
) {

    private val cachedRequestId = AtomicReference<String>()

    suspend fun getGaid(): String? {
        // The advertising-id lookup blocks, so it runs on the IO dispatcher; any exception yields
        // null.
        return withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
            } catch (e: Exception) {
                Logger.log("IdRepository.getGaid(): error = $e")
                e.printStackTrace()

                null
            }
        }
    }

    suspend fun getAppSetId(): String {
        return withContext(Dispatchers.IO) {
            // Tasks.await blocks this IO thread until the task completes, and a failed task
            // surfaces as an exception to the caller.
            Tasks.await(AppSet.getClient(applicationContext).appSetIdInfo).id
        }
    }

    suspend fun getTop100Id(projectId: String): String {
        // A fresh candidate such as "t1.42.<32 hex chars>.<epoch millis>" for projectId "42" is
        // built on every call, but only the first call per project stores it; later calls return
        // the stored value.
        var top100Id = "t1."
        val createPartId = createId()
        val createDatePart = Date().time
        top100Id = "$top100Id$projectId.$createPartId.$createDatePart"

        val storedId = storageInteractor.getStorageTop100ValueByKey(projectId)

        if (storedId.isNullOrEmpty()) storageInteractor.addStorageTop100Id(
            projectId,
            top100Id
        )
        else top100Id = storedId

        return top100Id
    }

    fun getDeviceUuid(): String {
        return try {
            val uuidGenerator =
                UuidGenerator(
                    applicationContext,
                    BuildProviderImpl(),
                    CameraProviderImpl(applicationContext),
                    DeviceProviderImpl()
                )
            val uuid: UUID = uuidGenerator.getDeviceUuid()
            uuid.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    suspend fun getRequestId(eventType: Event.Type) =
        when (eventType) {
            // A page view always gets a new id and caches it; custom variables reuse the cached
            // id, or get a new uncached one if none is set. Any other type throws
            // NotImplementedError.
            Event.Type.EVENT_PAGE_VIEW -> generateRequestId().also {
                cachedRequestId.set(it)
            }
            Event.Type.EVENT_CUSTOM_VARS ->
                if (cachedRequestId.get().isNullOrBlank()) generateRequestId() else cachedRequestId.get()
            else -> throw NotImplementedError("getRequestId() for this event not yet implemented")
        }

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
    }

    fun getEventId(): String {
        return try {

            val eventId =
                Date().time % 100000000 //8 символов есть в таймстемпе в милисекундах (если взять последние)
            var eventIdString = "" // будет каждый раз строка из 16 символов

            eventIdString += getRandomFromIntervalInclusive(1000, 9999) //4 символа

            eventIdString += eventId //8 символов

            eventIdString += getRandomFromIntervalInclusive(1000, 9999) //4 символа

            // If millis % 100000000 is 1234567, the parts give 4 + 7 + 4 = 15 characters and this
            // loop pads one trailing "0" to reach 16.
            while (eventIdString.length < 16) {
                eventIdString += "0"
            }

            eventIdString
        } catch (e: Exception) {
            e.printStackTrace()

            ""
        }
    }

    private fun generateRequestId(): String {
        // Seconds since the epoch, a dash, then a random whole number from 0 up to Int.MAX_VALUE.
        return "${(Date().time / 1000)}-${(Math.random() * Int.MAX_VALUE).roundToLong()}"
    }

    private fun getRandomFromIntervalInclusive(min: Int, max: Int): Int {
        // Math.random() is in [0, 1), so for 1000..9999 the product is in [0, 9000), shifted to
        // [1000, 10000) and truncated, giving 1000 through 9999 inclusive.
        return ((Math.random() * (max + 1 - min)) + min).toInt()
    }

    fun createId(): String {
        return try {
            // A random UUID with its hyphens removed, leaving 32 hex characters.
            UUID.randomUUID().toString().replace("-", "")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
