package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.core.navigation.FeatureNavigator

/**
 * A functionality of navigation for the Settings feature.
 */
interface SettingsScreenApi : FeatureNavigator
