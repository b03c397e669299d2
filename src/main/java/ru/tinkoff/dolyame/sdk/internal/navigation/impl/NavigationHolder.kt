/*
 * Pairs a Cicerone router with the screen factory so both are injected together.
 */
package ru.tinkoff.dolyame.sdk.internal.navigation.impl

import com.github.terrakok.cicerone.Router

internal class NavigationHolder(
    val router: Router,
    val screenProvider: Screens,
)
