/*
 * Builds one e-commerce analytics event from project settings, session state, identifiers and
 * device data. The call order matters: session parameters are updated before the session is
 * loaded, and the incremented event counter is saved into that session before the identifiers are
 * gathered. The caller's params string is carried unchanged as the event's commerce payload.
 */
package ru.talnozo.tracker.kraken.usecase

import kotlin.coroutines.cancellation.CancellationException
import ru.talnozo.tracker.kraken.common.DeviceInformation
import ru.talnozo.tracker.kraken.data.model.Event
import ru.talnozo.tracker.kraken.data.model.KrakenSettings
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor

/**
 * Keeps no state of its own beyond the three interactors, so any counter or session state lives
 * behind those interactors and the counter holder.
 */
internal class TrackEcomUseCase(
    private val settingsInteractor: SettingsInteractor,
    private val sessionInteractor: SessionInteractor,
    private val idInteractor: IdInteractor
) {
    /**
     * Any exception but cancellation in building the event is printed and answered with a default Event(), so
     * callers never see a failure from this method.
     */
    suspend fun map(krakenSettings: KrakenSettings, eventName: String, params: String): Event = try {
        val projectId = krakenSettings.projectId
        // Runs before loadSession, so the session read below reflects whatever this update stored.
        sessionInteractor.updateSessionParams(projectId)
        val userId = krakenSettings.userId
        val publisherId = krakenSettings.publisherId
        val publisherScope = settingsInteractor.getPublisherScope(projectId)
        val phoneHash = settingsInteractor.getPhoneHash(projectId)
        val emailHash = settingsInteractor.getEmailHash(projectId)
        val sessionObject = sessionInteractor.loadSession(projectId)
        // incrementAndGet on the counter resolved for this userId means each call takes the next
        // value, even when calls run concurrently.
        var newCounter = AtomicEventCounterInteractor.resolveProjectIdEventCounter(userId).incrementAndGet()
        // The saved session takes the new event counter, and the event reports the loaded session
        // counter: with a stored session counter of 4 and an increment returning 5,
        // sessionCounterText is "4" and eventCounterText is "5".
        sessionInteractor.saveSession(projectId, sessionObject.copy(eventCounter = newCounter))
        val top100id = idInteractor.getTop100Id(projectId)
        val scope = "ec"
        val sessionid = sessionObject.sessionId
        val sessionCounterText = sessionObject.sessionCounter.toString()
        val eventCounterText = newCounter.toString()
        val sdkVersion = "1.2.0"
        val platform = "android"
        val other = "sending custom event"
        val deviceUuid = idInteractor.getDeviceUuid()
        val adTechScope = DeviceInformation.adtechScope
        val fingerprint = DeviceInformation.fingerprint
        val staticId = DeviceInformation.staticId
        val model = DeviceInformation.model
        val device = DeviceInformation.device
        val os = DeviceInformation.OS
        val osVersion = DeviceInformation.OSVersion
        val androidId = idInteractor.getAndroidId()
        val gaid = idInteractor.getGaid()
        val appSetID = idInteractor.getAppSetId()
        // The request id is requested for the EVENT_CUSTOM_VARS type, although this event's scope
        // is "ec".
        val requestId = idInteractor.getRequestId(Event.Type.EVENT_CUSTOM_VARS)
        val eventId = idInteractor.getEventId()
        // The first fourteen arguments are positional, so their order must match Event's
        // constructor parameters; the rest are named.
        Event(
            scope,
            eventName,
            sessionid,
            sessionCounterText,
            eventCounterText,
            sdkVersion,
            platform,
            other,
            top100id,
            userId,
            deviceUuid,
            adTechScope,
            publisherId,
            publisherScope,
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
            appSetId = appSetID,
            projectId = projectId,
            requestId = requestId,
            eventId = eventId,
            eventCommerce = params
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation reaches the caller instead of becoming a default
        // event.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        // Effects from steps that already ran are not undone: if the failure comes after
        // saveSession, the stored counter stays incremented.
        Event()
    }

}
