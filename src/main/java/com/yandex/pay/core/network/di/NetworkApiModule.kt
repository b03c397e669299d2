/*
 * Wires the network layer by binding concrete API clients, executors and the request logger to the
 * interfaces callers ask for. It builds two OkHttp clients that share the SSL step and
 * interceptors and differ only in whether AuthInterceptor leads the chain. It derives base URLs,
 * the trust environment and the SSL configurator from the Environment value, and
 * isDevBuild(environment) decides both the binding key and the SSL setup.
 */
package com.yandex.pay.core.network.di

import com.yandex.pay.core.network.NetworkBindingKeys
import com.yandex.pay.core.network.api.mobpayment.MobPaymentApi
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApi
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentGatewayImpl
import com.yandex.pay.core.network.api.pay.PayApi
import com.yandex.pay.core.network.api.pay.PayApi2
import com.yandex.pay.core.network.api.pay.PayApiBaseUrl
import com.yandex.pay.core.network.api.pay.PayApiClient
import com.yandex.pay.core.network.api.trust.TrustApi
import com.yandex.pay.core.network.api.trust.BaseUrl
import com.yandex.pay.core.network.api.trust.TrustApiClient
import com.yandex.pay.core.network.api.trust.TrustApiService
import com.yandex.pay.core.network.common.RequestExecutor
import com.yandex.pay.core.network.interceptor.AuthInterceptor
import com.yandex.pay.core.network.interceptor.ClientInfoInterceptor
import com.yandex.pay.core.network.interceptor.FormIdInterceptor
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor
import com.yandex.pay.core.network.logger.RequestLogger
import com.yandex.pay.core.network.metrica.MetricaRequestLogger
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.trust.RegionId
import com.yandex.pay.core.network.models.trust.ServiceToken
import com.yandex.pay.core.network.models.trust.TrustCode
import com.yandex.pay.core.network.models.trust.TrustEnvironment
import com.yandex.pay.core.network.ssl.SslConfigurator
import com.yandex.pay.core.network.ssl.SslConfiguratorFactory
import com.yandex.pay.core.network.utils.isDevBuild
import okhttp3.Interceptor
import okhttp3.OkHttpClient

public class NetworkApiModule {

    /**
     * Three functions return RequestExecutor, each backed by a different API implementation
     * (mobile payment, trust, pay), and each hands back its argument typed as the interface.
     */
    @JvmName("mobilePaymentNetwork\$core_network_release")
    internal fun mobilePaymentNetwork(impl: MobilePaymentApi): RequestExecutor = impl

    @JvmName("trustNetwork\$core_network_release")

    internal fun trustNetwork(impl: TrustApiService): RequestExecutor = impl

    @JvmName("ypayNetwork\$core_network_release")

    internal fun ypayNetwork(impl: PayApi2): RequestExecutor = impl

    @JvmName("provideTrustApi\$core_network_release")

    internal fun provideTrustApi(impl: TrustApiClient): TrustApi = impl

    @JvmName("provideMobilePaymentApi\$core_network_release")

    internal fun provideMobilePaymentApi(impl: MobilePaymentGatewayImpl): MobPaymentApi = impl

    @JvmName("requestsLogger\$core_network_release")

    internal fun requestsLogger(impl: MetricaRequestLogger): RequestLogger = impl

    @JvmName("provideYPayApi\$core_network_release")

    internal fun provideYPayApi(impl: PayApiClient): PayApi = impl

    /**
     * Builds the client without authorization. Interceptors are added in list order, so a request
     * passes the session id, form id and client info interceptors in that order, and the response
     * comes back through them in reverse.
     */
    @JvmName("provideNoAuthOkHttpClient\$core_network_release")

    internal fun provideNoAuthOkHttpClient(
        sslContextCreator: SslConfigurator,
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: ClientInfoInterceptor,
    ): OkHttpClient {
        val interceptors = listOf<Interceptor>(
            sessionIdInterceptor,
            formIdInterceptor,
            versionInterceptor
        )
        return OkHttpClient.Builder()
            .applySslNoAuth(sslContextCreator)
            .addNoAuthInterceptors(interceptors)
            .build()
    }

    /**
     * Built the same way as the no-auth client, except that AuthInterceptor is first in the list,
     * so it handles each request before the other three and sees the response last.
     */
    @JvmName("provideAuthOkHttpClient\$core_network_release")

    internal fun provideAuthOkHttpClient(
        sslContextCreator: SslConfigurator,
        authInterceptor: AuthInterceptor,
        sessionIdInterceptor: SessionIdInterceptor,
        formIdInterceptor: FormIdInterceptor,
        versionInterceptor: ClientInfoInterceptor,
    ): OkHttpClient {
        val interceptors = listOf<Interceptor>(
            authInterceptor,
            sessionIdInterceptor,
            formIdInterceptor,
            versionInterceptor
        )
        return OkHttpClient.Builder()
            .applySslAuth(sslContextCreator)
            .addAuthInterceptors(interceptors)
            .build()
    }

