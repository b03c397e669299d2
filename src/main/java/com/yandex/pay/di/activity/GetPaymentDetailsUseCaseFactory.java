/*
 * Dagger factory for BasePaymentDetailsUseCase that resolves PaymentData plus two payment details
 * use cases and passes them to PaymentDetailsModule's Companion, which returns the use case to
 * inject. This class only resolves providers and checks the result for null.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.domain.usecases.paymentdetails.BasePaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.PaymentDetailsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetPaymentDetailsUseCaseFactory implements Factory<BasePaymentDetailsUseCase> {
    private final Provider<PaymentData> paymentDataProvider;

    /**
     * Supplies the GetPaymentDetailsUseCase given to the module as paymentDetailsUseCase.
     */
    private final Provider<GetPaymentDetailsUseCase> paymentDetailsRepositoryProvider;

    /**
     * Supplies the PaymentDetailsUseCase given to the module as paymentDetailsSource.
     */
    private final Provider<PaymentDetailsUseCase> paymentDetailsSourceProvider;

    public GetPaymentDetailsUseCaseFactory(
            Provider<PaymentData> paymentDataProvider,
            Provider<GetPaymentDetailsUseCase> paymentDetailsRepositoryProvider,
            Provider<PaymentDetailsUseCase> paymentDetailsSourceProvider
    ) {
        this.paymentDataProvider = paymentDataProvider;
        this.paymentDetailsRepositoryProvider = paymentDetailsRepositoryProvider;
        this.paymentDetailsSourceProvider = paymentDetailsSourceProvider;
    }

    @Override
    public BasePaymentDetailsUseCase get() {
        // Providers are read in declaration order, payment data first, on each call, and all three
        // values go straight to the static method.
        return provideGetPaymentDetailsUseCase(
                paymentDataProvider.get(),
                paymentDetailsRepositoryProvider.get(),
                paymentDetailsSourceProvider.get()
        );
    }

    public static GetPaymentDetailsUseCaseFactory create(
            Provider<PaymentData> paymentDataProvider,
            Provider<GetPaymentDetailsUseCase> paymentDetailsRepositoryProvider,
            Provider<PaymentDetailsUseCase> paymentDetailsSourceProvider
    ) {
        return new GetPaymentDetailsUseCaseFactory(
                paymentDataProvider,
                paymentDetailsRepositoryProvider,
                paymentDetailsSourceProvider
        );
    }

    public static BasePaymentDetailsUseCase provideGetPaymentDetailsUseCase(
            PaymentData paymentData,
            GetPaymentDetailsUseCase paymentDetailsUseCase,
            PaymentDetailsUseCase paymentDetailsSource
    ) {
        // The module is reached through its static Companion accessor, so no module instance is
        // stored here; a null return throws NullPointerException.
        return checkNotNullFromProvides(PaymentDetailsModule.Companion.provideGetPaymentDetailsUseCase(
                paymentData,
                paymentDetailsUseCase,
                paymentDetailsSource
        ));
    }
}
