/*
 * Empty interface that declares no operations of its own.
 */
package ru.tinkoff.dolyame.sdk.internal.core.logger.logger;

public interface Logger2 {
}
