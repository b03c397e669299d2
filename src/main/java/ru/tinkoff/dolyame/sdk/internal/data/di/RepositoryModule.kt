/*
 * Builds the SDK's repositories from one DataSourceDependencies holder. Each repository is created
 * lazily on first read and then reused for the life of the module. Kotlin's default lazy
 * synchronizes that first read, so concurrent callers get the same instance. The auth repository
 * pulls in the config and device-info repositories when built, and the user-info repository pulls
 * in the auth repository, so one read may construct several objects.
 */
package ru.tinkoff.dolyame.sdk.internal.data.di

import ru.tinkoff.dolyame.sdk.internal.data.repository.AuthRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.data.repository.DeviceInfoRepository
import ru.tinkoff.dolyame.sdk.internal.data.repository.PurchaseEventRepository
import ru.tinkoff.dolyame.sdk.internal.data.repository.UserInfoRepository
import ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies.DataSourceDependencies
import ru.tinkoff.dolyame.sdk.internal.domain.repository.AuthRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.domain.repository.FingerprintRepository

internal class RepositoryModule(private val dependencies: DataSourceDependencies) {

    /**
     * First access also forces configRepository and deviceInfoRepository, declared below. Lazy
     * delegation defers those reads until after the constructor finishes, so the forward
     * references are already set up.
     */
    val domainRepositoryLazy: AuthRepository by lazy {
        /**
         * Репозиторий аутентификации.
         */
        AuthRepositoryImpl(
            registerLinkDataSource = dependencies.networkDataSource,
            authDataSource = dependencies.localDataSource,
            dolyamePurchaseDataSource = dependencies.inMemoryCache,
            configRepository = configRepository,
            temporaryPhoneDataSource = dependencies.inMemoryStore,
            credentialsDataSource = dependencies.preferencesDataSource,
            fingerprintRepository = deviceInfoRepository,
            versionProvider = dependencies.versionProvider,
            logger = dependencies.remoteLogger
        )
    }

    /**
     * Репозиторий пользовательских данных.
     */
    val userInfoRepository by lazy {
        // Reuses the shared auth repository instance rather than building its own.
        UserInfoRepository(
            authRepository = domainRepositoryLazy,
            sdkDataSource = dependencies.cacheDataSource,
            eventLogsFactory = dependencies.errorLogger,
            logger = dependencies.remoteLogger
        )
    }

    /**
     * Репозиторий для работы с информацией об устройстве.
     */
    val deviceInfoRepository: FingerprintRepository by lazy {
        // Needs no other repository, so reading it triggers no further construction. The auth
        // repository receives this same instance as its FingerprintRepository.
        DeviceInfoRepository(
            context = dependencies.context,
            deviceInfoProvider = dependencies.deviceInfo,
            locationProvider = dependencies.locationProvider
        )
    }

    /**
     * Built independently of the other repositories, but it shares the inMemoryCache data source
     * with the auth and config repositories.
     */
    val purchaseEventRepository by lazy {
        PurchaseEventRepository(
            sdkDataSource = dependencies.cacheDataSource,
            purchaseDataSource = dependencies.inMemoryCache,
            eventLogsFactory = dependencies.errorLogger,
            logger = dependencies.remoteLogger,
            bidDataSource = dependencies.memoryStorage
        )
    }

    /**
     * Репозиторий для работы с настройками SDK.
     */
    val configRepository: ConfigRepository by lazy {
        // Depends only on data sources, not on other repositories, which keeps the lazy chain
        // starting at the auth repository free of cycles.
        ConfigRepositoryImpl(
            remoteDataSource = dependencies.settingsStorage,
            localDataSource = dependencies.tokenStorage,
            builtInDataSource = dependencies.sessionStorage,
            eventLogsFactory = dependencies.errorLogger,
            logger = dependencies.remoteLogger,
            dolyamePurchaseDataSource = dependencies.inMemoryCache,
            localConfigHandler = dependencies.dataStore
        )
    }
}
