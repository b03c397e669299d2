/*
 * Shows a bottom sheet dialog that hosts its own NavHostFragment and passes navigation commands
 * and results through it. When the dialog is created, the activity's insets controller is
 * released, back presses are sent to the activity and an opened result is posted. Once the view
 * exists, the view model builds the inner graph and receives a BottomSheetCommandHandler bound to
 * the inner NavController. Results from that handler, and results child screens post under
 * CHILD_REQUEST_KEY, are all posted again under REQUEST_KEY.
 */
package com.yandex.pay.base.presentation.navigation.bottomsheet

import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.pay.base.R as BaseR
import com.yandex.pay.base.databinding.YpayFragmentBottomSheetNavBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.activity.insets.BaseInsetsController
import com.yandex.pay.base.presentation.activity.insets.HasInsetsController
import com.yandex.pay.base.presentation.activity.insets.KeyboardInsetsController
import com.yandex.pay.base.presentation.features.payment.OpenedBottomSheetResult
import com.yandex.pay.base.presentation.navigation.bottomsheet.extensions.BottomSheetResultReceiver
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.navigation.R as NavigationR
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetCommandHandler
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetHost
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetNavigatorSettings
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetResult

internal class BottomSheetNavFragment :
    BottomSheetDialogFragment(
        BaseR.layout.ypay_fragment_bottom_sheet_nav
    ),
    BottomSheetHost,
    HasInsetsController,
    BottomSheetResultReceiver {

    private val binding by viewBinding(YpayFragmentBottomSheetNavBinding::bind)

    /**
     * Builds the view model through a scoped feature component. The factory receives the
     * savedStateHandle of the current back stack entry of the NavController found for this
     * fragment, which may be null, and only a SavedStateFactory creator is given that handle.
     */
    private val viewModel: BottomSheetNavViewModel by viewModels {
        val component = scopedComponent {
            val componentProvider = ComponentFinder.find(ComponentProvider::class.java, this)
            (componentProvider.component as FeatureComponentFactories).bottomSheetNavComponentFactory().create()
        }
        val vmFactory = component.value.bottomSheetNavViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (vmFactory) {
                is ViewModelCreator.NoArgFactory -> vmFactory.create()
                is ViewModelCreator.SavedStateFactory -> vmFactory.create(savedStateHandle)
            }
        }
    }

    /**
     * Lazy because getNavController needs the inner NavHostFragment, which exists only after the
     * layout is inflated; it is first used in onViewCreated. Results produced by the handler go
     * out through dispatchBottomSheetResult.
     */
    private val bottomSheetNavigator by lazy {
        BottomSheetCommandHandler(
            BottomSheetNavigatorSettings(
                NavigationR.id.ypay_bottomsheet_container,
                getNavController(),
                { this },
                ::dispatchBottomSheetResult
            )
        )
    }

    override val insetsController: BaseInsetsController by lazy {
        KeyboardInsetsController(windowDelegate, getContainerView(), lifecycleScope)
    }

    /**
     * From API 30 (R) the dialog's own window is used, with the activity window as the fallback
     * when the dialog has none; on older versions the activity window is always used.
     */
    private val windowDelegate: Window by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                requireDialog().window ?: requireActivity().window
            }
            else -> requireActivity().window
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val insetsOwner = (requireActivity() as HasInsetsController)

        // The activity's insets controller is released while the sheet is shown and set up again
        // in onDestroy. The cast fails if the hosting activity is not an HasInsetsController.
        insetsOwner.insetsController.releaseController()

        // Back presses inside the sheet go to the activity instead of dismissing the dialog
        // directly. A dialog that is not a ComponentDialog keeps its default back behaviour.
        if (dialog is ComponentDialog) {
            dialog.onBackPressedDispatcher.addCallback(dialog) {
                requireActivity().onBackPressed()
            }
        }

        // Posted while the dialog is still being created, which is before onViewCreated builds the
        // graph and navigates to any content.
        dispatchBottomSheetResult(OpenedBottomSheetResult)

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()

        // Uses the same cast as onCreateDialog, and gives the activity back its insets handling
        // once the sheet is destroyed.
        val insetsOwner = (requireActivity() as HasInsetsController)

        insetsOwner.insetsController.setupController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The insets controller observes this lifecycle only when the dialog has a window; without
        // a window, neither the animation nor the observer is set.
        requireDialog().window?.let {
            it.setWindowAnimations(DesignR.style.ypay_BottomSheetDialogAnimation)
            lifecycle.addObserver(insetsController)
        }

        // The graph is set first, so the lazily created navigator attached on the next line is
        // bound to a NavController that already has its graph.
        viewModel.createGraph(getNavController())
        viewModel.setNavigator(bottomSheetNavigator)

        configureBottomSheetBehavior()
        registerChildFragmentResultListener()
    }

    override fun getDecorView(): View? {
        return requireDialog().window?.decorView
    }

    /**
     * The !! throws if the dialog layout has no view with this id; the same holds for the
     * coordinator and container lookups below.
     */
    override fun getBottomSheetContainer(): View {
        return requireDialog().findViewById<View>(NavigationR.id.ypay_bottomsheet_container)!!
    }

    override fun getRes(): Resources {
        return resources
    }

    override fun getCoordinatorLayout(): View {
        return requireDialog().findViewById<View>(R.id.coordinator)!!
    }

    private fun getContainerView(): View {
        return requireDialog().findViewById<View>(R.id.container)!!
    }

    private fun getNavHostFragment(): NavHostFragment {
        return childFragmentManager.findFragmentById(binding.fragmentContainer.id) as NavHostFragment
    }

    /**
     * Results that child screens post under CHILD_REQUEST_KEY are sent on unchanged under
     * REQUEST_KEY, so outside listeners need only one key. The listener is tied to this fragment's
     * lifecycle.
     */
    private fun registerChildFragmentResultListener() {
        getNavHostFragment().childFragmentManager.setFragmentResultListener(
            CHILD_REQUEST_KEY,
            this
        ) { _, bundle ->
            setFragmentResult(bundle)
        }
    }

    /**
     * Opens fully expanded. With skipCollapsed and isHideable set, a downward drag hides the sheet
     * instead of stopping at a collapsed height, and fit-to-contents sizes the sheet to its
     * content.
     */
    private fun configureBottomSheetBehavior() {
        (dialog as BottomSheetDialog?)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isFitToContents = true
            isHideable = true
        }
    }

    private fun getNavController(): NavController {
        return getNavHostFragment().navController
    }

    private fun setFragmentResult(bundle: Bundle) {
        setFragmentResult(REQUEST_KEY, bundle)
    }

    /**
     * Wraps a result under BUNDLE_RESULT_KEY. For example, OpenedBottomSheetResult becomes a
     * one-entry bundle that is posted under REQUEST_KEY.
     */
    private fun dispatchBottomSheetResult(result: BottomSheetResult) {
        val bundle = bundleOf(BUNDLE_RESULT_KEY to result)
        setFragmentResult(bundle)
    }

    companion object {
        private const val REQUEST_KEY = "REQUEST_KEY"
        private const val CHILD_REQUEST_KEY = "CHILD_REQUEST_KEY"
        private const val BUNDLE_RESULT_KEY = "BUNDLE_RESULT_KEY"
    }
}
