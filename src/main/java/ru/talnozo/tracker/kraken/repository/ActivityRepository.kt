/*
 * Keeps the set of activity names stored under the "activities" key and lets callers register or
 * unregister the injected lifecycle callbacks and switch their auto-tracking on or off. Saving
 * reads the stored string, adds one name to the parsed set and writes the whole set back.
 */
package ru.talnozo.tracker.kraken.repository

import android.app.Application
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.talnozo.tracker.kraken.common.extension.toDotSeparatedString
import ru.talnozo.tracker.kraken.di.ActivityAutoTracking
import ru.talnozo.tracker.kraken.interactor.StorageInteractor

class ActivityRepository(
    private val application: Application,
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks,
    private val storageInteractor: StorageInteractor
) {

    /**
     * Serialises saveActivityName so two concurrent saves cannot both read the old value and drop
     * each other's name; loadActivityNames itself takes no lock.
     */
    private val activityNamesMutex = Mutex()

    /**
     * The injected callbacks must implement ActivityAutoTracking, otherwise this cast throws
     * ClassCastException; the same holds for disableActivityAutoTracking.
     */
    fun enableActivityAutoTracking() {
        (activityLifecycleCallbacks as ActivityAutoTracking).enableActivityAutoTracking()
    }

    fun disableActivityAutoTracking() {
        (activityLifecycleCallbacks as ActivityAutoTracking).disableActivityAutoTracking()
    }

    fun registerActivityLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    fun unregisterActivityLifecycleCallbacks() {
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    suspend fun loadActivityNames(): Set<String> {

        val existingActivityNamesString =
            storageInteractor.getStorageActivityValueByKey("activities")

        if (existingActivityNamesString.isNullOrEmpty()) return emptySet()

        return parseActivityNames(existingActivityNamesString)
    }

    suspend fun saveActivityName(activityName: String) {

        activityNamesMutex.withLock {
            var newActivityNamesString = activityName

            val existingActivityNames = loadActivityNames()

            // With nothing stored yet the name is written on its own; otherwise adding it to a set
            // makes a repeated name a no-op.
            if (existingActivityNames.isNotEmpty()) {
                newActivityNamesString = existingActivityNames
                    .toMutableSet()
                    .apply { add(activityName) }.toDotSeparatedString()
            }

            storageInteractor.addStorageActivity("activities", newActivityNamesString)
        }
    }

    private fun parseActivityNames(activityNamesString: String): Set<String> {
        return activityNamesString.split(".").toSet()
    }
}
