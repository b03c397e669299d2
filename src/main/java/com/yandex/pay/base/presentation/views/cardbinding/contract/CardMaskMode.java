/*
 * Enum with exactly two constants, REGULAR and MASKED, and no extra fields.
 */
package com.yandex.pay.base.presentation.views.cardbinding.contract;

public enum CardMaskMode {
    REGULAR, MASKED
}
