package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies

import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator2
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository

/** What closing the SDK needs: its coordinator, the config and the router. */
internal class ExitDependencies(
    val exitCoordinator: Coordinator2,
    val configRepository: ConfigRepository,
    val router: Router,
)
