package com.yandex.pay.wigets.button

/**
 * The button store's one-off effects; the button view collects none of them.
 */
internal sealed interface YPayButtonSideEffect
