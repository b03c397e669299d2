package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import com.github.terrakok.cicerone.Router;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2;
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository;

/**
 * Bundles a Coordinator2, a ConfigRepository and a Cicerone Router into public final fields
 * assigned once from the constructor.
 */
public final class RouterDependencies {
    public final Coordinator2 flowCoordinator;
    public final ConfigRepository paymentRepository;
    public final Router ciceroneRouter;
    public RouterDependencies(
        Coordinator2 navigationUseCase,
        ConfigRepository dataStore,
        Router ciceroneRouter
    ) {
        this.flowCoordinator = navigationUseCase;
        // The ConfigRepository passed as dataStore is exposed as paymentRepository, and the
        // Coordinator2 passed as navigationUseCase as flowCoordinator.
        this.paymentRepository = dataStore;
        this.ciceroneRouter = ciceroneRouter;
    }

}
