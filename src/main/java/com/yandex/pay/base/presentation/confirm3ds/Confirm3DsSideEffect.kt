package com.yandex.pay.base.presentation.confirm3ds

/**
 * Side effects of the 3-DS screens' stores. The SDK's fragments post none (see
 * BaseConfirm3dsFragment.sideEffect).
 */
public interface Confirm3DsSideEffect
