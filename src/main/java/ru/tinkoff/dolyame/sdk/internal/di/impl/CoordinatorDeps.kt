package ru.tinkoff.dolyame.sdk.internal.di.impl

import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.AnalyticsProvider
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.CommonErrorAnalytics
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger
import ru.tinkoff.dolyame.sdk.internal.data.repository.PurchaseEventRepository
import ru.tinkoff.dolyame.sdk.internal.data.repository.UserInfoRepository
import ru.tinkoff.dolyame.sdk.internal.datasource.network.interceptor.AuthInterceptor
import ru.tinkoff.dolyame.sdk.internal.di.api.ActivityProvider
import ru.tinkoff.dolyame.sdk.internal.domain.manager.AuthManager
import ru.tinkoff.dolyame.sdk.internal.domain.manager.CredentialsManager
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.navigation.impl.Screens

/** What the coordinators of [FeatureGraph] are built from; DiComponent fills it. */
internal class CoordinatorDeps(
    val router: Router,
    val screens: Screens,
    val configRepository: ConfigRepository,
    val activityProvider: ActivityProvider,
    val commonErrorAnalytics: CommonErrorAnalytics,
    val commonAnalytics: AnalyticsProvider,
    val authRepository: AuthRepository,
    val userInfoRepository: UserInfoRepository,
    val bidRepository: PurchaseEventRepository,
    val authManager: AuthManager,
    val credentialsManager: CredentialsManager,
    val authInterceptor: AuthInterceptor,
    val logger: Logger,
)
