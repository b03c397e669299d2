/*
 * Backs the phone input screen. It exposes a loading flag and a uiState that PhoneTextMapper
 * builds from two phone flows. At construction, state is restored either from the saved-state
 * handle or from the session and purchase repositories. A continue tap launches continueClickJob,
 * which may call submitPhone. submitPhone stores the phone, patches the purchase, logs out, runs
 * auth and then refreshes both phone flows, so uiState recomputes.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.auth.phone

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import ru.tinkoff.dolyame.sdk.domain.model.DolyamePurchase.ClientInfo
import ru.tinkoff.dolyame.sdk.internal.common.platform.viewmodel.StateViewModel
import ru.tinkoff.dolyame.sdk.internal.core.analytics.analytics.TelephoneInputAnalytics
import ru.tinkoff.dolyame.sdk.internal.data.repository.CredentialsRepository
import ru.tinkoff.dolyame.sdk.internal.data.repository.TemporaryPhoneRepository
import ru.tinkoff.dolyame.sdk.internal.di.impl.manager.LogoutHandler
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.AuthCoordinator
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.Coordinator
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository

internal class PhoneInputViewModel(
    val savedStateHandle: SavedStateHandle,
    private val dolyamePurchaseRepository: TemporaryPhoneRepository,
    val configRepository: ConfigRepository,
    private val authCoordinator: Coordinator,
    internal val credentialsRepository: CredentialsRepository,
    internal val bidCoordinator: AuthCoordinator,
    private val logoutManager: LogoutHandler,
    internal val phoneAnalytics: TelephoneInputAnalytics
) : StateViewModel() {
    /**
     * Starts true, but restoreState sets it to false during construction. onContinueClick raises
     * it again and continueClickJob lowers it.
     */
    internal val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Индикация загрузки полей
     */
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Phone of the current session, or null when there is no session.
     */
    private val savedPhone: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Phone from the stored purchase's client info.
     */
    private val currentPhone: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * Состояние поля ввода телефона
     */
    val uiState: StateFlow<TextFieldUiModel?> = combine(
        savedPhone, currentPhone,
        PhoneTextMapper(this)
    ).toStateFlow()

    /**
     * The shown event is sent once per view model instance, before the state is restored.
     */
    init {
        phoneAnalytics.sendTelephoneInputShown()
        restoreState()
    }

    private fun restoreState() {
        loadingState.value = false

        when {
            // A saved text model goes straight into state, and both phone flows stay null.
            savedStateHandle.contains(TEXT_MODEL_KEY) -> {
                val textModel: TextFieldUiModel? = savedStateHandle[TEXT_MODEL_KEY]
                state.value = textModel
            }

            else -> {
                // Otherwise both phones are read from the repositories, which feeds uiState
                // through the mapper.
                savedPhone.value = credentialsRepository.credentialsDataSource.session?.phone
                currentPhone.value = dolyamePurchaseRepository.dolyamePurchaseDataSource.getPurchase().clientInfo.phone
            }
        }
    }

    /** Continue on the phone screen: shows the loading state and runs [continueClickJob]. */
    fun onContinueClick(phone: String) {
        // Set before launching, so the UI shows progress while the coroutine runs in
        // viewModelScope.
        loadingState.value = true
        viewModelScope.launch { continueClickJob(phone) }
    }

    /**
     * Обрабатывает ввод телефона
     *
     * @param phone телефон для отправки
     */
    internal suspend fun submitPhone(phone: String) {
        // The entered phone is stored first, before the purchase update and logout.
        credentialsRepository.temporaryPhoneDataSource.phone.set(phone)

        // If reading the purchase fails, runCatching skips the update and the method goes on.
        // Example: a client phone of A with B entered gives a purchase copy with phone B and the
        // other client fields unchanged.
        runCatching { dolyamePurchaseRepository.dolyamePurchaseDataSource.getPurchase() }
            .onSuccess { purchase ->
                val newInfoClient: ClientInfo = purchase.clientInfo.copy(phone = phone)
                val newPurchase = purchase.copy(clientInfo = newInfoClient)
                dolyamePurchaseRepository.dolyamePurchaseDataSource.setPurchase(newPurchase)
            }

        // Logout runs after the phone is stored, and processAuth then receives the phone directly.
        logoutManager.logout()
        (authCoordinator as ru.tinkoff.dolyame.sdk.internal.di.impl.coordinator.AuthCoordinator).processAuth(phone)

        // Re-reading both phones after auth pushes fresh values into the flows behind uiState.
        savedPhone.value = credentialsRepository.credentialsDataSource.session?.phone
        currentPhone.value = dolyamePurchaseRepository.dolyamePurchaseDataSource.getPurchase().clientInfo.phone
    }

    private companion object {
        /**
         * Key for the text model in the saved-state handle.
         */
        const val TEXT_MODEL_KEY = "text_field_ui_model"
    }
}
