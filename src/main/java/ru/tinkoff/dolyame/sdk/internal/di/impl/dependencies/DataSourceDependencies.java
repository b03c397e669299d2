/*
 * Holds seventeen data-source, system and logging objects in public final fields, each assigned
 * one to one by the constructor with no checks or transformation. Many fields are named
 * differently from their constructor parameters, so the mapping has to be read from the
 * assignments rather than the names.
 */
package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies;

import android.content.Context;

import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.LogEventMapper;
import ru.tinkoff.dolyame.sdk.internal.core.logger.logger.Logger;
import ru.tinkoff.dolyame.sdk.internal.core.system.device.DeviceInfo;
import ru.tinkoff.dolyame.sdk.internal.core.system.location.LocationProvider;
import ru.tinkoff.dolyame.sdk.internal.core.system.version.AppVersionInfo;
import ru.tinkoff.dolyame.sdk.internal.data.LocalConfigHandler;
import ru.tinkoff.dolyame.sdk.internal.data.datasource.AuthDataSource;
import ru.tinkoff.dolyame.sdk.internal.data.datasource.CacheDataSource;
import ru.tinkoff.dolyame.sdk.internal.data.datasource.RemoteDataSource;
import ru.tinkoff.dolyame.sdk.internal.data.datasource.SessionStorage;
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.BidDataSource;
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.DolyamePurchaseDataSource;
import ru.tinkoff.dolyame.sdk.internal.datasource.inmemory.datasource.InMemoryPhoneSource;
import ru.tinkoff.dolyame.sdk.internal.datasource.network.datasource.RegisterLinkDataSource;

public final class DataSourceDependencies {
    public final RegisterLinkDataSource networkDataSource;
    public final AuthDataSource localDataSource;
    public final DolyamePurchaseDataSource inMemoryCache;
    public final InMemoryPhoneSource inMemoryStore;
    public final SessionStorage preferencesDataSource;
    public final AppVersionInfo versionProvider;
    public final Logger remoteLogger;
    public final RemoteDataSource settingsStorage;
    public final RemoteDataSource tokenStorage;
    public final RemoteDataSource sessionStorage;
    public final LogEventMapper errorLogger;
    /**
     * The Context is kept alongside DeviceInfo and LocationProvider, and whatever Context the
     * caller passes stays referenced for as long as this object is.
     */
    public final Context context;
    public final DeviceInfo deviceInfo;
    public final LocationProvider locationProvider;
    public final CacheDataSource cacheDataSource;
    public final BidDataSource memoryStorage;
    /**
     * dataStore holds the LocalConfigHandler passed as settingsDataSource.
     */
    public final LocalConfigHandler dataStore;
    public DataSourceDependencies(
        RegisterLinkDataSource registerLinkDataSource,
        AuthDataSource authDataSource,
        DolyamePurchaseDataSource dataSource,
        InMemoryPhoneSource memoryDataSource,
        SessionStorage prefsSource,
        AppVersionInfo versionProvider,
        Logger remoteLogger,
        RemoteDataSource settingsStorage,
        RemoteDataSource tokenStorage,
        RemoteDataSource sessionStorage,
        LogEventMapper eventMapper,
        Context context,
        DeviceInfo deviceInfo,
        LocationProvider locationProvider,
        CacheDataSource cacheDataSource,
        BidDataSource bridgeDataSource,
        LocalConfigHandler settingsDataSource
    ) {
        // networkDataSource receives the RegisterLinkDataSource and localDataSource the
        // AuthDataSource; inMemoryCache holds the DolyamePurchaseDataSource and inMemoryStore the
        // InMemoryPhoneSource.
        this.networkDataSource = registerLinkDataSource;
        this.localDataSource = authDataSource;
        this.inMemoryCache = dataSource;
        this.inMemoryStore = memoryDataSource;
        // The SessionStorage type lands in preferencesDataSource, while the field named
        // sessionStorage is one of the RemoteDataSource instances.
        this.preferencesDataSource = prefsSource;
        this.versionProvider = versionProvider;
        this.remoteLogger = remoteLogger;
        // settingsStorage, tokenStorage and sessionStorage share the type RemoteDataSource, so the
        // compiler cannot catch swapped arguments; callers must pass them in exactly this
        // settings, token, session order.
        this.settingsStorage = settingsStorage;
        this.tokenStorage = tokenStorage;
        this.sessionStorage = sessionStorage;
        // errorLogger holds a LogEventMapper, not a Logger; the Logger is kept in remoteLogger.
        this.errorLogger = eventMapper;
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.locationProvider = locationProvider;
        this.cacheDataSource = cacheDataSource;
        // memoryStorage receives the BidDataSource passed as bridgeDataSource.
        this.memoryStorage = bridgeDataSource;
        this.dataStore = settingsDataSource;
    }

}
