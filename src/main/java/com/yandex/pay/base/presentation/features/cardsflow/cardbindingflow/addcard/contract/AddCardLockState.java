package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract;

/**
 * Lock mode for user actions on the add card screen.
 */
public enum AddCardLockState {
    USER_INPUT, LOCK_USER_ACTIONS
}
