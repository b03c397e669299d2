/*
 * Sets the api field of a PaymentActivity from a Provider. The result is a MembersInjector that
 * can fill in instances it did not construct itself.
 */
package ru.quasavia.sdk.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.quasavia.sdk.api.QuasaviaApi;

public final class PaymentActivity_MembersInjector implements MembersInjector {
  private final Provider apiProvider;

  public PaymentActivity_MembersInjector(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public void injectMembers(PaymentActivity instance) {
    // Calls get on the provider at each injection, so whether instances share one api depends on
    // that provider.
    injectApi(instance, (QuasaviaApi) this.apiProvider.get());
  }

  public static MembersInjector create(Provider apiProvider) {
    return new PaymentActivity_MembersInjector(apiProvider);
  }

  public static void injectApi(PaymentActivity instance, QuasaviaApi api) {
    instance.api = api;
  }

  /**
   * Untyped entry point. It casts to PaymentActivity, so any other object fails with
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((PaymentActivity) instance);
  }
}
