/*
 * Turns a deep link into a tracking Event for one project. It refreshes the project's session
 * params, loads the session, raises a shared event counter, saves the session with that count,
 * then gathers ids, hashes and device data into the event. Per-project values come from the three
 * interactors passed in, device fields from DeviceInformation, and the counter from
 * AtomicEventCounterInteractor.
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
 * Holds no mutable state of its own, only the three interactors, so one instance can serve
 * repeated calls.
 */
internal class TrackDeepLinkUseCase(
    private val settingsInteractor: SettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val idInteractor: IdInteractor
) {

    /**
     * Builds a deeplink event for the project in kraken, with link stored in its meta. Each
     * successful call advances the user's event counter by one. Any Exception but cancellation is caught, so
     * callers get an empty Event() instead.
     */
    suspend fun map(kraken: KrakenSettings, link: String): Event {

        try {
            val projectId = kraken.projectId
            // Runs before loadSession, so the session read below is fetched after this update for
            // projectId.
            sessionInteractor.updateSessionParams(projectId = projectId)
            val userId = kraken.userId
            // Holds the publisher id under the name adtechScope: the event sends it as
            // publisherId, while the event's own adtechScope comes from DeviceInformation.
            val adtechScope = kraken.publisherId
            val publisherScope = settingsInteractor.getPublisherScope(projectId = projectId)
            val sha1HashedPhone = settingsInteractor.getPhoneHash(projectId = projectId)
            val sha1HashedEmail = settingsInteractor.getEmailHash(projectId = projectId)
            val session = sessionInteractor.loadSession(projectId = projectId)
            // The event counter is resolved by the user id
            val eventCounter = AtomicEventCounterInteractor
                .resolveProjectIdEventCounter(projectId = userId)
                .incrementAndGet()
            // Only the counter changes in the copy. If the counter stood at 4, incrementAndGet
            // returns 5, which goes into the saved session and, as the string "5", into the event.
            val updatedSession = session.copy(eventCounter = eventCounter)
            // Saved before the Event is built, so an exception in the later id lookups leaves the
            // raised counter stored while the caller gets Event().
            sessionInteractor.saveSession(projectId = projectId, session = updatedSession)
            // This one value fills both top100Id and adtechId of the event.
            val top100Id = idInteractor.getTop100Id(projectId = projectId)
            // The link travels only inside meta, as the JSON string from Meta.toMappedJsonString.
            return Event(
                eventType = "base",
                eventName = "deeplink",
                sessionId = session.sessionId,
                sessionCounter = session.sessionCounter.toString(),
                eventCounter = eventCounter.toString(),
                version = "1.2.0",
                platform = "android",
                comment = "sending page view event",
                top100Id = top100Id,
                userId = userId,
                adtechId = top100Id,
                adtechScope = DeviceInformation.adtechScope,
                publisherId = adtechScope,
                publisherScope = publisherScope,
                emailHash = sha1HashedEmail,
                phoneHash = sha1HashedPhone,
                fingerprint = DeviceInformation.fingerprint,
                staticId = DeviceInformation.staticId,
                model = DeviceInformation.model,
                device = DeviceInformation.device,
                os = DeviceInformation.OS,
                osVersion = DeviceInformation.OSVersion,
                androidId = idInteractor.getAndroidId(),
                gaid = idInteractor.getGaid(),
                appSetId = idInteractor.getAppSetId(),
                projectId = projectId,
                requestId = idInteractor.getRequestId(eventType = Event.Type.EVENT_PAGE_VIEW),
                eventId = idInteractor.getEventId(),
                meta = Meta(deeplink = link).toMappedJsonString()
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still reaches the caller instead of being turned
            // into an empty event.
            throw e
        } catch (ex: Exception) {
            // Other failures are only printed, and control falls through to the empty result
            // below.
            ex.printStackTrace()
        }

        // Reached only when an exception other than cancellation was caught above.
        return Event()
    }
}
