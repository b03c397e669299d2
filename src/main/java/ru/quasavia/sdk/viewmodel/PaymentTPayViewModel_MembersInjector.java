/*
 * Sets the api field of a PaymentTPayViewModel from a Provider of QuasaviaApi, exposing that step
 * as a MembersInjector.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentTPayViewModel_MembersInjector implements MembersInjector {
  private final Provider apiProvider;

  public PaymentTPayViewModel_MembersInjector(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public void injectMembers(PaymentTPayViewModel instance) {
    // Fetches from the provider on every call and casts the result to QuasaviaApi.
    injectApi(instance, (QuasaviaApi) this.apiProvider.get());
  }

  public static MembersInjector create(Provider apiProvider) {
    return new PaymentTPayViewModel_MembersInjector(apiProvider);
  }

  public static void injectApi(PaymentTPayViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }

  /**
   * Casts the untyped argument, so passing another type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((PaymentTPayViewModel) instance);
  }
}
