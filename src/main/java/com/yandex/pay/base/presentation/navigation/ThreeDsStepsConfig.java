/*
 * Exposes one boolean flag that enables or disables 3DS steps indication.
 */
package com.yandex.pay.base.presentation.navigation;

public interface ThreeDsStepsConfig {

    boolean is3DSSStepsIndicationEnable();
}
