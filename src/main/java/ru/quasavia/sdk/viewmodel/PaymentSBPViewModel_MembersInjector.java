/*
 * Injects a QuasaviaApi from a Provider into the api field of a PaymentSBPViewModel through the
 * MembersInjector contract.
 */
package ru.quasavia.sdk.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentSBPViewModel_MembersInjector implements MembersInjector {
  private final Provider apiProvider;

  public PaymentSBPViewModel_MembersInjector(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public void injectMembers(PaymentSBPViewModel instance) {
    // The provider's result is cast to QuasaviaApi, so a provider of another type fails here.
    injectApi(instance, (QuasaviaApi) this.apiProvider.get());
  }

  public static MembersInjector create(Provider apiProvider) {
    return new PaymentSBPViewModel_MembersInjector(apiProvider);
  }

  public static void injectApi(PaymentSBPViewModel instance, QuasaviaApi api) {
    instance.api = api;
  }

  /**
   * Raw-type bridge that casts and delegates. A non-PaymentSBPViewModel throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((PaymentSBPViewModel) instance);
  }
}
