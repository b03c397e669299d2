/*
 * Shows the card-entry screen of the continuous card-binding flow and builds its two view models
 * from a dependency component attached to the card binding graph's back stack entry. The screen's
 * own view model is owned by this fragment and also receives the avatar, bottom bar and cart
 * actions that the base class routes through the handler properties. A second view model is owned
 * by the graph entry, and entered cards are handed to it. Both factories call the navigation
 * controller, so the view models are usable only once the fragment sits in a navigation host whose
 * back stack holds that graph.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.ViewIds
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.payment.actionhandlers.CartActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.InfoActionHandler
import com.yandex.pay.base.presentation.features.payment.actionhandlers.UserSelectionHandler
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BaseCardInputFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.CardInputFlowComponent
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory

internal class CardInputFragment : BaseCardInputFragment() {

    /**
     * Owned by the fragment, so it is cleared with this screen; the factory takes its creator from
     * the graph-scoped component and, for a saved-state creator, passes the current entry's saved
     * state handle, which may be null.
     */
    override val viewModel: CardInputFeatureViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            // Component shared by the whole card binding graph
            val component: CardInputFlowComponent by findNavController().getBackStackEntry(ViewIds.card_binding_continuous_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .paymentCardBindingContinueVariantComponent().create()
            }
            val factory = component.cardInputViewModelFactory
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
    )

    // Scoped to the card binding graph so it outlives this screen
    private val cardInputStore: CardInputViewModel by viewModels(
        ownerProducer = { findNavController().getBackStackEntry(ViewIds.card_binding_continuous_graph) },
        factoryProducer = {
            val component: CardInputFlowComponent by findNavController().getBackStackEntry(ViewIds.card_binding_continuous_graph).scopedComponent {
                (ComponentFinder.find(ComponentProvider::class.java, this).component as FeatureComponentFactories)
                    .paymentCardBindingContinueVariantComponent().create()
            }
            val factory = component.cardInputViewModelGraphFactory
            ViewModelSavedStateFactory(
                findNavController().getBackStackEntry(ViewIds.card_binding_continuous_graph),
                arguments,
                findNavController().currentBackStackEntry?.savedStateHandle
            ) { savedStateHandle ->
                when (factory) {
                    is ViewModelCreator.NoArgFactory -> factory.create()
                    is ViewModelCreator.SavedStateFactory -> factory.create(savedStateHandle)
                }
            }
        }
    )

    /**
     * All three handler properties return the same screen view model, so every action kind lands
     * on one instance, and the first read creates it.
     */
    override val avatarActionsHandler: UserSelectionHandler
        get() = viewModel

    override val bottomBarActionsHandler: InfoActionHandler
        get() = viewModel

    override val cartActionsHandler: CartActionHandler
        get() = viewModel

    /**
     * Sends the card to the graph-owned view model rather than the screen one, so the result stays
     * available to later screens of the same graph.
     */
    override fun startAddCard(newCard: NewCard) {
        cardInputStore.addCard(newCard)
    }
}
