/*
 * Listens to activity lifecycle callbacks: the first activity creation while the stored "firstrun"
 * flag is unset reports a first launch and then saves the flag, and each activity start, when
 * auto-tracking is on, saves the activity name and sends a page view on the SDK coroutine scope.
 */
package ru.talnozo.tracker.kraken.di

import android.app.Activity
import android.content.Context
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import ru.talnozo.tracker.kraken.data.abstract_.AbstractActivityLifecycleCallbacks
import ru.talnozo.tracker.kraken.log.Logger

/** Отслеживание активити приложения. */
internal class ActivityAutoTracking : AbstractActivityLifecycleCallbacks() {

    /**
     * Starts false, so no page views are sent until enableActivityAutoTracking is called; being
     * atomic, it can be flipped from any thread and read inside the coroutine.
     */
    private val atomicActivityAutoTracking: AtomicBoolean = AtomicBoolean(false)

    // 1: Define a shared preference object
    private val sharedPreferences = LibraryModule.application?.getSharedPreferences(
        "com.mycompany.myAppName",
        Context.MODE_PRIVATE
    )!!

    fun enableActivityAutoTracking() {
        atomicActivityAutoTracking.set(true)
    }

    fun disableActivityAutoTracking() {
        atomicActivityAutoTracking.set(false)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)
        // 4: Create your first time check
        Logger.log("onActivityCreated - Create Work")


        // A missing key reads as true, so only creations before the flag is saved call
        // firstLaunch; commit writes synchronously, so an activity created right after sees false.
        if (sharedPreferences.getBoolean("firstrun", true)) {
            Logger.log("FirstLaunch")
            Kraken.firstLaunch()
            sharedPreferences.edit().putBoolean(
                "firstrun",
                false
            ).commit()
        }
        Logger.log("OTHER_LAUNCH")
    }

    override fun onActivityStarted(activity: Activity) {

        LibraryModule.sdkCoroutineScope.launch(LibraryModule.coroutineExceptionHandler) {
            // The flag is read when the coroutine runs, not when the activity starts.
            if (!atomicActivityAutoTracking.get()) {
                return@launch
            }

            try {
                val activityName: String = activity.javaClass.simpleName
                ActivityModule.activityInteractor.saveActivityName(activityName)
                val dataIn =
                    "app://" + activity.application.packageName + "." + activity.application.javaClass.simpleName + "/" + activityName
                EventModule.eventRepository.trackPageView(
                    activityName,
                    dataIn,
                    null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.log("onActivityStopped - Resume Work")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.log("onActivityStopped - Stop Work")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Logger.log("onActivityStopped - Destroy Work")
    }

    private fun stopPing() {
    }

    private fun continuePing() {
    }
}
