/*
 * Abstract holder of one static method, noop, whose body performs no action.
 */
package com.yandex.pay.base.presentation.views.cardbinding;

public abstract class CardBindingHelper {

    public static void noop() {
    }
}
