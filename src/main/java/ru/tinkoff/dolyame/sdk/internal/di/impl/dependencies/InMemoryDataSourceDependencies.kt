package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies

/** The in-memory sources need nothing from outside; the module is built from this empty bundle. */
internal class InMemoryDataSourceDependencies
