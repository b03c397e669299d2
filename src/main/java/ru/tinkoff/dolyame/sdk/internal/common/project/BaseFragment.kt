package ru.tinkoff.dolyame.sdk.internal.common.project

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.DrawableIds

abstract class BaseFragment(contentLayoutId: Int) : Fragment(contentLayoutId), ScreenNavigation {
    override val backIcon: Int = DrawableIds.dolyame_ic_back

    /**
     * A single ExitAction is bound to this fragment and created once, so backAction is the same
     * instance on every read.
     */
    override val backAction: () -> Unit = ExitAction(this)

    /**
     * Each screen supplies its own router for navigation.
     */
    abstract val router: Router
}
