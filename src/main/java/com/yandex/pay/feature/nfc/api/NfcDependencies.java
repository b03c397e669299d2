package com.yandex.pay.feature.nfc.api;

import android.content.Context;

import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouter;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter;
import com.yandex.pay.core.network.metrica.AbstractMetricaReporter;
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers;

/**
 * Зависимости для Nfc экрана
 */
public interface NfcDependencies {

    /**
     * Application context
     * @return {@link Context}
     */
    Context getApplicationContext();

    /**
     * Хранилище компонентов фич
     * @return {@link FeaturesComponentsStore}
     */
    FeaturesComponentsStore getFeaturesComponentsStore();

    /**
     * Метрика
     *
     * @return {@link AbstractMetricaReporter}
     */
    AbstractMetricaReporter getMetrica();

    /**
     * Диспатчер
     *
     * @return {@link CoroutineDispatchers}
     */
    CoroutineDispatchers getCoroutineDispatchers();

    /**
     * Роутер для навигации внутри BottomSheet.
     *
     * @return {@link BottomSheetRouter}
     */
    BottomSheetRouter getBottomSheetRouter();

    /**
     * Роутер для полноэкранной навигации
     *
     * @return {@link FullscreenRouter}
     */
    FullscreenRouter getFullscreenRouter();
}
