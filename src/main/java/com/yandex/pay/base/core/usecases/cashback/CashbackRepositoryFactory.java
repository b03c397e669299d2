/*
 * Builds a CashbackListProvider for Dagger from the single CashbackRepository it resolves on each
 * get call.
 */
package com.yandex.pay.base.core.usecases.cashback;

import com.yandex.pay.base.core.repositories.cashback.CashbackRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashbackRepositoryFactory implements Factory<CashbackListProvider> {
  private final Provider<CashbackRepository> repositoryProvider;

  public CashbackRepositoryFactory(Provider<CashbackRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CashbackListProvider get() {
    // Yields a new CashbackListProvider per call, even if the repository binding hands back the
    // same instance each time.
    return newInstance(repositoryProvider.get());
  }

  public static CashbackRepositoryFactory create(Provider<CashbackRepository> repositoryProvider) {
    return new CashbackRepositoryFactory(repositoryProvider);
  }

  public static CashbackListProvider newInstance(CashbackRepository repository) {
    return new CashbackListProvider(repository);
  }
}
