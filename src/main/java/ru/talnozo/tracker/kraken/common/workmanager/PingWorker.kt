/*
 * Turns one Event from the worker's input data back into an object with Gson and sends it through
 * the shared NetworkModule network interactor, as a WorkManager coroutine job. Any exception while
 * reading, parsing or sending ends the job with Result.failure(), which WorkManager does not
 * retry; otherwise it logs and reports success.
 */
package ru.talnozo.tracker.kraken.common.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.di.NetworkModule
import ru.talnozo.tracker.kraken.log.Logger

class PingWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {

        try {
            // A missing "Events" key gives null here, and the cast to String below then throws, so
            // the job fails.
            val eventsObject = inputData.keyValueMap["Events"]

            val gsonObj = Gson()

            val event = gsonObj.fromJson(
                eventsObject as String,
                Event::class.java
            )

            val networkInteractor = NetworkModule.networkInteractor

            networkInteractor.sendEvent(event)

        } catch (e: Exception) {
            e.printStackTrace()

            return Result.failure()
        }



        return try {

            Logger.log("Request WorkManager")

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()

            Result.failure()
        }
    }
}
