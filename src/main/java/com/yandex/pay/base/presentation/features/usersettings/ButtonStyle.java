/*
 * Lists four button styles; declaration order fixes each ordinal, PRIMARY being 0.
 */
package com.yandex.pay.base.presentation.features.usersettings;

public enum ButtonStyle { PRIMARY, SECONDARY, POSITIVE, NEGATIVE }
