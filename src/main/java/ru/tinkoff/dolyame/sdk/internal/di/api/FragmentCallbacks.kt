/*
 * Releases the component injected into a fragment when the fragment is destroyed, using the
 * fragment object itself as the Injector key.
 */
package ru.tinkoff.dolyame.sdk.internal.di.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class FragmentCallbacks(private val callbacks: InjectorActivityCallbacks) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(
        fm: FragmentManager,
        fragment: Fragment
    ) {
        Injector.release(fragment)
    }
}
