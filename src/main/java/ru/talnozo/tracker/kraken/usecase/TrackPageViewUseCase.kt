package ru.talnozo.tracker.kraken.usecase

import ru.talnozo.tracker.kraken.common.DeviceInformation
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.data.model.Meta
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.log.Logger

class TrackPageViewUseCase(
    private val settingsInteractor: SettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val idInteractor: IdInteractor
) {
    /**
     * Builds a page_view event and saves the session with the incremented counter as a side
     * effect. A null url or title is passed through unchanged.
     */
    suspend fun map(krakenSettings: KrakenSettings, activityName: String, url: String?, title: String?): Event {
        return try {
            val projectId = krakenSettings.projectId
            sessionInteractor.updateSessionParams(projectId)
            val clientId = krakenSettings.userId
            Logger.log("EventRepository.trackPageView(): userId = $clientId")
            val publisherId = krakenSettings.publisherId
            val publisherScope = settingsInteractor.getPublisherScope(projectId)
            val phoneHash = settingsInteractor.getPhoneHash(projectId)
            val emailHash = settingsInteractor.getEmailHash(projectId)
            val session = sessionInteractor.loadSession(projectId)
            // The counter is keyed by clientId, not projectId, so every project tracked for the
            // same user shares it. incrementAndGet returns the value after the increment, so a
            // counter at 4 yields 5, and that 5 is both saved and sent as userPageCount.
            val newSessionCounter: Long = AtomicEventCounterInteractor
                .resolveProjectIdEventCounter(clientId)
                .incrementAndGet()
            // The updated counter is only persisted; the event below reports the loaded session
            sessionInteractor.saveSession(
                projectId,
                session.copy(
                    userSessionCounter = newSessionCounter,
                )
            )

            // One value fills both eventCounter and top100ClientIDSource in the event below.
            val eventCounter = idInteractor.getTop100Id(projectId)
            val eventName = "page_view"
            val sdkVersion = "1.2.0"
            val trafficType = "base"
            val platform = "android"
            val comment = "sending page view event"
            val adtechScope = DeviceInformation.adtechScope
            val androidAppVer = DeviceInformation.appName
            val androidDeviceId = idInteractor.getAndroidId()
            val androidGaid = idInteractor.getGaid()
            val androidAppSetId = idInteractor.getAppSetId()
            // The url goes both to autoAndroidPageUrl and to the meta's currentTabUrl.
            val androidPageUrl = url
            val androidPageTitle = title
            val androidProjectId = projectId
            val androidEventId = idInteractor.getRequestId(Event.Type.EVENT_PAGE_VIEW)
            val androidEventUid = idInteractor.getEventId()

            // The meta gets the title, while autoAndroidPageTitle in the event gets activityName.
            // screenSize and availScreenSize both take the same screenSizes value.
            val meta = Meta(
                currentTabUrl = url,
                androidAppVer = androidAppVer,
                androidAppVerCode = DeviceInformation.appVersion,
                androidPageTitle = androidPageTitle,
                userAgent = DeviceInformation.manufacturer,
                screenSize = DeviceInformation.screenSizes,
                availScreenSize = DeviceInformation.screenSizes,
                colorDepth = DeviceInformation.colorDepth,
                productPlatform = DeviceInformation.productPlatform,
                documentCharset = DeviceInformation.encoding,
                navigatorLanguage = DeviceInformation.language,
                timezone = DeviceInformation.timezone,
            )
            // userSessionPageCount and userPageCount come from different sources. The first is the
            // loaded session's sessionCounter and the second is the freshly incremented per-client
            // counter.
            val event = Event(
                trafficType = trafficType,
                eventName = eventName,
                userSessionId = session.sessionId,
                userSessionPageCount = session.sessionCounter.toString(),
                userPageCount = newSessionCounter.toString(),
                sdkVersion = sdkVersion,
                platform = platform,
                comment = comment,
                eventCounter = eventCounter,
                top100ClientID = clientId,
                top100ClientIDSource = eventCounter,
                adtechScope = adtechScope,
                publisherId = publisherId,
                publisherIdScope = publisherScope,
                emailHash = emailHash,
                phoneHash = phoneHash,
                crossDeviceId = DeviceInformation.fingerprint,
                sApparatId = DeviceInformation.staticId,
                sApparatModelId = DeviceInformation.model,
                sApparatTypeId = DeviceInformation.device,
                sApparatOsId = DeviceInformation.OS,
                sApparatOsVerId = DeviceInformation.OSVersion,
                autoAndroidDeviceID = androidDeviceId,
                autoAndroidADID = androidGaid,
                autoAndroidAppSetID = androidAppSetId,
                autoAndroidPageUrl = androidPageUrl,
                autoAndroidPageTitle = activityName,
                autoAndroidProjectId = androidProjectId,
                autoAndroidEventID = androidEventId,
                autoAndroidEventUID = androidEventUid,
                meta = meta.toMappedJsonString()
            )
            Logger.log(
                event.toString()
            )
            event
        } catch (e: Exception) {
            e.printStackTrace()
            Event()
        }
    }
}
