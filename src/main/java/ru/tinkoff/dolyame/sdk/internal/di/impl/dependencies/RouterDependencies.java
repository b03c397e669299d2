package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import com.github.terrakok.cicerone.Router;
import ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.FlowCoordinator;
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository;

public final class RouterDependencies {
    public final FlowCoordinator flowCoordinator;
    public final ConfigRepository paymentRepository;
    public final Router ciceroneRouter;
    /**
     * Its fields are those of CoordinatorDependencies without the AuthCoordinator.
     * paymentRepository holds the ConfigRepository passed as dataStore.
     */
    public RouterDependencies(
        FlowCoordinator navigationUseCase,
        ConfigRepository dataStore,
        Router ciceroneRouter
    ) {
        this.flowCoordinator = navigationUseCase;
        this.paymentRepository = dataStore;
        this.ciceroneRouter = ciceroneRouter;
    }

}
