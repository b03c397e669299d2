package ru.talnozo.tracker.kraken.di

import android.app.Application
import ru.talnozo.tracker.kraken.interactor.ActivityInteractor
import ru.talnozo.tracker.kraken.interactor.StorageInteractor
import ru.talnozo.tracker.kraken.repository.ActivityRepository

/** Активити модуль для внедрения зависимостей. */
internal object ActivityModule {

    /** Колбэки активити. */
    private val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks by lazy {
        // The callbacks are an ActivityAutoTracking, which needs LibraryModule.application when it
        // is constructed.
        provideActivityLifecycleCallbacks()
    }

    /** Репозиторий активити. */
    private val activityRepository: ActivityRepository by lazy {
        // LibraryModule.application and StorageModule.storageInteractor are read once, on first
        // access, and the values at that moment are kept.
        provideActivityRepository(
            application = LibraryModule.application,
            activityLifecycleCallbacks = activityLifecycleCallbacks,
            storageInteractor = StorageModule.storageInteractor
        )
    }

    /** Интерактор активити. */
    val activityInteractor: ActivityInteractor by lazy {
        // The first access builds the whole chain, so it must come after LibraryModule.application
        // is set.
        provideActivityInteractor(activityRepository)
    }

    /**
     * Провайдит репозиторий активити.
     *
     * @param application Приложение.
     * @param activityLifecycleCallbacks Колбэки активити.
     * @param storageInteractor Интерактор хранилища.
     *
     * @return ActivityRepository.
     */
    private fun provideActivityRepository(
        application: Application,
        activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks,
        storageInteractor: StorageInteractor
    ): ActivityRepository {
        return ActivityRepository(
            application,
            activityLifecycleCallbacks,
            storageInteractor
        )
    }

    /**
     * Провайдит интерактор активити.
     *
     * @param activityRepository Репозиторий активити.
     *
     * @return Интерактор активити.
     */
    private fun provideActivityInteractor(activityRepository: ActivityRepository): ActivityInteractor {
        return ActivityInteractor(activityRepository)
    }

    /**
     * Провайдит слушатель колбэков активити.
     *
     * @return Слушатель колбэков активити.
     */
    private fun provideActivityLifecycleCallbacks(): Application.ActivityLifecycleCallbacks {
        // Each call makes a new instance. The lazy property keeps it to one.
        return ActivityAutoTracking()
    }
}
