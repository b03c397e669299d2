/*
 * Builds a BoltConfig from a public YPayConfig by converting its merchant data and passing its
 * environment through the injected EnvironmentConverter.
 */
package com.yandex.pay.data.config

import com.yandex.pay.YPayConfig
import com.yandex.pay.base.converters.toBaseMerchantData
import com.yandex.pay.base.core.models.config.BaseConfig

internal class BoltConfigMapper(private val environmentConverter: EnvironmentConverter) {

    fun convert(from: YPayConfig): BaseConfig {
        return BoltConfig(
            merchantData = from.merchantData.toBaseMerchantData(),
            environment = environmentConverter.convert(from.environment)
        )
    }
}
