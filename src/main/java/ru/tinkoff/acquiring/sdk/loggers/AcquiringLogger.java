/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package ru.tinkoff.acquiring.sdk.loggers;

public interface AcquiringLogger {
}
