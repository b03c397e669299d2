package com.yandex.pay.base.data.repositories.nfc;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds NfcHintStorage over the SharedPreferences bound in the graph.
 */
public final class NfcSettingsStoreFactory implements Factory<NfcHintStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NfcSettingsStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NfcHintStorage get() {
    // SharedPreferences is resolved on each call and passed straight to a new NfcHintStorage.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static NfcSettingsStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NfcSettingsStoreFactory(sharedPreferencesProvider);
  }

  public static NfcHintStorage newInstance(SharedPreferences sharedPreferences) {
    return new NfcHintStorage(sharedPreferences);
  }
}
