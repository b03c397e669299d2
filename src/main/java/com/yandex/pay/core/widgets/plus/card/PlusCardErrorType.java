/*
 * Two plus-card error kinds: a card-syncing failure, or anything else.
 */
package com.yandex.pay.core.widgets.plus.card;

public enum PlusCardErrorType {

    ERROR_SYNCING_CARD,

    OTHER
}
