/*
 * Shows an error screen for a bid that already exists, using the shared info-screen layout. The
 * coordinator, repository and router all come lazily from one ErrorsDiModule, which Injector
 * resolves with this fragment as the key, so nothing is looked up before first use.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.errors

import ru.tinkoff.dolyame.sdk.internal.domain.coordinator.CoordinatorDefaults.openSupport
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.galsavia.R
import ru.tinkoff.dolyame.sdk.internal.common.platform.viewBinding
import ru.tinkoff.dolyame.sdk.internal.common.project.BaseFragment
import ru.tinkoff.dolyame.sdk.internal.di.api.Injector
import ru.tinkoff.dolyame.sdk.internal.feature.errors.di.ErrorsDiModule
import ru.tinkoff.dolyame.sdk.internal.model.accessIconPath

internal class BidAlreadyCreatedErrorFragment : BaseFragment(R.layout.dolyame_fragment_info_screen) {

    private val binding by viewBinding(InfoScreenBinder)

    private val component: ErrorsDiModule by lazy {
        Injector.getLazyComponent(this, ErrorsDiModule::class.java)
    }

    private val coordinator by lazy {
        component.flowCoordinatorLazy.value
    }

    private val repository by lazy {
        component.paymentRepositoryLazy.value
    }

    override val router by lazy {
        component.dependencyLazy.value
    }

    override val backIcon: Int = R.drawable.dolyame_ic_close

    /**
     * This runs in the view lifecycle scope, so the coroutine is cancelled along with the view,
     * and reading viewLifecycleOwner needs the view to exist.
     */
    override val backAction: () -> Unit = {
        viewLifecycleOwner.lifecycleScope.launch {
            coordinator.openSupport(
                "bid_already_created_error_screen"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.infoView) {
            // The logo URL comes from the repository config, so this first read starts the lazy
            // module lookup.
            setLogoFromImageUrl(repository.config.accessIconPath)
            setTitle(R.string.dolyame_bid_already_created_error_title)
            setDescription(R.string.dolyame_bid_already_created_error_description)
            // Unlike the back action, this calls openSupport with no screen tag.
            setPrimaryButtonText(R.string.dolyame_common_return_to_shop) {
                viewLifecycleOwner.lifecycleScope.launch {
                    coordinator.openSupport()
                }
            }
            // Only the primary button stays visible.
            setSecondaryButtonGone(true)
        }
    }

    companion object
}
