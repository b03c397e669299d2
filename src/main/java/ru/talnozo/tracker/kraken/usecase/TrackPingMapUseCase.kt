/*
 * Builds one "page_view" ping Event for a project from the given settings, the stored session,
 * identifier lookups and DeviceInformation. The single suspend method first refreshes the session
 * parameters, then reads scope and hash values, increments the event counter and writes it back
 * into the session before gathering ids and device fields. Duration and index go into a Meta
 * object that is turned into a string, and the finished Event is logged and returned.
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

/**
 * Holds no state of its own: every call reads settings, session and ids afresh through the three
 * injected interactors.
 */
internal class TrackPingMapUseCase(
    private val settingsInteractor: SettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val idInteractor: IdInteractor
) {
    /**
     * Never throws an Exception to the caller except cancellation: any other failure while gathering or building is printed
     * and turns into a default Event().
     */
    suspend fun map(krakenSettings: KrakenSettings, duration: Int, index: Int): Event {
        // The try is used as an expression, but the success path leaves through the explicit
        // return inside it; only the catch branches supply the expression's value.
        return try {
            val projectId = krakenSettings.projectId
            // Runs before the session is loaded, so the load below happens after this update for
            // the same projectId.
            sessionInteractor.updateSessionParams(projectId)

            val userId = krakenSettings.userId
            val publisherId = krakenSettings.publisherId
            val typeCode = Event.Type.EVENT_PAGE_VIEW
            val type = "page_view"
            val version = "1.2.0"
            val platform = "android"
            val message = "sending page view event"
            val publisherScope = settingsInteractor.getPublisherScope(projectId)
            val phoneHash = settingsInteractor.getPhoneHash(projectId)
            val emailHash = settingsInteractor.getEmailHash(projectId)
            val oldSession = sessionInteractor.loadSession(projectId)
            // The counter resolved for userId is incremented before use: if it held 4, this yields
            // 5, which is saved into the session and sent as "5".
            val eventCounter = AtomicEventCounterInteractor.resolveProjectIdEventCounter(userId).incrementAndGet()
            // The data-class copy keeps every other field of the loaded session and replaces only
            // eventCounter before it is saved.
            val session = oldSession.copy(eventCounter = eventCounter)
            // Saved before any id lookup, so the incremented counter is persisted even when a
            // later step throws and the default Event is returned.
            sessionInteractor.saveSession(projectId, session)
            val top100Id = idInteractor.getTop100Id(projectId)
            // Session id and visit counter come from the loaded session; the copy above changed
            // only eventCounter, so they match what was saved.
            val sessionId = oldSession.sessionId
            val sessionCounterText = oldSession.sessionCounter.toString()
            val adtechScope = DeviceInformation.adtechScope
            val fingerprint = DeviceInformation.fingerprint
            val staticId = DeviceInformation.staticId
            val model = DeviceInformation.model
            val device = DeviceInformation.device
            val osName = DeviceInformation.OS
            val osVersion = DeviceInformation.OSVersion
            val adid = idInteractor.getAndroidId()
            val gaid = idInteractor.getGaid()
            val appsetId = idInteractor.getAppSetId()
            // The request id is looked up with the page-view type code.
            val requestId = idInteractor.getRequestId(typeCode)
            val eventId = idInteractor.getEventId()
            val appName = DeviceInformation.appName
            val appVersion = DeviceInformation.appVersion
            val manufacturer = DeviceInformation.manufacturer
            val screenWidth = DeviceInformation.screenSizes
            val screenHeight = DeviceInformation.screenSizes
            val colorDepth = DeviceInformation.colorDepth
            val productPlatform = DeviceInformation.productPlatform
            val encoding = DeviceInformation.encoding
            val language = DeviceInformation.language
            val timezone = DeviceInformation.timezone

            // Duration and index go out as decimal strings.
            val meta = Meta(
                appName = appName,
                appVersion = appVersion,
                manufacturer = manufacturer,
                screenSize = screenWidth,
                browserSize = screenHeight,
                colorDepth = colorDepth,
                productPlatform = productPlatform,
                encoding = encoding,
                language = language,
                timezone = timezone,
                duration = duration.toString(),
                num = index.toString()
            )

            // The Meta object is sent as a single string in the event's meta field, not as nested
            // fields.
            val metaString = meta.toMappedJsonString()

            val pingEvent = Event(
                eventType = "base",
                eventName = type,
                sessionId = sessionId,  // events at one visit
                sessionCounter = sessionCounterText,  // number of visit
                eventCounter = eventCounter.toString(),  // events at one page view
                version = version,
                platform = platform,
                comment = message,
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
                os = osName,
                osVersion = osVersion,
                androidId = adid,
                gaid = gaid,
                appSetId = appsetId,
                projectId = projectId,
                requestId = requestId,  // events at one banner
                eventId = eventId, // events at one visit at page or banner
                meta = metaString
            )

            // Logs the full event text before it is handed back.
            Logger.log(pingEvent.toString())
            return pingEvent
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this clause must stay ahead of the
            // general one; otherwise coroutine cancellation would be swallowed and reported as a
            // default Event.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // The caller cannot tell this fallback from a built event by the return type alone.
            Event()
        }
    }
}