    /**
     * Passes the builder to the configurator, which sets up SSL on it in place. Whatever
     * createSSLConfiguredClient returns is dropped, and apply yields the same builder so the chain
     * continues.
     */
    private fun OkHttpClient.Builder.applySslNoAuth(
        sslContextCreator: SslConfigurator,
    ): OkHttpClient.Builder = apply { sslContextCreator.createSSLConfiguredClient(this) }

    /**
     * Adds each interceptor as an application interceptor in list order and returns the same
     * builder; an empty list leaves the builder unchanged.
     */
    private fun OkHttpClient.Builder.addNoAuthInterceptors(
        interceptors: List<Interceptor>
    ): OkHttpClient.Builder {
        interceptors.forEach { interceptor ->
            this.addInterceptor(interceptor)
        }

        return this
    }

    private fun OkHttpClient.Builder.applySslAuth(
        sslContextCreator: SslConfigurator,
    ): OkHttpClient.Builder = apply { sslContextCreator.createSSLConfiguredClient(this) }

    private fun OkHttpClient.Builder.addAuthInterceptors(
        interceptors: List<Interceptor>
    ): OkHttpClient.Builder {
        interceptors.forEach { interceptor ->
            this.addInterceptor(interceptor)
        }

        return this
    }

    @JvmName("providePayApiBaseUrl\$core_network_release")

    internal fun providePayApiBaseUrl(environment: Environment): PayApiBaseUrl {
        // The when covers each Environment case. System.getProperty returns the JVM property
        // pay.url when it is set and otherwise falls back to the chosen URL, so with no property
        // and Environment.DEV the result is the test host.
        val url = when (environment) {
            Environment.SANDBOX -> "https://sandbox.pay.example/"
            Environment.DEV -> "https://test.pay.example/"
            Environment.PROD -> "https://pay.example/"
        }

        return PayApiBaseUrl(System.getProperty("pay.url", url))
    }

    @JvmName("provideTrustApiBaseUrl\$core_network_release")

    internal fun provideTrustApiBaseUrl(environment: Environment): BaseUrl {
        // Only DEV gets its own trust host and SANDBOX shares the production host, unlike the pay
        // URL, where sandbox has a separate host. The trust.url property overrides the choice.
        val url = when (environment) {
            Environment.DEV -> "https://trust-test.example/"
            Environment.SANDBOX,
            Environment.PROD -> "https://trust.example/"
        }

        return BaseUrl(System.getProperty("trust.url", url))
    }

    @JvmName("provideMobilePaymentApiBaseUrl\$core_network_release")

    internal fun provideMobilePaymentApiBaseUrl(environment: Environment): MobilePaymentApiBaseUrl {
        // As with trust, SANDBOX and PROD share the mobile payment host and only DEV differs; the
        // mobpayment.url property overrides it.
        val url = when (environment) {
            Environment.SANDBOX,
            Environment.PROD -> "https://mobpayment.example/"
            Environment.DEV -> "https://mobpayment-test.example/"
        }

        return MobilePaymentApiBaseUrl(System.getProperty("mobpayment.url", url))
    }

    @JvmName("provideTrustEnvironment\$core_network_release")

    internal fun provideTrustEnvironment(
        environment: Environment,
    ): TrustEnvironment {
        // SANDBOX uses the same service token as PROD, and only DEV gets a separate one.
        val trustServiceToken = when (environment) {
            Environment.SANDBOX,
            Environment.PROD -> {
                "<TRUST_SERVICE_TOKEN_PROD>"
            }
            Environment.DEV -> {
                "<TRUST_SERVICE_TOKEN_DEV>"
            }
        }

        // The binding key follows isDevBuild(environment), the same check provideSslContentCreator
        // uses, rather than the Environment cases that pick the token. The region id is the fixed
        // value 225 for every environment.
        return TrustEnvironment(
            cardBindingEncodedKey = TrustCode(
                if (isDevBuild(environment)) {
                    NetworkBindingKeys.yandexpay_bindings_key_stage
                } else {
                    NetworkBindingKeys.yandexpay_bindings_key_prod
                }
            ),
            serviceToken = ServiceToken(trustServiceToken),
            regionId = RegionId(225),
        )
    }

    @JvmName("provideSslContentCreator\$core_network_release")

    internal fun provideSslContentCreator(
        environment: Environment,
    ): SslConfigurator {
        // Deriving isDev through isDevBuild keeps the SSL setup in step with the binding key
        // choice in provideTrustEnvironment for the same environment. The factory returns the
        // configurator type that both client builders take.
        val isDev = isDevBuild(environment)
        return SslConfiguratorFactory.createSSLContentCreator(isDev)
    }

    public companion object
}
