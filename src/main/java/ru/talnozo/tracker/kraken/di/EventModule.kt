/*
 * Builds and holds the event-tracking object graph as process-wide singletons: an EventRepository
 * backed by the network and settings interactors and six tracking use cases, plus an
 * EventInteractor that wraps the repository. Every property is a lazy delegate, so nothing is
 * constructed until it is first read. Reading eventInteractor pulls in eventRepository, which in
 * turn forces creation of all six use cases. Each use case gets the same settings, session and id
 * interactors from SettingsModule, SessionModule and IdModule, so they all share those instances.
 */
package ru.talnozo.tracker.kraken.di

import ru.talnozo.tracker.kraken.interactor.EventInteractor
import ru.talnozo.tracker.kraken.interactor.IdInteractor
import ru.talnozo.tracker.kraken.interactor.NetworkInteractor
import ru.talnozo.tracker.kraken.interactor.SessionInteractor
import ru.talnozo.tracker.kraken.interactor.SettingsInteractor
import ru.talnozo.tracker.kraken.repository.EventRepository
import ru.talnozo.tracker.kraken.usecase.TrackDeepLinkUseCase
import ru.talnozo.tracker.kraken.usecase.TrackEcomUseCase
import ru.talnozo.tracker.kraken.usecase.TrackEventUseCase
import ru.talnozo.tracker.kraken.usecase.TrackFirstLaunchUseCase
import ru.talnozo.tracker.kraken.usecase.TrackPageViewUseCase
import ru.talnozo.tracker.kraken.usecase.TrackPingMapUseCase

object EventModule {
    /**
     * Built on first access. The default lazy mode is synchronized, so concurrent first reads
     * still get one instance. Building it reads the six use-case properties below, so their lazies
     * are resolved here even if nothing else has asked for them.
     */
    internal val eventRepository by lazy {
        provideEventRepository(
            NetworkModule.networkInteractor,
            SettingsModule.settingsInteractor
        )
    }

    /**
     * The first read cascades: eventRepository, then the network and settings interactors, then
     * all six use cases and the session and id interactors they need.
     */
    internal val eventInteractor by lazy { provideEventInteractor(eventRepository) }

    /**
     * All six use-case properties take the same three collaborators and differ only in the class
     * they build. Adding another tracked type therefore means a property here plus an argument in
     * provideEventRepository.
     */
    internal val trackPageViewUseCase by lazy {
        provideTrackPageViewUseCase(
            SettingsModule.settingsInteractor,
            SessionModule.sessionInteractor,
            IdModule.idInteractor
        )
    }
    internal val trackEcomUseCase by lazy {
        provideTrackEcomUseCase(
            SettingsModule.settingsInteractor,
            SessionModule.sessionInteractor,
            IdModule.idInteractor
        )
    }

    internal val trackFirstLaunchUseCase by lazy {
        provideTrackFirstLaunchUseCase(
            SettingsModule.settingsInteractor,
            SessionModule.sessionInteractor,
            IdModule.idInteractor
        )
    }

    internal val trackEventUseCase by lazy {
        provideTrackEventUseCase(
            SettingsModule.settingsInteractor,
            SessionModule.sessionInteractor,
            IdModule.idInteractor
        )
    }
    internal val trackDeepLinkUseCase by lazy {
        provideTrackDeepLinkUseCase(
            SettingsModule.settingsInteractor,
            SessionModule.sessionInteractor,
            IdModule.idInteractor
        )
    }
    /**
     * The property name and the built type differ: it yields a TrackPingMapUseCase, which is
     * passed last to EventRepository.
     */
    internal val trackPingUseCase by lazy {
        provideTrackPingUseCase(
            SettingsModule.settingsInteractor,
            SessionModule.sessionInteractor,
            IdModule.idInteractor
        )
    }

    private fun provideEventInteractor(repository: EventRepository): EventInteractor {
        return EventInteractor(repository)
    }

    /**
     * Network and settings arrive as parameters, but the use cases are read directly from this
     * object's lazy properties. Their order must follow EventRepository's constructor; because
     * each has a distinct type, a misordering fails to compile rather than miswiring.
     */
    private fun provideEventRepository(
        networkInteractor: NetworkInteractor,
        settingsInteractor: SettingsInteractor
    ): EventRepository {
        return EventRepository(
            networkInteractor,
            settingsInteractor,
            trackDeepLinkUseCase,
            trackPageViewUseCase,
            trackEventUseCase,
            trackFirstLaunchUseCase,
            trackEcomUseCase,
            trackPingUseCase
        )
    }

    private fun provideTrackDeepLinkUseCase(
        settingsInteractor: SettingsInteractor,
        sessionInteractor: SessionInteractor,
        idInteractor: IdInteractor
    ): TrackDeepLinkUseCase {
        return TrackDeepLinkUseCase(settingsInteractor, sessionInteractor, idInteractor)
    }

    private fun provideTrackPageViewUseCase(
        settingsInteractor: SettingsInteractor,
        sessionInteractor: SessionInteractor,
        idInteractor: IdInteractor
    ): TrackPageViewUseCase {
        return TrackPageViewUseCase(settingsInteractor, sessionInteractor, idInteractor)
    }

    private fun provideTrackEcomUseCase(
        settingsInteractor: SettingsInteractor,
        sessionInteractor: SessionInteractor,
        idInteractor: IdInteractor
    ): TrackEcomUseCase {
        return TrackEcomUseCase(settingsInteractor, sessionInteractor, idInteractor)
    }

    private fun provideTrackFirstLaunchUseCase(
        settingsInteractor: SettingsInteractor,
        sessionInteractor: SessionInteractor,
        idInteractor: IdInteractor
    ): TrackFirstLaunchUseCase {
        return TrackFirstLaunchUseCase(settingsInteractor, sessionInteractor, idInteractor)
    }

    private fun provideTrackEventUseCase(
        settingsInteractor: SettingsInteractor,
        sessionInteractor: SessionInteractor,
        idInteractor: IdInteractor
    ): TrackEventUseCase {
        return TrackEventUseCase(settingsInteractor, sessionInteractor, idInteractor)
    }

    private fun provideTrackPingUseCase(
        settingsInteractor: SettingsInteractor,
        sessionInteractor: SessionInteractor,
        idInteractor: IdInteractor
    ): TrackPingMapUseCase {
        return TrackPingMapUseCase(settingsInteractor, sessionInteractor, idInteractor)
    }

    private fun provideWorker() {

    }
}
