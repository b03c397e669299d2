package ru.tinkoff.dolyame.sdk.internal.common.project

/** A screen that sets the activity's header: its back icon and what a tap on it does. */
interface ScreenNavigation {
    val backIcon: Int
    val backAction: () -> Unit
}
