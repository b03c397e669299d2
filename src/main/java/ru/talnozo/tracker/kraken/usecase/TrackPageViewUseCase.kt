/*
 * Builds one page_view Event from the given settings and the stored session, ID and device state.
 * The method first updates and loads the project's session, then advances the per-client counter
 * and saves the session with it. It then gathers IDs from the interactors and values from
 * DeviceInformation, serializes a Meta to JSON and puts everything into a single Event. Any
 * failure other than coroutine cancellation is printed and turned into a default Event().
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
 * Keeps no state of its own, so each map call reads and writes only through the three interactors
 * and the shared counter object.
 */
class TrackPageViewUseCase(
    private val settingsInteractor: SettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val idInteractor: IdInteractor
) {
    /**
     * The title argument goes only into Meta.pageTitle, while activityName fills the event's
     * autoAndroidPageTitle. A null url or title is passed through unchanged.
     */
    suspend fun map(krakenSettings: KrakenSettings, activityName: String, url: String?, title: String?): Event {
        return try {
            val projectId = krakenSettings.projectId
            // This runs before loadSession below, so whatever it changes for projectId is already
            // in place when the session is loaded and saved.
            sessionInteractor.updateSessionParams(projectId)
            val clientId = krakenSettings.userId
            Logger.log("EventRepository.trackPageView(): userId = $clientId")
            val publisherId = krakenSettings.publisherId
            // These three lookups are keyed by projectId, while the counter below is keyed by
            // clientId.
            val publisherScope = settingsInteractor.getPublisherScope(projectId)
            val phoneHash = settingsInteractor.getPhoneHash(projectId)
            val emailHash = settingsInteractor.getEmailHash(projectId)
            val session = sessionInteractor.loadSession(projectId)
            // The counter is keyed by clientId, not projectId, so every project tracked for the
            // same user shares it. incrementAndGet returns the value after the increment, so a
            // counter at 4 yields 5, and that 5 is both saved and sent as eventCounter.
            val newEventCounter: Long = AtomicEventCounterInteractor
                .resolveProjectIdEventCounter(clientId)
                .incrementAndGet()
            // The updated counter is only persisted; the event below reports the loaded session
            sessionInteractor.saveSession(
                projectId,
                session.copy(
                    eventCounter = newEventCounter,
                )
            )

            // One value fills both top100Id and adtechId in the event below.
            val top100Id = idInteractor.getTop100Id(projectId)
            // These are fixed literals, so every call sends the same event name, version, traffic
            // type, platform and comment.
            val eventName = "page_view"
            val sdkVersion = "1.2.0"
            val trafficType = "base"
            val platform = "android"
            val comment = "sending page view event"
            val adtechScope = DeviceInformation.adtechScope
            val androidAppName = DeviceInformation.appName
            val androidDeviceId = idInteractor.getAndroidId()
            val androidGaid = idInteractor.getGaid()
            val androidAppSetId = idInteractor.getAppSetId()
            // The url goes to autoAndroidPageUrl (Meta has no field for it).
            val androidPageUrl = url
            val androidPageTitle = title
            val androidProjectId = projectId
            // requestId is derived from the event type, while eventId comes from a separate
            // getEventId call, so the event carries two distinct IDs.
            val androidEventId = idInteractor.getRequestId(Event.Type.EVENT_PAGE_VIEW)
            val androidEventUid = idInteractor.getEventId()

            // screenSize and browserSize both take DeviceInformation.screenSizes. The Meta reaches
            // the event only as the JSON string from toMappedJsonString.
            val meta = Meta(
                appName = androidAppName,
                appVersion = DeviceInformation.appVersion,
                pageTitle = androidPageTitle,
                manufacturer = DeviceInformation.manufacturer,
                screenSize = DeviceInformation.screenSizes,
                browserSize = DeviceInformation.screenSizes,
                colorDepth = DeviceInformation.colorDepth,
                productPlatform = DeviceInformation.productPlatform,
                encoding = DeviceInformation.encoding,
                language = DeviceInformation.language,
                timezone = DeviceInformation.timezone,
            )
            // sessionCounter and eventCounter come from different sources. The first is the
            // loaded session's sessionCounter and the second is the freshly incremented per-client
            // counter.
            val event = Event(
                eventType = trafficType,
                eventName = eventName,
                sessionId = session.sessionId,
                sessionCounter = session.sessionCounter.toString(),
                eventCounter = newEventCounter.toString(),
                version = sdkVersion,
                platform = platform,
                comment = comment,
                top100Id = top100Id,
                userId = clientId,
                adtechId = top100Id,
                adtechScope = adtechScope,
                publisherId = publisherId,
                publisherScope = publisherScope,
                emailHash = emailHash,
                phoneHash = phoneHash,
                fingerprint = DeviceInformation.fingerprint,
                staticId = DeviceInformation.staticId,
                model = DeviceInformation.model,
                device = DeviceInformation.device,
                os = DeviceInformation.OS,
                osVersion = DeviceInformation.OSVersion,
                androidId = androidDeviceId,
                gaid = androidGaid,
                appSetId = androidAppSetId,
                autoAndroidPageUrl = androidPageUrl,
                autoAndroidPageTitle = activityName,
                projectId = androidProjectId,
                requestId = androidEventId,
                eventId = androidEventUid,
                meta = meta.toMappedJsonString()
            )
            // This logs the full Event, including its IDs and hashes.
            Logger.log(
                event.toString()
            )
            event
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the catch
            // below would swallow coroutine cancellation and return an empty Event instead.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // The caller gets a default-constructed Event with no marker of failure. If the
            // exception comes after saveSession, for example from getTop100Id, the counter has
            // already moved from 4 to 5 and stays saved even though no real event is returned.
            Event()
        }
    }
}
