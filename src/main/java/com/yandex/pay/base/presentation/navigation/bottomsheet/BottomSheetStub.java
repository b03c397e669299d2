package com.yandex.pay.base.presentation.navigation.bottomsheet;

/**
 * Final with no members, so it holds no state and cannot be extended.
 */
public final class BottomSheetStub {
}
