/*
 * Shows the user's cards under a fixed header, with a back button and a bottom confirm button. The
 * view model is built lazily through a scoped component that is resolved from the enclosing
 * provider. render() adds the header in front of the state's items and hands the list to the
 * adapter. Card, add-card, back and confirm clicks all call the view model; the fragment keeps no
 * selection state of its own.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import com.yandex.pay.base.LayoutIds
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.databinding.YpayFragmentCardListBinding
import com.yandex.pay.base.di.FeatureComponentFactories
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListAdapter2
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.CardListAdapter2.CardListItem
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.di.components.ComponentFinder
import com.yandex.pay.core.di.components.abstrations.ComponentProvider
import com.yandex.pay.core.di.components.scopedComponent
import com.yandex.pay.core.di.viewmodel.ViewModelCreator
import com.yandex.pay.core.di.viewmodel.ViewModelSavedStateFactory
import com.yandex.pay.core.mvi.MviFragment
import com.yandex.pay.core.mvi.viewmodel.viewBinding
import com.yandex.pay.core.strings.YpayStringIds
import com.yandex.pay.core.widgets.buttons.MainButtonState

internal class CardListFragment : MviFragment<CardListUiState, Any>(LayoutIds.ypay_fragment_card_list) {

    /**
     * The factory runs on first access, which is inside setupViews during onViewCreated.
     * findNavController needs the fragment to sit in a navigation host. If there is no current
     * back stack entry, a null saved state handle is passed on. The cast fails at runtime if the
     * found component does not implement FeatureComponentFactories.
     */
    override val viewModel: CardListViewModel by viewModels(factoryProducer = {
        val fragment: Fragment = this
        val component by fragment.scopedComponent {
            (ComponentFinder.find(ComponentProvider::class.java, fragment).component as FeatureComponentFactories)
                .cardListComponentFactory().create()
        }
        val viewModelCreator: ViewModelCreator = component.cardListViewModelFactory
        ViewModelSavedStateFactory(
            fragment,
            fragment.arguments,
            fragment.findNavController().currentBackStackEntry?.savedStateHandle
        ) { savedStateHandle: SavedStateHandle ->
            // The creator decides whether the view model needs the saved state handle
            when (viewModelCreator) {
                is ViewModelCreator.NoArgFactory -> viewModelCreator.create()
                is ViewModelCreator.SavedStateFactory -> viewModelCreator.create(savedStateHandle)
            }
        }
    })

    private val binding by viewBinding(YpayFragmentCardListBinding::bind)

    /**
     * The adapter is created once per fragment instance and survives view recreation; its
     * callbacks are method references into this fragment.
     */
    private val adapter = CardListAdapter2(
        onCardClick = ::onCardClick,
        onAddCardClicked = ::onAddCardClicked
    )

    override fun render(state: CardListUiState) {
        // The header always takes position 0, so card items sit one position later. An empty cards
        // list renders only the header.
        adapter.submitList(
            listOf<CardListItem>(CardListItem.HeaderItem)
                    + state.cards
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists when the binding is read.
        setupViews()
    }

    @Suppress("NestedBlockDepth")
    private fun setupViews() {
        with(binding) {
            cardsList.adapter = adapter
            ypayBackButton.apply {
                setOnClickListener { viewModel.onBackPressed() }
                // Accessibility services announce the back control as a button.
                this.setAccessibilityNodeClass(Button::class.java)
            }
            // The button is always set to enabled, whatever the current state holds.
            bottomBar.updateButton(
                state = MainButtonState.ButtonState.ENABLED,
                title = getString(YpayStringIds.ypay_card_selection_button_title),
                onClick = viewModel::approveCardSelection
            )
        }
    }

    private fun onCardClick(userCard: UserCard) {
        viewModel.selectCard(userCard)
    }

    private fun onAddCardClicked() {
        viewModel.addCardClicked()
    }
}
