/*
 * Builds PublicDataProvider objects from MerchantData and a GetPublicDataUseCase, each supplied
 * through its own provider. Unlike most neighbouring factories, it takes no dispatchers.
 */
package com.yandex.pay.base.core.usecases.publicdata;

import com.yandex.pay.base.api.MerchantData;

import dagger.internal.Factory;

public final class PublicDataUseCaseFactory implements Factory<PublicDataProvider> {
  private final javax.inject.Provider<MerchantData> merchantData;

  private final javax.inject.Provider<GetPublicDataUseCase> publicDataUseCase;

  public PublicDataUseCaseFactory(javax.inject.Provider<MerchantData> merchantData,
      javax.inject.Provider<GetPublicDataUseCase> publicDataUseCase) {
    this.merchantData = merchantData;
    this.publicDataUseCase = publicDataUseCase;
  }

  public static PublicDataUseCaseFactory create(javax.inject.Provider<MerchantData> merchantData,
      javax.inject.Provider<GetPublicDataUseCase> publicDataUseCase) {
    return new PublicDataUseCaseFactory(merchantData, publicDataUseCase);
  }

  public static PublicDataProvider newInstance(MerchantData merchantData,
      GetPublicDataUseCase publicDataUseCase) {
    return new PublicDataProvider(merchantData, publicDataUseCase);
  }

  @Override
  public PublicDataProvider get() {
    // Each call resolves both providers again and wraps the results in a new PublicDataProvider,
    // so keeping one instance across calls is up to the caller.
    return newInstance(merchantData.get(), publicDataUseCase.get());
  }
}
