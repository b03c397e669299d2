/*
 * Supplies the card-input screen with two view models built from a ReturnVariantComponent that is
 * tied to the card_binding_return back stack entry. The screen view model belongs to this fragment
 * and receives avatar, bottom-bar and cart actions. The add-card view model belongs to the
 * navigation entry, so every fragment that reads it from that entry gets the same instance.
 * startAddCard hands the new card to the add-card view model. Its events are collected from
 * onCreate while the fragment is resumed, and a CardAdded event shows a success snackbar with the
 * card's last four digits.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.R
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardEvent
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CartActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.InfoActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.UserSelectionHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BaseCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent
import com.yandex.pay.base.presentation.views.extentions.createSnackBar
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.strings.R as CoreStrings

internal class CardInputReturnVariantFragment : BaseCardInputFragment() {

    /**
     * Owned by this fragment, so its state lasts only as long as the fragment does.
     */
    override val viewModel: ReturnVariantCardInputViewModel by viewModels {
        val component: ReturnVariantComponent by findNavController().getBackStackEntry(R.id.card_binding_return).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .paymentCardBindingReturnVariantComponent().create()
        }
        // The factory is either NoArgFactory or SavedStateFactory. Only SavedStateFactory receives
        // the saved-state handle passed in below.
        val factory: ViewModelCreator = component.cardInputViewModelFactory
        ViewModelSavedStateFactory(
            this,
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (factory) {
                is ViewModelCreator.NoArgFactory -> factory.create()
                is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
            }
        }
    }

    // Scoped to the card binding return graph's back stack entry.
    private val addCardViewModel: CardInputViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(R.id.card_binding_return) },
    ) {
        val component: ReturnVariantComponent by findNavController().getBackStackEntry(R.id.card_binding_return).scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                .paymentCardBindingReturnVariantComponent().create()
        }
        // The factory comes from cardInputReturnVariantViewModelGraph rather than
        // cardInputViewModelFactory, so this view model is not the same type as the screen one.
        val factory: ViewModelCreator = component.cardInputReturnVariantViewModelGraph
        // The graph entry serves as the saved-state owner, which matches the entry that owns the
        // view model.
        ViewModelSavedStateFactory(
            findNavController().getBackStackEntry(R.id.card_binding_return),
            arguments,
            findNavController().currentBackStackEntry?.savedStateHandle,
        ) { savedStateHandle ->
            when (factory) {
                is ViewModelCreator.NoArgFactory -> factory.create()
                is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
            }
        }
    }

    /**
     * All three action handlers return the screen view model, so that one object receives avatar,
     * bottom-bar and cart actions.
     */
    override val avatarActionsHandler: UserSelectionHandler
        get() = viewModel

    override val bottomBarActionsHandler: InfoActionHandler
        get() = viewModel

    override val cartActionsHandler: CartActionHandler
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection starts once per fragment instance in onCreate, not once per view, so
        // recreating the view does not add another collector.
        collectSideEffects()
    }

    private fun collectSideEffects() {
        // launchWhenResumed suspends the collector while the fragment is below RESUMED and cancels
        // it when the lifecycle is destroyed.
        lifecycleScope.launchWhenResumed {
            addCardViewModel.sideEffectFlow.collect(::sideEffect)
        }
    }

    override fun startAddCard(newCard: NewCard) {
        // The result of adding the card does not return here. It arrives later as an AddCardEvent
        // on sideEffectFlow.
        addCardViewModel.startAddCard(newCard)
    }

    private fun sideEffect(sideEffect: AddCardEvent) {
        // Only CardAdded gets a response here, and any other AddCardEvent is ignored.
        if (sideEffect is AddCardEvent.CardAdded) {
            val activity = requireActivity()

            // The snackbar attaches to the activity's R.id.container view. If that view is
            // missing, the non-null assertion throws.
            activity.createSnackBar(
                view = activity.findViewById<View>(R.id.container)!!,
                title = activity.resources.getString(
                    CoreStrings.string.ypay_payment_added_card,
                    sideEffect.cardLast4Digits,
                ),
                duration = 0,
                iconRes = DesignR.drawable.ypay_ic_success_small_white,
            ).show()
        }
    }
}
