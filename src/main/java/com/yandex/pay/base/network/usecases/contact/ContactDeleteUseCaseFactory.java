/*
 * Builds an UpdateContactUseCase from dispatchers, a ContactConverter and the pay API. get()
 * resolves the three providers at call time and passes the values to newInstance, which calls the
 * constructor; each call returns a new UpdateContactUseCase.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.base.network.converters.ContactConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class ContactDeleteUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider contactMapper;
    private final javax.inject.Provider payApi;

    @Override
    public UpdateContactUseCase get() {
        // The contactMapper provider must yield a ContactConverter, or the cast throws
        // ClassCastException before the pay API provider is asked.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (ContactConverter) contactMapper.get(), (PayApi) payApi.get());
    }

    public ContactDeleteUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider contactMapper, javax.inject.Provider payApi) {
        this.dispatchers = dispatchers;
        this.contactMapper = contactMapper;
        this.payApi = payApi;
    }

    public static ContactDeleteUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider contactMapper, javax.inject.Provider payApi) {
        return new ContactDeleteUseCaseFactory(dispatchers, contactMapper, payApi);
    }

    /**
     * Takes resolved dependencies, so callers can build the use case without providers.
     */
    public static UpdateContactUseCase newInstance(CoroutineDispatchers dispatchers, ContactConverter contactMapper, PayApi payApi) {
        return new UpdateContactUseCase(dispatchers, contactMapper, payApi);
    }
}
