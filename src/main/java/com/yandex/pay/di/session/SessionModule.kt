/*
 * Assembles per-session values for other components: the API environment and merchant data read
 * from BaseConfig, a session id, a FormIdHolder wrapping the generator, a SessionConfig and
 * SharedPreferences scoped to the environment. provideSessionConfig takes the SessionIdBox, so the
 * session id has to be produced before the config is built.
 */
package com.yandex.pay.di.session

import android.content.Context
import android.content.SharedPreferences
import com.yandex.pay.ConfigEnvironment
import com.yandex.pay.InternalSessionDependencies
import com.yandex.pay.MerchantId2
import com.yandex.pay.SessionConfig
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.config.BaseConfig
import com.yandex.pay.core.network.models.environment.Environment
import com.yandex.pay.core.network.models.session.SessionIdBox
import com.yandex.pay.core.network.session.FormIdGenerator
import com.yandex.pay.core.network.session.FormIdHolder
import com.yandex.pay.session.SessionFactory

internal object SessionModule {

        fun provideYPayApiEnvironment(
            config: BaseConfig,
        ): Environment = config.environment

        // Prefers the session id passed in by the host, otherwise generates a new one
        fun provideSessionId(
            sessionIdGenerator: SessionFactory,
            dependencies: InternalSessionDependencies?,
        ): SessionIdBox = dependencies?.sessionId?.let(::SessionIdBox) ?: sessionIdGenerator.generateSessionId()

        fun provideFormIdHolder(
            generator: FormIdGenerator,
        ): FormIdHolder = FormIdHolder(generator)

        fun provideMerchantData(
            config: BaseConfig,
        ): MerchantData = config.merchantData

        /**
         * Unwraps the boxed session id and rewraps the merchant id value as MerchantId2 for the
         * public SessionConfig.
         */
        fun provideSessionConfig(
            config: BaseConfig,
            sessionId: SessionIdBox
        ): SessionConfig = SessionConfig(
            sessionId.value,
            MerchantId2(config.merchantData.id.value),
            when(config.environment) {
                // Only PROD maps to ConfigEnvironment.PROD; every other Environment value is
                // reported as SANDBOX.
                Environment.PROD -> ConfigEnvironment.PROD
                else -> ConfigEnvironment.SANDBOX
            }
        )

        /**
         * The file name embeds the environment name, so PROD reads YandexPay_PROD and each
         * environment keeps its own stored values.
         */
        fun provideSharedPreferences(
            context: Context,
            payEnvironment: Environment,
        ): SharedPreferences = context.getSharedPreferences(
            "YandexPay_${payEnvironment.name}",
            Context.MODE_PRIVATE,
        )
}
