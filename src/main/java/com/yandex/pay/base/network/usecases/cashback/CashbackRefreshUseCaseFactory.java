/*
 * Builds a ButtonCashbackUseCase from coroutine dispatchers and the pay API. get() asks both
 * providers each time it is called and passes the values through newInstance to the constructor,
 * so no instance is shared between calls.
 */
package com.yandex.pay.base.network.usecases.cashback;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CashbackRefreshUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider payApi;

    @Override
    public ButtonCashbackUseCase get() {
        // Dispatchers are resolved before the pay API; a wrong type in either slot throws
        // ClassCastException.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (PayApi) payApi.get());
    }

    public CashbackRefreshUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider payApi) {
        this.dispatchers = dispatchers;
        this.payApi = payApi;
    }

    public static CashbackRefreshUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider payApi) {
        return new CashbackRefreshUseCaseFactory(dispatchers, payApi);
    }

    public static ButtonCashbackUseCase newInstance(CoroutineDispatchers dispatchers, PayApi payApi) {
        return new ButtonCashbackUseCase(dispatchers, payApi);
    }
}
