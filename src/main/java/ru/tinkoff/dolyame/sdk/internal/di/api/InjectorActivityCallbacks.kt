/*
 * Ties Injector cleanup to activity lifecycles. Each FragmentActivity that is created gets
 * FragmentCallbacks on its support fragment manager, and each destroyed activity is released as a
 * key.
 */
package ru.tinkoff.dolyame.sdk.internal.di.api

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity

internal class InjectorActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) = Unit

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // A plain Activity has no support fragment manager, so only FragmentActivity screens get
        // fragment cleanup.
        val supportFragmentManager = (activity as? FragmentActivity)?.supportFragmentManager ?: return

        // true also covers nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            FragmentCallbacks(this),
            true
        )
    }

    override fun onActivityDestroyed(activity: Activity) = Injector.release(keyObject = activity)
}
