package ru.tinkoff.dolyame.sdk.internal.feature.bid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository

internal class BidViewModel(
    baseUrlToCheck: String,
    configRepository: ConfigRepository,
    private val bidCoordinator: AuthCoordinator,
) : ViewModel() {

    /**
     * Built once per ViewModel; later config changes are not picked up.
     */
    val allowedUrlPrefixes: Set<String> = configRepository.config.webViewUrlWhitelist + baseUrlToCheck

    /**
     * Передаёт сырой JSON с данными BNPL-заявки в координатор.
     *
     * @param json JSON-строка из javascript-переменной BNPL_PARAMS страницы заявки.
     */
    fun submitBidJson(json: String) {
        // Tied to viewModelScope, so processing is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            bidCoordinator.processBid(json)
        }
    }
}
