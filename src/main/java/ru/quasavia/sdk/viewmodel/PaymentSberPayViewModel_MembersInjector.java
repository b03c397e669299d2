/*
 * Supplies a PaymentSberPayViewModel with its api field by pulling a QuasaviaApi from a Provider,
 * as a MembersInjector.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentSberPayViewModel_MembersInjector implements MembersInjector {
  private final Provider apiProvider;

  public PaymentSberPayViewModel_MembersInjector(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public void injectMembers(PaymentSberPayViewModel instance) {
    // get runs at each injection, so repeated injection can assign a different api object.
    injectApi(instance, (QuasaviaApi) this.apiProvider.get());
  }

  public static MembersInjector create(Provider apiProvider) {
    return new PaymentSberPayViewModel_MembersInjector(apiProvider);
  }

  /**
   * Plain field assignment with no check, so a null api is stored as is.
   */
  public static void injectApi(PaymentSberPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }

  public void injectMembers(Object instance) {
    injectMembers((PaymentSberPayViewModel) instance);
  }
}
