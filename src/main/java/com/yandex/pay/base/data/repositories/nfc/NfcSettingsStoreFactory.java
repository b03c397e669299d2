package com.yandex.pay.base.data.repositories.nfc;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds NfcSettingsStore over the SharedPreferences bound in the graph.
 */
public final class NfcSettingsStoreFactory implements Factory<NfcSettingsStore> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NfcSettingsStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NfcSettingsStore get() {
    // SharedPreferences is resolved on each call and passed straight to a new NfcSettingsStore.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static NfcSettingsStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NfcSettingsStoreFactory(sharedPreferencesProvider);
  }

  public static NfcSettingsStore newInstance(SharedPreferences sharedPreferences) {
    return new NfcSettingsStore(sharedPreferences);
  }
}
