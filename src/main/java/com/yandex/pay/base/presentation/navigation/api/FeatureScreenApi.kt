package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeatureNavigator

/**
 * A common functionality of navigation for a feature.
 */
interface FeatureScreenApi : FeatureNavigator
