/*
 * Exposes button cashback as a shared flow that fetches again for every auth state the token flow
 * emits. CashbackFlow passes each AuthState to CashbackCollector, which ignores the value itself
 * and emits the use case's Result for the stored merchant data. shareIn on the app scope replays
 * the latest result to each new subscriber.
 */
package com.yandex.pay.base.data.repositories.cashback

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cashback.ButtonCashback
import com.yandex.pay.base.core.repositories.cashback.ButtonCashbackFlowProvider
import com.yandex.pay.base.core.usecases.network.cashback.CashbackFetchUseCase
import com.yandex.pay.core.auth.model.AuthState
import com.yandex.pay.core.auth.repository.IAuthFacade
import com.yandex.pay.core.utils.coroutines.CoroutineScopes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

internal class CashbackRepository(
    coroutineScopes: CoroutineScopes,
    authFacade: IAuthFacade,
    private val getButtonCashbackUseCase: CashbackFetchUseCase,
    private val merchantData: MerchantData
) : ButtonCashbackFlowProvider {

    /**
     * With Lazily, the token flow is not collected until the first subscriber arrives, and after
     * that collection keeps running in appScope even with no subscribers.
     */
    override val buttonCashbackFlow = CashbackFlow(authFacade.tokenState)
        .shareIn(coroutineScopes.appScope, SharingStarted.Lazily, 1)

    private inner class CashbackFlow(
        private val tokenState: Flow<AuthState>,
    ) : Flow<Result<ButtonCashback>> {
        override suspend fun collect(collector: FlowCollector<Result<ButtonCashback>>) {
            tokenState.collect(CashbackCollector(collector))
        }

        private inner class CashbackCollector(
            private val collector: FlowCollector<Result<ButtonCashback>>,
        ) : FlowCollector<AuthState> {

            override suspend fun emit(value: AuthState) {
                // При переходах AuthState по токену каждый раз будем запрашивать cashback
                collector.emit(getButtonCashbackUseCase.execute(merchantData))
            }
        }
    }
}
