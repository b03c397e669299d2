/*
 * Builds a CreateContactUseCase from dispatchers, a ContactConverter and the pay API. get() asks
 * each provider at call time and forwards the values to newInstance, which calls the constructor;
 * every call returns a new CreateContactUseCase.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.base.network.converters.ContactConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class ContactUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider contactMapper;
    private final javax.inject.Provider payApi;

    @Override
    public CreateContactUseCase get() {
        // A null from any provider passes its cast and reaches the CreateContactUseCase
        // constructor unchanged.
        return newInstance((CoroutineDispatchers) dispatchers.get(), (ContactConverter) contactMapper.get(), (PayApi) payApi.get());
    }

    public ContactUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider contactMapper, javax.inject.Provider payApi) {
        this.dispatchers = dispatchers;
        this.contactMapper = contactMapper;
        this.payApi = payApi;
    }

    public static ContactUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider contactMapper, javax.inject.Provider payApi) {
        return new ContactUseCaseFactory(dispatchers, contactMapper, payApi);
    }

    /**
     * Takes the dependencies in the same order that get() resolves them: dispatchers, converter,
     * pay API.
     */
    public static CreateContactUseCase newInstance(CoroutineDispatchers dispatchers, ContactConverter contactMapper, PayApi payApi) {
        return new CreateContactUseCase(dispatchers, contactMapper, payApi);
    }
}
