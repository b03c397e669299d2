/*
 * Bundles an AuthCoordinator, a ConfigRepository, a Cicerone Router and a Coordinator2 into public
 * final fields set once by the constructor, which stores each argument as given without null
 * checks.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import com.github.terrakok.cicerone.Router;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator;
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2;
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository;

public final class CoordinatorDependencies {
    public final AuthCoordinator authCoordinator;
    public final ConfigRepository paymentRepository;
    public final Router ciceroneRouter;
    public final Coordinator2 flowCoordinator;

    public CoordinatorDependencies(
        AuthCoordinator authCoordinator,
        ConfigRepository settingsRepository,
        Router ciceroneRouter,
        Coordinator2 navigationUseCase
        ) {
        this.authCoordinator = authCoordinator;
        // The ConfigRepository arrives as settingsRepository but is exposed as paymentRepository;
        // the Coordinator2 likewise arrives as navigationUseCase and becomes flowCoordinator.
        this.paymentRepository = settingsRepository;
        this.ciceroneRouter = ciceroneRouter;
        this.flowCoordinator = navigationUseCase;
    }

}
