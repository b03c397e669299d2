/*
 * True only for exactly DEV; every other environment counts as non-dev.
 */
package com.yandex.pay.core.network.utils

import com.yandex.pay.core.network.models.environment.Environment

public fun isDevBuild(environment: Environment): Boolean =
    environment == Environment.DEV
