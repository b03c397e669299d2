/*
 * Provides Android SharedPreferences that SessionModule's singleton selects from a Context and the
 * API Environment; each get() resolves both inputs from their providers and null-checks the
 * result.
 */
package com.yandex.pay.di.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.pay.core.network.models.environment.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  /**
   * The Environment is handed to the module together with the context when the preferences are
   * chosen, so it has to be resolvable whenever preferences are requested.
   */
  private final Provider<Environment> environmentProvider;

  public SharedPreferencesProvider(Provider<Context> contextProvider,
      Provider<Environment> environmentProvider) {
    this.contextProvider = contextProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(contextProvider.get(), environmentProvider.get());
  }

  public static SharedPreferencesProvider create(Provider<Context> contextProvider,
      Provider<Environment> environmentProvider) {
    return new SharedPreferencesProvider(contextProvider, environmentProvider);
  }

  /**
   * Static path usable without a factory instance; a null from the module raises an exception
   * instead of being returned.
   */
  public static SharedPreferences provideSharedPreferences(Context context, Environment environment) {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSharedPreferences(context, environment));
  }
}
