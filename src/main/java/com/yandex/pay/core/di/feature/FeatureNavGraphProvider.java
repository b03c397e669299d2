/*
 * Supplies a feature's NavGraph for the NavController the caller passes in.
 */
package com.yandex.pay.core.di.feature;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

public interface FeatureNavGraphProvider {
    NavGraph provideFeatureNavGraph(NavController navController);
}
