/*
 * Builds a first-launch tracking event for one project from stored settings, the persisted
 * session, device information and identifiers. map first updates the session parameters and then
 * reads settings and the session. It then advances a per-user atomic counter and saves the session
 * with that value before it collects ids and assembles the event. Coroutine cancellation is
 * rethrown, and any other exception is printed and becomes a default Event.
 */
package ru.talnozo.tracker.kraken.usecase

import kotlin.coroutines.cancellation.CancellationException
import ru.talnozo.tracker.kraken.common.DeviceInformation
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.data.model.Meta
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor

/**
 * Takes the interactors that supply session state, per-project settings and identifiers, and keeps
 * no state of its own between calls.
 */
class TrackFirstLaunchUseCase(
    private val settingsInteractor: SettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val idInteractor: IdInteractor,
) {
    /**
     * Returns the populated event, or Event() with default values when any step other than
     * cancellation throws.
     */
    suspend fun map(krakenSettings: KrakenSettings): Event {
        return try {
            val projectId = krakenSettings.projectId
            // Runs before loadSession, so the session read below is loaded after this update.
            sessionInteractor.updateSessionParams(projectId)
            val userId = krakenSettings.userId
            val publisherId = krakenSettings.publisherId
            val publisherScope = settingsInteractor.getPublisherScope(projectId)
            val phoneHash = settingsInteractor.getPhoneHash(projectId)
            val emailHash = settingsInteractor.getEmailHash(projectId)
            val session = sessionInteractor.loadSession(projectId)
            val eventCounter =
                AtomicEventCounterInteractor.resolveProjectIdEventCounter(userId)

            // The counter is resolved by userId. The incremented value, widened to Long, becomes
            // both the saved event counter and the event's eventCounter.
            val newValue = eventCounter.incrementAndGet().toLong()

            // Only eventCounter changes in the copy, so sessionId and sessionCounter keep their
            // loaded values, which the event reports below.
            val updatedSession = session.copy(eventCounter = newValue)

            // The session is saved before the event is built, so the counter stays advanced even
            // if a later step throws and a default Event is returned.
            sessionInteractor.saveSession(projectId, updatedSession)

            val sessionCounter = newValue
            val top100Id = idInteractor.getTop100Id(projectId)
            val sessionId = session.sessionId
            // For example, a loaded sessionCounter of 3 and a counter incremented from 7 to 8
            // yield sessionCounter "3" and eventCounter "8".
            val sessionCounterStr = session.sessionCounter.toString()
            val eventCounterText = sessionCounter.toString()
            val adtechScope = DeviceInformation.adtechScope
            val fingerprint = DeviceInformation.fingerprint
            val staticId = DeviceInformation.staticId
            val model = DeviceInformation.model
            val device = DeviceInformation.device
            val os = DeviceInformation.OS
            val osVersion = DeviceInformation.OSVersion
            val androidId = idInteractor.getAndroidId()
            val gaid = idInteractor.getGaid()
            val appSetId = idInteractor.getAppSetId()
            val requestId = idInteractor.getRequestId(Event.Type.EVENT_PAGE_VIEW)
            val eventId = idInteractor.getEventId()
            // screenSizes fills both browserSize and screenSize, and the Meta is turned into a
            // string before it goes into the event.
            val meta = Meta(
                appName = DeviceInformation.appName,
                appVersion = DeviceInformation.appVersion,
                manufacturer = DeviceInformation.manufacturer,
                browserSize = DeviceInformation.screenSizes,
                screenSize = DeviceInformation.screenSizes,
                colorDepth = DeviceInformation.colorDepth,
                productPlatform = DeviceInformation.productPlatform,
                encoding = DeviceInformation.encoding,
                language = DeviceInformation.language,
                timezone = DeviceInformation.timezone,
            ).toMappedJsonString()

             // adtechId and top100Id both carry the value from the single getTop100Id call.
             Event(
                eventType = "base",
                eventName = "first_open",
                sessionId = sessionId,
                sessionCounter = sessionCounterStr,
                eventCounter = eventCounterText,
                version = "1.2.0",
                platform = "android",
                comment = "sending page view event",
                top100Id = top100Id,
                userId = userId,
                adtechId = top100Id,
                adtechScope = adtechScope,
                publisherId = publisherId,
                publisherScope = publisherScope,
                emailHash = emailHash,
                phoneHash = phoneHash,
                fingerprint = fingerprint,
                staticId = staticId,
                model = model,
                device = device,
                os = os,
                osVersion = osVersion,
                androidId = androidId,
                gaid = gaid,
                appSetId = appSetId,
                projectId = projectId,
                requestId = requestId,
                eventId = eventId,
                meta = meta
            )

        } catch (e: CancellationException) {
            // Rethrowing lets the coroutine stop when its scope is cancelled instead of returning
            // a default event.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            Event()
        }
    }
}
