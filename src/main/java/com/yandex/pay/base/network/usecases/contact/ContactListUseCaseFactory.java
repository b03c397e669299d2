/*
 * Builds a DeleteContactUseCase from coroutine dispatchers and the pay API. get() reads both
 * providers on every call and passes them through newInstance to the constructor, so each call
 * yields a separate instance.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class ContactListUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider payApi;

    @Override
    public DeleteContactUseCase get() {
        // Providers are asked in argument order, dispatchers first; a value of the wrong type
        // throws ClassCastException.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (PayApi) payApi.get());
    }

    public ContactListUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider payApi) {
        this.dispatchers = dispatchers;
        this.payApi = payApi;
    }

    public static ContactListUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider payApi) {
        return new ContactListUseCaseFactory(dispatchers, payApi);
    }

    public static DeleteContactUseCase newInstance(CoroutineDispatchers dispatchers, PayApi payApi) {
        return new DeleteContactUseCase(dispatchers, payApi);
    }
}
