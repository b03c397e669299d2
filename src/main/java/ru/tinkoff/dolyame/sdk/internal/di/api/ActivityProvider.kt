package ru.tinkoff.dolyame.sdk.internal.di.api

import android.app.Activity

/** The SDK's current activity, if any. */
interface ActivityProvider {
    fun getActivityUnsafe(): Activity?
}
