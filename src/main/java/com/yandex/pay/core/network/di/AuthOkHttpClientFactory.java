/*
 * Produces the OkHttpClient that carries an AuthInterceptor, by handing an SSL configurator and
 * four interceptors to NetworkApiModule. NoAuthOkHttpClientFactory builds its client from the same
 * inputs minus the AuthInterceptor, so that argument is the one input that sets the two apart
 * here. The SslConfigurator comes from SslContentCreatorFactory, which derives it from the
 * Environment.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.interceptor.AuthInterceptor;
import com.yandex.pay.core.network.interceptor.ClientInfoInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.ssl.SslConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AuthOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Held as an instance rather than a provider, so every get() goes through the same module
   * object.
   */
  private final NetworkApiModule module;

  /**
   * Fetched per call; its value follows the Environment that SslContentCreatorFactory was given.
   */
  private final Provider<SslConfigurator> sslProvider;

  /**
   * The one input that NoAuthOkHttpClientFactory lacks.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<FormIdInterceptor> formIdInterceptorProvider;

  private final Provider<ClientInfoInterceptor> clientInfoInterceptorProvider;

  public AuthOkHttpClientFactory(NetworkApiModule module,
      Provider<SslConfigurator> sslProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<FormIdInterceptor> formIdInterceptorProvider,
      Provider<ClientInfoInterceptor> clientInfoInterceptorProvider) {
    this.module = module;
    this.sslProvider = sslProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.formIdInterceptorProvider = formIdInterceptorProvider;
    this.clientInfoInterceptorProvider = clientInfoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each call asks every provider again and runs the module method anew.
    return provideAuthOkHttpClient$core_network_release(module, sslProvider.get(), authInterceptorProvider.get(), sessionIdInterceptorProvider.get(), formIdInterceptorProvider.get(), clientInfoInterceptorProvider.get());
  }

  public static AuthOkHttpClientFactory create(NetworkApiModule module,
      Provider<SslConfigurator> sslProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<FormIdInterceptor> formIdInterceptorProvider,
      Provider<ClientInfoInterceptor> clientInfoInterceptorProvider) {
    return new AuthOkHttpClientFactory(module, sslProvider, authInterceptorProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, clientInfoInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient$core_network_release(NetworkApiModule instance,
      SslConfigurator ssl, AuthInterceptor authInterceptor, SessionIdInterceptor sessionIdInterceptor,
      FormIdInterceptor formIdInterceptor, ClientInfoInterceptor clientInfoInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client fails at injection time instead of at the first request.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient$core_network_release(ssl, authInterceptor, sessionIdInterceptor, formIdInterceptor, clientInfoInterceptor));
  }
}
