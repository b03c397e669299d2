package ru.tinkoff.dolyame.sdk.internal.di.impl.dependencies

/** What the navigation module is built from: it takes no inputs. */
internal class Dependencies
