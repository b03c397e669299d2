/*
 * Shows a url inside a web view placed in this fragment's frame, driven by the states of
 * ExternalLinkViewModel. The view model is built through a scoped feature component, and its
 * factory gets a saved-state handle over the fragment arguments. render does nothing while Idle.
 * On Loaded, render attaches a web view facade once per view and loads the url. onDestroyView
 * destroys the held facade and clears it, so a recreated view sets up a facade again on its next
 * Loaded state.
 */
package com.yandex.pay.base.presentation.features.externallink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.yandex.pay.base.R
import com.yandex.pay.base.databinding.YpayFragmentExternalLinkBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.externallink.di.ExternalLinkComponent
import com.yandex.pay.core.design.extensions.getScreenHeight
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.feature.webview.api.WebViewApi

internal class ExternalLinkFragment : MviFragment<ExternalLinkState, Any>() {

    /**
     * The ViewModel factory resolves the scoped feature component and hands it a saved-state
     * handle over the fragment arguments (the url the route carries).
     */
    override val viewModel: ExternalLinkViewModel by viewModels(
        factoryProducer = {
            val component: ExternalLinkComponent by scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .externalLinkComponentFactory()
                    .create()
            }
            val viewModelFactory: ViewModelCreator = component.viewModelFactory
            ViewModelSavedStateFactory(
                this,
                arguments,
            ) { savedStateHandle ->
                // Only saved-state factories receive the handle
                when (viewModelFactory) {
                    is ViewModelCreator.NoArgFactory -> viewModelFactory.create()
                    is ViewModelCreator.SavedStateFactory -> viewModelFactory.create(savedStateHandle)
                }
            }
        },
    )

    /**
     * The facade attached to the current view. It is null before the first Loaded render and after
     * onDestroyView.
     */
    private var webViewFacade: WebViewApi? = null
    private val binding: YpayFragmentExternalLinkBinding by viewBinding(YpayFragmentExternalLinkBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.ypay_fragment_external_link, container, false).also {
            // The root's height is fixed to the activity's screen height rather than the height
            // the layout declares.
            it.updateLayoutParams { height = requireActivity().getScreenHeight() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying before clearing releases the old facade, and the null makes render set up the
        // next Loaded facade on the new view.
        webViewFacade?.destroy()
        webViewFacade = null
    }

    override fun render(state: ExternalLinkState) {
        when (state) {
            is ExternalLinkState.ExternalLinkStateIdle -> {}
            is ExternalLinkState.ExternalLinkStateLoaded -> {
                // Only the first Loaded state for each view initialises a facade and attaches its view. Later
                // states reuse the held facade and ignore the one they carry.
                val facade = webViewFacade ?: setupWebView(state.webviewFacade)
                webViewFacade = facade
                // Runs on every Loaded render, so a repeated Loaded state loads the url again.
                // Both extra arguments are empty.
                facade.loadUrl(state.url, emptyMap(), emptyList())
            }
        }
    }

    /**
     * Initialises the given facade with the frame's context and an empty list, then adds its view
     * to the frame. This must happen once per view; render ensures that by keeping the returned
     * facade.
     */
    private fun setupWebView(webViewFacade: WebViewApi): WebViewApi {
        val context = binding.frame.context

        webViewFacade.init(context, listOf())
        binding.frame.addView(webViewFacade.view)

        return webViewFacade
    }

    companion object
}
