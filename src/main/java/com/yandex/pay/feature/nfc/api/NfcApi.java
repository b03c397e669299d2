package com.yandex.pay.feature.nfc.api;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.yandex.pay.core.di.feature.Feature;
import com.yandex.pay.core.navigation.ScreenRoute;
import com.yandex.pay.feature.nfc.api.models.NfcResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * API для экрана сканирования карт.
 *
 * Позволяет показывать экран и принимать от него результат
 */
public interface NfcApi extends Feature {

    /**
     * @return параметры для открытия экрана
     */
    ScreenRoute getScreenRoute();

    /**
     * Слушатель результата сканирования.
     *
     * @param fragment fragment that receives the result
     * @param listener callback on result
     */

    void setNfcFragmentResultListener(
        Fragment fragment,
        Function1<? super NfcResult, Unit> listener
    );

    /**
     * Проверяет, поддерживается ли NFC на данном устройстве
     *
     * @return результат проверки
     */
    Object isNfcAvailable(final Continuation<? super Boolean> continuation);

    /**
     * The only member that takes a lifecycle, passed as a Lifecycle; the interface states no order
     * between this call and the others.
     */
    void init(Lifecycle lifecycle);
}
