/*
 * Empty interface that declares no methods for implementers to provide.
 */
package ru.tinkoff.dolyame.sdk.internal.domain.coordinator;

public interface Coordinator {}
