package com.yandex.pay.base.presentation.navigation.api

import com.yandex.pay.base.core.models.contacts.OwnedContact
import com.yandex.pay.core.navigation.FeatureNavigator
import com.yandex.pay.core.navigation.ScreenRoute

/**
 * A functionality of navigation for On-Pay feature.
 */
interface OnPayScreenApi : FeatureNavigator {

    /**
     * Creates a destination to On-Pay feature screen.
     * @param contact the contact the screen is opened for.
     */
    fun createOnPayScreen(contact: OwnedContact?): ScreenRoute
}
