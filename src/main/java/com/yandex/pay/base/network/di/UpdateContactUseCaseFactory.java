/*
 * Supplies a ContactsSearchUseCase by taking an UpdateContactUseCase from the single injected
 * provider and handing it to UseCaseModule's companion provider method. get() and the static
 * helper follow the same path, so code that already holds an UpdateContactUseCase can get the
 * result without the factory.
 */
package com.yandex.pay.base.network.di;

import com.yandex.pay.base.core.usecases.network.contacts.ContactsSearchUseCase;
import com.yandex.pay.base.network.usecases.contact.UpdateContactUseCase;

public final class UpdateContactUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider useCaseProvider;

    @Override
    public ContactsSearchUseCase get() {
        return providesUpdateContactUseCase$base_release((UpdateContactUseCase) useCaseProvider.get());
    }

    public UpdateContactUseCaseFactory(javax.inject.Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static UpdateContactUseCaseFactory create(javax.inject.Provider useCaseProvider) {
        return new UpdateContactUseCaseFactory(useCaseProvider);
    }

    public static ContactsSearchUseCase providesUpdateContactUseCase$base_release(UpdateContactUseCase updateContactUseCase) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so get() never returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.providesUpdateContactUseCase$base_release(updateContactUseCase));
    }
}
