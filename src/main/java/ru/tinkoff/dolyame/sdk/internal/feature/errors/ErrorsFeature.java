/*
 * Empty class with no fields or methods, so it holds no state.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors;

public final class ErrorsFeature {
}
