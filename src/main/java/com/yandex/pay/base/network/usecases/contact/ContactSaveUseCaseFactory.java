/*
 * Builds a GetContactsUseCase from dispatchers, a ContactConverter and the pay API. get() resolves
 * the three providers when it runs and hands them to newInstance, which calls the constructor, so
 * no GetContactsUseCase is reused across calls.
 */
package com.yandex.pay.base.network.usecases.contact;

import com.yandex.pay.base.network.converters.ContactConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class ContactSaveUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider contactMapper;
    private final javax.inject.Provider payApi;

    @Override
    public GetContactsUseCase get() {
        return newInstance((CoroutineDispatchers) dispatchers.get(), (ContactConverter) contactMapper.get(), (PayApi) payApi.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get().
     */
    public ContactSaveUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider contactMapper, javax.inject.Provider payApi) {
        this.dispatchers = dispatchers;
        this.contactMapper = contactMapper;
        this.payApi = payApi;
    }

    public static ContactSaveUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider contactMapper, javax.inject.Provider payApi) {
        return new ContactSaveUseCaseFactory(dispatchers, contactMapper, payApi);
    }

    /**
     * Direct path for callers that hold resolved dependencies; here the compiler checks the types
     * instead of the casts in get().
     */
    public static GetContactsUseCase newInstance(CoroutineDispatchers dispatchers, ContactConverter contactMapper, PayApi payApi) {
        return new GetContactsUseCase(dispatchers, contactMapper, payApi);
    }
}
