/*
 * Inflates the auth navigation graph from its XML resource with the given controller's inflater,
 * producing a new NavGraph object on every call.
 */
package com.yandex.pay.feature.auth.impl.internal.di

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider
import com.yandex.pay.feature.auth.impl.loginsdk.R

internal class AuthNavProvider : FeatureNavGraphProvider {
    override fun provideFeatureNavGraph(navController: NavController): NavGraph {
        val inflater = navController.navInflater
        return inflater.inflate(R.xml.ypay_authorize_graph)
    }
}
