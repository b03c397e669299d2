/*
 * Abstract class with an empty body; it defines no members of its own.
 */
package com.yandex.pay.base.presentation.views.buttons;

abstract public class PayButtonContent {
}
