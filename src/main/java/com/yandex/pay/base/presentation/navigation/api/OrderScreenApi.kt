package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeatureNavigator

/**
 * A functionality of navigation for the Order feature.
 */
interface OrderScreenApi : FeatureNavigator
