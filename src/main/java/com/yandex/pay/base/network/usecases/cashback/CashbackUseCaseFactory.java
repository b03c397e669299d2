/*
 * Builds a CashbackUseCase from dispatchers, the pay API, a PaymentRequestConverter and a
 * CashbackConverter. get() resolves the four providers at call time and forwards them to
 * newInstance, which calls the constructor, so each call yields a new instance.
 */
package com.yandex.pay.base.network.usecases.cashback;

import com.yandex.pay.base.network.converters.CashbackConverter;
import com.yandex.pay.base.network.converters.PaymentRequestConverter;
import com.yandex.pay.core.network.api.pay.PayApi;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

public final class CashbackUseCaseFactory implements dagger.internal.Factory {
    private final javax.inject.Provider dispatchers;
    private final javax.inject.Provider payApi;
    /**
     * This provider must supply a PaymentRequestConverter, as the cast in get() shows, even though
     * its name says otherwise.
     */
    private final javax.inject.Provider cashbackConverter;
    /**
     * This provider supplies the CashbackConverter, which newInstance receives as its
     * cashbackConverter parameter.
     */
    private final javax.inject.Provider cashbackMapper;

    @Override
    public CashbackUseCase get() {
        return newInstance((CoroutineDispatchers) dispatchers.get(), (PayApi) payApi.get(), (PaymentRequestConverter) cashbackConverter.get(), (CashbackConverter) cashbackMapper.get());
    }

    public CashbackUseCaseFactory(javax.inject.Provider dispatchers, javax.inject.Provider payApi, javax.inject.Provider cashbackConverter, javax.inject.Provider cashbackMapper) {
        this.dispatchers = dispatchers;
        this.payApi = payApi;
        this.cashbackConverter = cashbackConverter;
        this.cashbackMapper = cashbackMapper;
    }

    public static CashbackUseCaseFactory create(javax.inject.Provider dispatchers, javax.inject.Provider payApi, javax.inject.Provider cashbackConverter, javax.inject.Provider cashbackMapper) {
        return new CashbackUseCaseFactory(dispatchers, payApi, cashbackConverter, cashbackMapper);
    }

    /**
     * The parameter names differ from the field names: paymentRequestConverter comes from the
     * cashbackConverter provider, and cashbackConverter comes from cashbackMapper.
     */
    public static CashbackUseCase newInstance(CoroutineDispatchers dispatchers, PayApi payApi, PaymentRequestConverter paymentRequestConverter, CashbackConverter cashbackConverter) {
        return new CashbackUseCase(dispatchers, payApi, paymentRequestConverter, cashbackConverter);
    }
}
