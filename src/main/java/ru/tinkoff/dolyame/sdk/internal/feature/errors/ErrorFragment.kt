/*
 * Shows a "not available" info screen with a logo taken from the stored config and a single button
 * that leads back to the shop. Every dependency comes from one DI component that Injector builds
 * on first use. The coordinator, config repository and router are each pulled from that component
 * lazily, so nothing is resolved when the fragment is constructed.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.github.terrakok.cicerone.Router
import ru.tinkoff.dolyame.sdk.internal.DrawableIds
import ru.tinkoff.dolyame.sdk.internal.LayoutIds
import ru.tinkoff.dolyame.sdk.internal.StringIds
import ru.tinkoff.dolyame.sdk.internal.common.platform.viewBinding
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment
import ru.tinkoff.dolyame.sdk.internal.data.repository.ConfigRepositoryImpl
import ru.tinkoff.dolyame.sdk.internal.databinding.DolyameFragmentInfoScreenBinding
import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.onCloseClick
import ru.tinkoff.dolyame.sdk.internal.domain.repository.ConfigRepository
import ru.tinkoff.dolyame.sdk.internal.feature.errors.di.ErrorsDiModule
import ru.tinkoff.dolyame.sdk.internal.model.accessIconPath

internal class ErrorFragment : BaseFragment(LayoutIds.dolyame_fragment_info_screen) {

	private val binding by viewBinding(DolyameFragmentInfoScreenBinding::bind)
	@get:DrawableRes
	override val backIcon = DrawableIds.dolyame_ic_close
	/**
	 * The coordinator is fetched only when the action runs, not when the fragment is built.
	 */
	override val backAction: () -> Unit = { coordinatorLazy.value.onCloseClick() }

	/**
	 * The three lazies below all reach their values through this one component.
	 */
	internal val componentLazy = lazy { Injector.getLazyComponent(this, ErrorsDiModule::class.java) }
	internal val coordinatorLazy = lazy { componentLazy.value.flowCoordinatorLazy.value }
	private val repositoryLazy: Lazy<ConfigRepository> = lazy {
		componentLazy.value.paymentRepositoryLazy.value
	}
	private val routerLazy = lazy { componentLazy.value.dependencyLazy.value }

	override val router: Router get() =
		routerLazy.value

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.infoView.run {
			// The cast requires the repository to be ConfigRepositoryImpl, the type that exposes
			// config.
			val localStorage = repositoryLazy.value as ConfigRepositoryImpl
			setLogoFromImageUrl(localStorage.config.accessIconPath)
			setTitle(StringIds.dolyame_dolyame_not_available)
			// The "return to shop" button performs the same action as the close icon
			setPrimaryButtonText(StringIds.dolyame_common_return_to_shop) { backAction() }
			setSecondaryButtonGone(true)
		}
	}
}
