package com.yandex.pay.presentation.features.paymentflow.result;

/**
 * Слушатель на основную кнопку.
 * */
public interface MainButtonListener {
    /**
     * Срабатывает, когда пользователь жмет на основную кнопку.
     * */
    void mainButtonClicked();
}
