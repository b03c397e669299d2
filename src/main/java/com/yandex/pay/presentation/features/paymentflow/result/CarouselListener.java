package com.yandex.pay.presentation.features.paymentflow.result;

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo;
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo;

/**
 * Слушатель событий от каруселей.
 * */
public interface CarouselListener {
    /**
     * Срабатывает, когда пользователь выбирает карту в карусели.
     * */
    void onCarouselCardSelected(UserCardInfo.CardId cardId);

    /**
     * Срабатывает, когда пользователь выбирает карту Плюса в карусели.
     * */
    void onCarouselPlusCardSelected(PlusCardInfo.CardId cardId);
}
