package com.yandex.pay.core.di.feature;

import androidx.navigation.m;

public interface FeatureNavGraphProvider {
    m provideFeatureNavGraph(androidx.navigation.h navController);
}
