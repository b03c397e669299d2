/*
 * Adapts Cicerone's AppNavigator so that DialogFragment screens skip fragment transactions.
 * forward shows a dialog screen with show() under its screen key, and back dismisses the topmost
 * fragment when it is a dialog before falling back to the normal back-stack pop. Every other
 * screen goes through the base navigator, whose transactions all get a fade transition.
 */
package ru.tinkoff.dolyame.sdk.internal.navigation.api

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

internal class FragmentNavigator(
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager,
    fragmentFactory: FragmentFactory
) : AppNavigator(activity, containerId, fragmentManager, fragmentFactory) {

    /**
     * Convenience constructor that takes both the fragment manager and the fragment factory from
     * the activity's support fragment manager.
     */
    constructor(activity: FragmentActivity, containerId: Int) : this(
        activity = activity,
        containerId = containerId,
        fragmentManager = activity.supportFragmentManager,
        fragmentFactory = activity.supportFragmentManager.fragmentFactory
    )

    override fun back() {
        // A dialog on top is dismissed instead of popping the back stack
        val popEntries = fragmentManager.fragments.lastOrNull()
        if (popEntries != null && popEntries is DialogFragment) {
            popEntries.dismiss()
        } else {
            super.back()
        }
    }

    override fun forward(command: Forward) {
        val screen = command.screen
        // The fragment is created here only to check its type; super.forward receives just the
        // command, so for a non-dialog screen this instance is not the one that gets added.
        if (screen is FragmentScreen) {
            val nextFragment = screen.createFragment(fragmentFactory)
            // Dialogs are shown directly rather than added through a transaction
            if (nextFragment is DialogFragment) {
                nextFragment.show(fragmentManager, screen.screenKey)
                return
            }
        }
        super.forward(command)
    }

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // Only a fade transition is set; no custom animations or shared elements are added to the
        // transaction.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }
}
