/*
 * Abstract base class with no members, so subclasses inherit nothing from it.
 */
package ru.tinkoff.dolyame.sdk.internal.uikit.customview.notsmartfields;

public abstract class NotSmartFieldBase {
}
