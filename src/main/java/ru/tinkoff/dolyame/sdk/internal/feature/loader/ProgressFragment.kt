/*
 * Shows the progress layout with a close icon as the back icon. Its only logic resolves the
 * Cicerone router through a DI component from Injector. That lookup runs only when router is first
 * read.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.loader

import androidx.annotation.DrawableRes
import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.DrawableIds
import ru.tinkoff.dolyame.sdk.internal.LayoutIds
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment
import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.feature.loader.di.LoaderDiModule

internal class ProgressFragment : BaseFragment(LayoutIds.dolyame_view_progress) {

	private val diLazy = lazy { Injector.getLazyComponent(this, LoaderDiModule::class.java) }
	/**
	 * The component is created on this first access and then reused.
	 */
	private val routerLazy = lazy { diLazy.value.dependencyLazy.value }

	override val router: Router get() =
		routerLazy.value

	@get:DrawableRes
	override val backIcon = DrawableIds.dolyame_ic_close
}
