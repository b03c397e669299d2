package com.yandex.pay.base.presentation.activity.insets;

/**
 * Implementers hand out their BaseInsetsController; this interface adds nothing else.
 */
public interface HasInsetsController {

    BaseInsetsController getInsetsController();
}
