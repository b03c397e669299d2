/*
 * Empty abstract class that declares no fields or methods beyond Object's.
 */
package com.yandex.pay.base.presentation.views.buttons;

public abstract class BasePayButton {
}
