package ru.tinkoff.dolyame.sdk.internal.entrypoint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ru.tinkoff.dolyame.sdk.internal.common.project.ScreenNavigation

internal class FragmentResumeCallbacks(private val activity: DolyameActivity) :
    FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        // Only ScreenNavigation fragments update the header; other fragments keep the previous back
        // icon and confirm action.
        if (f is ScreenNavigation) {
            activity.binding.ivBack.setImageResource(f.backIcon)
            activity.onConfirmAction = f.backAction
        }
    }
}
