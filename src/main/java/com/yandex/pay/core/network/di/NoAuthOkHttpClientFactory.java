/*
 * Produces an OkHttpClient without an AuthInterceptor, by passing the SSL configurator plus the
 * session-id, form-id and client-info interceptors to NetworkApiModule. Its inputs are
 * AuthOkHttpClientFactory's minus the AuthInterceptor. Adding an interceptor that both clients
 * need therefore means changing both factories and both module methods.
 */
package com.yandex.pay.core.network.di;

import com.yandex.pay.core.network.interceptor.ClientInfoInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.ssl.SslConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NoAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * One module object, held directly, serves every get().
   */
  private final NetworkApiModule module;

  /**
   * Comes from SslContentCreatorFactory, which builds it from the Environment.
   */
  private final Provider<SslConfigurator> sslProvider;

  private final Provider<SessionIdInterceptor> sessionIdInterceptorProvider;

  private final Provider<FormIdInterceptor> formIdInterceptorProvider;

  private final Provider<ClientInfoInterceptor> clientInfoInterceptorProvider;

  public NoAuthOkHttpClientFactory(NetworkApiModule module,
      Provider<SslConfigurator> sslProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<FormIdInterceptor> formIdInterceptorProvider,
      Provider<ClientInfoInterceptor> clientInfoInterceptorProvider) {
    this.module = module;
    this.sslProvider = sslProvider;
    this.sessionIdInterceptorProvider = sessionIdInterceptorProvider;
    this.formIdInterceptorProvider = formIdInterceptorProvider;
    this.clientInfoInterceptorProvider = clientInfoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call re-queries the four providers and runs the module method again; no client is
    // stored here.
    return provideNoAuthOkHttpClient$core_network_release(module, sslProvider.get(), sessionIdInterceptorProvider.get(), formIdInterceptorProvider.get(), clientInfoInterceptorProvider.get());
  }

  public static NoAuthOkHttpClientFactory create(NetworkApiModule module,
      Provider<SslConfigurator> sslProvider,
      Provider<SessionIdInterceptor> sessionIdInterceptorProvider,
      Provider<FormIdInterceptor> formIdInterceptorProvider,
      Provider<ClientInfoInterceptor> clientInfoInterceptorProvider) {
    return new NoAuthOkHttpClientFactory(module, sslProvider, sessionIdInterceptorProvider, formIdInterceptorProvider, clientInfoInterceptorProvider);
  }

  public static OkHttpClient provideNoAuthOkHttpClient$core_network_release(NetworkApiModule instance,
      SslConfigurator ssl, SessionIdInterceptor sessionIdInterceptor, FormIdInterceptor formIdInterceptor,
      ClientInfoInterceptor clientInfoInterceptor) {
    // checkNotNullFromProvides turns a null client from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideNoAuthOkHttpClient$core_network_release(ssl, sessionIdInterceptor, formIdInterceptor, clientInfoInterceptor));
  }
}
