/*
 * Passes tracking requests for events, e-commerce, deep links, first launch and page views, plus a
 * WebView data query, straight to an EventRepository. The internal modifier keeps the class inside
 * its module.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.repository.EventRepository

internal class EventInteractor(
    private val eventRepository: EventRepository
) {
    /**
     * Получить данные для отправки в WebView
     */
    public suspend fun getDataForWebView() : String {
        return eventRepository.getDataForWebView()
    }

    public fun trackDeepLink(link: String) {
        eventRepository.trackDeepLink(link)
    }

    public fun trackEcom(eventName: String, params: String) {
        eventRepository.trackEcom(eventName, params)
    }

    /**
     * A null params map is passed on as null and is not replaced by an empty map.
     */
    public fun trackEvent(eventName: String, params: Map<String, String>?) {
        eventRepository.trackEvent(eventName, params)
    }

    public fun trackFirstLaunch() {
        eventRepository.trackFirstLaunch()
    }

    public fun trackPageView(activityName: String, url: String?, title: String?) {
        eventRepository.trackPageView(activityName, url, title)
    }
}
