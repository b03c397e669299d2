/*
 * Fills the api field of a PaymentMirPayViewModel with a QuasaviaApi taken from a Provider,
 * wrapped as a MembersInjector.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentMirPayViewModel_MembersInjector implements MembersInjector {
  private final Provider apiProvider;

  public PaymentMirPayViewModel_MembersInjector(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public void injectMembers(PaymentMirPayViewModel instance) {
    // The provider is queried on every injectMembers call, not once at construction.
    injectApi(instance, (QuasaviaApi) this.apiProvider.get());
  }

  public static MembersInjector create(Provider apiProvider) {
    return new PaymentMirPayViewModel_MembersInjector(apiProvider);
  }

  /**
   * Static so the field can be set directly without a provider; it stores whatever api is passed.
   */
  public static void injectApi(PaymentMirPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }

  public void injectMembers(Object instance) {
    injectMembers((PaymentMirPayViewModel) instance);
  }
}
