/*
 * Sends analytics events in the background. Each track method launches a coroutine on the shared
 * SDK scope and loads all stored settings. It maps the caller's input into one event per settings
 * entry with the matching use case, then hands each event to the network interactor. Calls return
 * at once, and events for one call are sent in list order. A null settings result sends nothing.
 * Exceptions are printed and not rethrown, so a failure stops the remaining events of that call
 * only.
 */
package ru.talnozo.tracker.kraken.repository

import kotlinx.coroutines.launch
import ru.talnozo.tracker.kraken.common.DeviceInformation
import ru.talnozo.tracker.kraken.di.LibraryModule
import ru.talnozo.tracker.kraken.interactor.NetworkInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.usecase.TrackDeepLinkUseCase
import ru.talnozo.tracker.kraken.usecase.TrackEcomUseCase
import ru.talnozo.tracker.kraken.usecase.TrackEventUseCase
import ru.talnozo.tracker.kraken.usecase.TrackFirstLaunchUseCase
import ru.talnozo.tracker.kraken.usecase.TrackPageViewUseCase
import ru.talnozo.tracker.kraken.usecase.TrackPingMapUseCase

internal class EventRepository(
    private val networkInteractor: NetworkInteractor,
    private val settingsInteractor: SettingsInteractor,
    private val trackDeepLinkUseCase: TrackDeepLinkUseCase,
    private val trackPageViewUseCase: TrackPageViewUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackFirstLaunchUseCase: TrackFirstLaunchUseCase,
    private val trackEcomUseCase: TrackEcomUseCase,
    private val trackPingMapUseCase: TrackPingMapUseCase
) {

    /**
     * Only delegates to DeviceInformation and returns its string unchanged.
     */
    internal suspend fun getDataForWebView(): String {
        return DeviceInformation.getDataForWebView()
    }

    internal fun trackDeepLink(link: String) {
        // The job is fire-and-forget, so the caller never sees its outcome. The handler receives
        // throwables that are not Exceptions and so escape the catch below.
        LibraryModule.sdkCoroutineScope.launch(LibraryModule.coroutineExceptionHandler) {
            try {
                // A null result ends the job before any mapping; an empty list also sends nothing.
                val loadAllSettings = settingsInteractor.loadAllSettings() ?: return@launch

                // One event per settings entry: two stored settings give two mapped events and two
                // sendEvent calls for the same link.
                for (settings in loadAllSettings) {
                    val event = trackDeepLinkUseCase.map(settings, link)
                    networkInteractor.sendEvent(event)
                }
            } catch (ex: Exception) {
                // Printing is the only trace of a failure, and any settings entries after the
                // failing one are skipped.
                ex.printStackTrace()
            }
        }
    }

    internal fun trackEcom(eventName: String, params: String) {
        LibraryModule.sdkCoroutineScope.launch(LibraryModule.coroutineExceptionHandler) {
            try {
                val loadAllSettings = settingsInteractor.loadAllSettings() ?: return@launch

                for (settings in loadAllSettings) {
                    // Ecom params arrive as one string, unlike trackEvent, which takes a map.
                    val event = trackEcomUseCase.map(settings, eventName, params)
                    networkInteractor.sendEvent(event)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    internal fun trackEvent(eventName: String, params: Map<String, String>?) {
        LibraryModule.sdkCoroutineScope.launch(LibraryModule.coroutineExceptionHandler) {
            try {
                val loadAllSettings = settingsInteractor.loadAllSettings() ?: return@launch

                for (settings in loadAllSettings) {
                    // A null params map is passed to the mapper as is.
                    val event = trackEventUseCase.map(settings, eventName, params)
                    networkInteractor.sendEvent(event)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    internal fun trackFirstLaunch() {
        LibraryModule.sdkCoroutineScope.launch(LibraryModule.coroutineExceptionHandler) {
            try {
                val loadAllSettings = settingsInteractor.loadAllSettings() ?: return@launch

                for (settings in loadAllSettings) {
                    // Only the settings drive this event; the caller supplies no input.
                    val event = trackFirstLaunchUseCase.map(settings)
                    networkInteractor.sendEvent(event)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    internal fun trackPageView(activityName: String, url: String?, title: String?) {
        LibraryModule.sdkCoroutineScope.launch(LibraryModule.coroutineExceptionHandler) {
            try {
                val loadAllSettings = settingsInteractor.loadAllSettings() ?: return@launch

                for (settings in loadAllSettings) {
                    // Nullable url and title reach the mapper unchanged.
                    val event = trackPageViewUseCase.map(settings, activityName, url, title)
                    networkInteractor.sendEvent(event)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
