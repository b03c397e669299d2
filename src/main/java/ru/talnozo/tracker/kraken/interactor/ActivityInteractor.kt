/*
 * Forwards activity-tracking calls unchanged to an ActivityRepository: switching auto-tracking on
 * or off, adding or removing lifecycle callbacks, and saving or loading activity names.
 */
package ru.talnozo.tracker.kraken.interactor

import ru.talnozo.tracker.kraken.repository.ActivityRepository

public class ActivityInteractor(
    private val activityRepository: ActivityRepository
) {
    /**
     * Вызов метода отключения автотрекинга.
     */
    public fun disableActivityAutoTracking() {
        activityRepository.disableActivityAutoTracking()
    }

    /**
     * Вызов метода подключения автотрекинга.
     */
    public fun enableActivityAutoTracking() {
        activityRepository.enableActivityAutoTracking()
    }

    /**
     * Load activities names
     */
    public suspend fun loadActivityNames() : Set<String> {
        // Suspends until the repository returns. The Set type means each name appears at most
        // once.
        return activityRepository.loadActivityNames()
    }

    /**
     * Регистрируем отслеживание жизненного цикла
     */
    public fun registerActivityLifecycleCallbacks() {
        activityRepository.registerActivityLifecycleCallbacks()
    }

    /**
     * Save activity name
     */
    public suspend fun saveActivityName(activityName: String) {
        // Must run inside a coroutine or another suspend function, as must loadActivityNames. The
        // toggle and register methods are plain calls.
        activityRepository.saveActivityName(activityName)
    }

    /**
     * Удаляем отслеживание жизненного цикла
     */
    public fun unregisterActivityLifecycleCallbacks() {
        activityRepository.unregisterActivityLifecycleCallbacks()
    }
}
