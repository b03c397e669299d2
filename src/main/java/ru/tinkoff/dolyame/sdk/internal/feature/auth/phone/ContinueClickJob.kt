/*
 * Handles the continue tap on the phone screen. It compares the entered phone with the phone of
 * the current session and records which case applied in analytics. It then either resubmits the
 * phone or starts the bid flow with the existing session. Finally it clears the loading flag that
 * onContinueClick set.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.phone

import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.ChangePhoneEventBuilder

/**
 * Обрабатывает действие по нажатии на кнопку продолжить
 *
 * @param phone введённый телефон
 */
internal suspend fun PhoneInputViewModel.continueClickJob(phone: String) {
    // With no session, the event builder gets null and the phone goes through full submission.
    when (val credentials = credentialsRepository.credentialsDataSource.session) {
        null -> {
            phoneAnalytics.tracker.trackEvent(
                "Telephone_Input_Continue_Button",
                ChangePhoneEventBuilder(null)
            )
            submitPhone(phone)
        }

        else -> if (credentials.phone != phone) {
            // A session exists but holds a different phone, so the builder gets true and the phone
            // is submitted again.
            phoneAnalytics.tracker.trackEvent(
                "Telephone_Input_Continue_Button",
                ChangePhoneEventBuilder(true)
            )
            submitPhone(phone)
        } else {
            // Same phone as the session: the builder gets false and bidCoordinator starts without
            // logout or new auth.
            phoneAnalytics.tracker.trackEvent(
                "Telephone_Input_Continue_Button",
                ChangePhoneEventBuilder(false)
            )
            bidCoordinator.start()
        }
    }

    // This runs only after the chosen branch has finished, so the indicator stays on through the
    // whole submission.
    loadingState.value = false
}
