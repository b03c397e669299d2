/*
 * Maps public ConfigEnvironment values to the matching network Environment, and the exhaustive
 * when stops compiling if a constant is added without a branch.
 */
package com.yandex.pay.data.config

import com.yandex.pay.ConfigEnvironment
import com.yandex.pay.core.network.models.environment.Environment

internal class EnvironmentConverter {

    fun convert(from: ConfigEnvironment): Environment {
        return when (from) {
            ConfigEnvironment.SANDBOX -> Environment.SANDBOX
            ConfigEnvironment.PROD -> Environment.PROD
        }
    }
}
