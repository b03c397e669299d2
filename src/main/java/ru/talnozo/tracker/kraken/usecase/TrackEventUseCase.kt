/*
 * Builds a custom-variable analytics Event from the project settings, the stored session, device
 * information and generated ids, and logs it. Each call first refreshes the project's session
 * parameters, then loads the session, bumps an event counter and saves the session back before
 * reading ids. Session, settings and id lookups are all keyed by the project id, while the counter
 * is keyed by the user id.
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
import ru.talnozo.tracker.kraken.log.Logger

class TrackEventUseCase(
    private val settingsInteractor: SettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val idInteractor: IdInteractor
) {
    /**
     * Returns the filled Event, or an empty Event() on any non-cancellation failure, so the caller
     * cannot tell a failed build from success by exception alone.
     */
    suspend fun map(krakenSettings: KrakenSettings, eventName: String, params: Map<String, String>?): Event {
        return try {
            val projectIdentifier = krakenSettings.projectId
            // Runs before loadSession on the same project id, so the loaded session comes after
            // this update.
            sessionInteractor.updateSessionParams(projectIdentifier)
            val userId = krakenSettings.userId
            val publisherId = krakenSettings.publisherId
            val publisherScope = settingsInteractor.getPublisherScope(projectIdentifier)
            val phoneHash = settingsInteractor.getPhoneHash(projectIdentifier)
            val emailHash = settingsInteractor.getEmailHash(projectIdentifier)

            val session = sessionInteractor.loadSession(projectIdentifier)
            // The counter is resolved by userId despite the method name, so projects sharing one
            // userId share one sequence; if it stood at 4, this event gets 5.
            val eventCounter = AtomicEventCounterInteractor.resolveProjectIdEventCounter(userId).incrementAndGet()

            // Only eventCounter is replaced in the saved copy; sessionId and sessionCounter below
            // still come from the session as loaded.
            sessionInteractor.saveSession(projectIdentifier, session.copy(eventCounter = eventCounter))

            val top100Id = idInteractor.getTop100Id(projectIdentifier)
            val sessionId = session.sessionId
            val eventSessionCounter = session.sessionCounter.toString()
            val eventCounterText = eventCounter.toString()
            val adTechScope = DeviceInformation.adtechScope
            val fingerPrint = DeviceInformation.fingerprint
            val staticId = DeviceInformation.staticId
            val model = DeviceInformation.model
            val device = DeviceInformation.device
            val os = DeviceInformation.OS
            val osVersion = DeviceInformation.OSVersion
            val androidId = idInteractor.getAndroidId()
            val gaid = idInteractor.getGaid()
            val appSetId = idInteractor.getAppSetId()
            val requestId = idInteractor.getRequestId(Event.Type.EVENT_CUSTOM_VARS)
            val payloadId = idInteractor.getEventId()
            // params may be null and is passed to Meta as is.
            val meta = Meta().toMappedJsonString(params)

            // eventType, version, platform and comment are fixed literals, and adtechId repeats
            // top100Id rather than using a separate id.
            val event = Event(
                eventType = "cv",
                eventName = eventName,
                sessionId = sessionId,
                sessionCounter = eventSessionCounter,
                eventCounter = eventCounterText,
                version = "1.2.0",
                platform = "android",
                comment = "sending custom event",
                top100Id = top100Id,
                userId = userId,
                adtechId = top100Id,
                adtechScope = adTechScope,
                publisherId = publisherId,
                publisherScope = publisherScope,
                emailHash = emailHash,
                phoneHash = phoneHash,
                fingerprint = fingerPrint,
                staticId = staticId,
                model = model,
                device = device,
                os = os,
                osVersion = osVersion,
                androidId = androidId,
                gaid = gaid,
                appSetId = appSetId,
                projectId = projectIdentifier,
                requestId = requestId,
                eventId = payloadId,
                meta = meta
            )

            Logger.log(event.toString())
            event
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception but cancellation while building yields a default Event instead of propagating, so
            // callers always get a value.
            Event()
        }
    }
}
