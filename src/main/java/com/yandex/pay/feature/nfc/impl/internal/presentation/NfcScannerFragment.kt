/*
 * Shows an NFC card-scanning screen and switches its layouts to follow the controller's state
 * flow. On creation it builds the view model from a feature component kept in a shared weak store.
 * It then starts the reader session and hands each scanned card to the caller as a fragment result
 * before telling the view model the scan is complete. The system back press and the back, settings
 * and manual-entry buttons all go to view-model calls. The controller is read through the view
 * model, so the view model is created first, in onCreate.
 */
package com.yandex.pay.feature.nfc.impl.internal.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.core.design.DrawableIds
import com.yandex.pay.core.di.feature.featuresComponentsStore
import com.yandex.pay.core.di.feature.projectFeatureDependencies
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.extensions.BottomSheetFragmentExtensions
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState
import com.yandex.pay.feature.nfc.api.NfcApi
import com.yandex.pay.feature.nfc.api.NfcDependencies
import com.yandex.pay.feature.nfc.impl.NfcLayouts
import com.yandex.pay.feature.nfc.impl.databinding.NfcScannerBinding
import com.yandex.pay.feature.nfc.impl.internal.di.NfcComponent
import com.yandex.pay.feature.nfc.impl.internal.di.NfcComponentFactory
import com.yandex.pay.feature.nfc.impl.internal.tools.NfcToolVariant
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NfcScannerFragment :
    Fragment(),
    BottomSheetFragmentExtensions {

    private val binding by viewBinding(NfcScannerBinding::bind)

    /**
     * This factory lambda runs only when the view model is first requested, which is in onCreate.
     * After that the fragment's ViewModelStore hands back the same instance, so the component
     * lookup is skipped.
     */
    private val viewModel by viewModels<NfcViewModel> {
                // Reuses the cached feature component or creates and caches a new one
        val component = try {
            val dependencies = projectFeatureDependencies as NfcDependencies
            // The component is held through a WeakReference, so it can be collected once nothing
            // else holds it. A missing or cleared reference makes the safe cast yield null, and a
            // new component is then created and stored.
            val reference = featuresComponentsStore.weakStore[NfcApi::class.java] as WeakReference<*>?
            val cachedComponent = reference?.get() as? NfcComponent
            cachedComponent ?: NfcComponentFactory.create(dependencies).also {
                featuresComponentsStore.weakStore[NfcApi::class.java] = WeakReference(it)
            }
        } catch (e: ClassCastException) {
            // Any ClassCastException in the block, including one from the weakStore lookup, is
            // reported as the dependencies not implementing NfcDependencies.
            throw ClassCastException(
                "ProjectFeatureDependencies must implement ${NfcDependencies::class.java} to use this feature"
            )
        }
        val viewModelFactory: ViewModelCreator = (component as NfcComponent).viewModelFactory
        // Picks the create call that matches the ViewModelCreator kind. A NoArgFactory ignores the
        // handle, while a SavedStateFactory gets the handle built from this fragment and its
        // arguments.
        ViewModelSavedStateFactory(this, arguments) { savedStateHandle ->
            when (viewModelFactory) {
                is ViewModelCreator.NoArgFactory -> viewModelFactory.create()
                is ViewModelCreator.SavedStateFactory -> viewModelFactory.create(savedStateHandle)
            }
        }
    }

    private val controller get() = viewModel.nfcController

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing this fragment as the owner ties the callback to its lifecycle. Back presses
        // therefore go to the view model instead of the default back handling only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is told whether the screen sits in a bottom sheet before the reader session
        // starts.
        viewModel.configureRouter(isFragmentShownInBottomSheet())
        controller.startNfcReaderSession()

        // Collection runs on Default, and each card switches to Main for the result and the
        // view-model call. It uses the fragment's scope, not the view's, so cards are still
        // delivered while the view is torn down. The request and bundle keys must match the
        // caller's result listener.
        lifecycleScope.launch(Dispatchers.Default) {
            controller.newCardIncome.collect {
                withContext(Dispatchers.Main) {
                    setFragmentResult(
                        requestKey = "nfc_fragment_request_key",
                        result = bundleOf("nfc_fragment_bundle_key" to it)
                    )
                    viewModel.onScanComplete()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(NfcLayouts.ypay_fragment_nfc_scan, container, false)
        if (isFragmentShownInBottomSheet()) {
            maximizeBottomSheetFragmentHeight(view)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(this::onBackClick)
        binding.ypayDisabledLayout.openSettingsButton.updateState(MainButtonState.ButtonState.ENABLED)
        // create can return null. In that case the image is cleared and, because of the safe call,
        // no animation is started.
        val drawable = AnimatedVectorDrawableCompat.create(
            requireContext(),
            DrawableIds.ypay_ic_nfc_spinner
        )
        binding.ypayEnabledLayout.ypayProgressImage.setImageDrawable(drawable)
        drawable?.start()

        binding.ypayDisabledLayout.openSettingsButton.setOnClickListener(this::openNfcSettings)
        binding.enterManually.setOnClickListener(this::onEnterManuallyClick)
        observeState()

        if (isFragmentShownInBottomSheet()) {
            setAnimationSharedElement()
        }
    }

    private fun observeState() {
        // Uses the view lifecycle's scope so that collection stops when the view is destroyed and
        // the binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            controller.state.collect {
                // BasicVariant shows the disabled layout and reports false. ExtendedVariant shows
                // the scanning title with the spinner. AdvancedVariant shows the enable title
                // without the spinner and reports true. StandardVariant hides both layouts and
                // makes no view-model call. INVISIBLE keeps each layout's space.
                when (it) {
                    NfcToolVariant.BasicVariant.INSTANCE -> {
                        binding.ypayDisabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                        viewModel.onUpdateEnableState(false)
                    }
                    NfcToolVariant.ExtendedVariant.INSTANCE -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.title.setText(YpayStringIds.ypay_addcard_nfc_scan_in_progress_title)
                        binding.ypayEnabledLayout.ypayProgressImage.visibility = View.VISIBLE
                        viewModel.onScanInProgressState()
                    }
                    NfcToolVariant.AdvancedVariant.INSTANCE -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.VISIBLE
                        binding.ypayEnabledLayout.title.setText(YpayStringIds.ypay_addcard_nfc_enable_title)
                        binding.ypayEnabledLayout.ypayProgressImage.visibility = View.INVISIBLE
                        viewModel.onUpdateEnableState(true)
                    }
                    NfcToolVariant.StandardVariant.INSTANCE -> {
                        binding.ypayDisabledLayout.root.visibility = View.INVISIBLE
                        binding.ypayEnabledLayout.root.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        viewModel.onBackPressed()
    }

    private fun openNfcSettings(view: View) {
        // The view model is told first. runCatching then discards any exception from
        // startActivity, for example when no activity handles the NFC settings intent.
        viewModel.onOpenNfcSettings()
        runCatching {
            startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }
    }

    private fun onEnterManuallyClick(view: View) {
        viewModel.onEnterManuallyRequest()
    }
}
