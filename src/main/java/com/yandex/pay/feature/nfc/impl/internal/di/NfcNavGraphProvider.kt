/*
 * Supplies the NFC scanner's navigation graph by inflating its graph resource with the given
 * controller's inflater, so each call yields a newly inflated graph.
 */
package com.yandex.pay.feature.nfc.impl.internal.di

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.yandex.pay.core.di.feature.FeatureNavGraphProvider
import com.yandex.pay.feature.nfc.impl.NfcNavGraph

internal class NfcNavGraphProvider : FeatureNavGraphProvider {

    override fun provideFeatureNavGraph(navController: NavController): NavGraph {
        return navController.navInflater.inflate(NfcNavGraph.ypay_nfc_scanner_graph)
    }
}
