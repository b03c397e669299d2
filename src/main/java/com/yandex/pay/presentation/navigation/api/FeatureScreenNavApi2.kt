/*
 * Navigator interface that adds no members to FeatureNavigator.
 */
package com.yandex.pay.presentation.navigation.api

import com.yandex.pay.core.navigation.FeatureNavigator

interface FeatureScreenNavApi2 : FeatureNavigator
