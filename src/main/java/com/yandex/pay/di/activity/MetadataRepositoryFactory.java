/*
 * Dagger factory for MetadataRepository that resolves PaymentData and two concrete metadata
 * repositories, then passes all three to MetadataModule's Companion, which returns the repository
 * to inject. It holds only providers and keeps no built repository between calls.
 */
package com.yandex.pay.di.activity;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.repositories.metadata.MetadataRepository;
import com.yandex.pay.domain.repositories.metadata.OrderMetadataRepository;
import com.yandex.pay.domain.repositories.metadata.PaymentSheetMetadataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MetadataRepositoryFactory implements Factory<MetadataRepository> {
    private final Provider<PaymentData> paymentDataProvider;

    /**
     * Supplies the PaymentSheetMetadataRepository passed on as metadataRepository.
     */
    private final Provider<PaymentSheetMetadataRepository> metadataRepositoryProvider;

    /**
     * Supplies the OrderMetadataRepository passed on as metadataSource.
     */
    private final Provider<OrderMetadataRepository> metadataSourceProvider;

    public MetadataRepositoryFactory(
            Provider<PaymentData> paymentDataProvider,
            Provider<PaymentSheetMetadataRepository> metadataRepositoryProvider,
            Provider<OrderMetadataRepository> metadataSourceProvider
    ) {
        this.paymentDataProvider = paymentDataProvider;
        this.metadataRepositoryProvider = metadataRepositoryProvider;
        this.metadataSourceProvider = metadataSourceProvider;
    }

    @Override
    public MetadataRepository get() {
        // Each call reads payment data, then the sheet repository, then the order repository, and
        // builds through the static method.
        return provideIMetadataRepository(
                paymentDataProvider.get(),
                metadataRepositoryProvider.get(),
                metadataSourceProvider.get()
        );
    }

    public static MetadataRepositoryFactory create(
            Provider<PaymentData> paymentDataProvider,
            Provider<PaymentSheetMetadataRepository> metadataRepositoryProvider,
            Provider<OrderMetadataRepository> metadataSourceProvider
    ) {
        return new MetadataRepositoryFactory(paymentDataProvider, metadataRepositoryProvider, metadataSourceProvider);
    }

    /**
     * Static so a caller that already holds the three values can skip the providers; a null from
     * the module throws NullPointerException.
     */
    public static MetadataRepository provideIMetadataRepository(
            PaymentData paymentData,
            PaymentSheetMetadataRepository metadataRepository,
            OrderMetadataRepository metadataSource
    ) {
        return checkNotNullFromProvides(MetadataModule.Companion.provideIMetadataRepository(
                paymentData,
                metadataRepository,
                metadataSource
        ));
    }
}
