/*
 * Builds a CardDataEncryptor from an Android Context, the Trust environment and coroutine
 * dispatchers. get() resolves the three providers when called and passes the values through
 * newInstance to the constructor, so a new encryptor is made on every call.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import android.content.Context;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CardSetupUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider context;
    private final javax.inject.Provider trustModel;
    private final javax.inject.Provider dispatchers;

    @Override
    public CardDataEncryptor get() {
        // The context provider must yield an android.content.Context; any other type throws
        // ClassCastException here, before the Trust environment provider is asked.
        return newInstance((Context) context.get(), (TrustEnvironment) trustModel.get(), (CoroutineDispatchers) dispatchers.get());
    }

    public CardSetupUseCaseFactory(javax.inject.Provider context, javax.inject.Provider trustModel, javax.inject.Provider dispatchers) {
        this.context = context;
        this.trustModel = trustModel;
        this.dispatchers = dispatchers;
    }

    public static CardSetupUseCaseFactory create(javax.inject.Provider context, javax.inject.Provider trustModel, javax.inject.Provider dispatchers) {
        return new CardSetupUseCaseFactory(context, trustModel, dispatchers);
    }

    public static CardDataEncryptor newInstance(Context context, TrustEnvironment trustModel, CoroutineDispatchers dispatchers) {
        return new CardDataEncryptor(context, trustModel, dispatchers);
    }
}
