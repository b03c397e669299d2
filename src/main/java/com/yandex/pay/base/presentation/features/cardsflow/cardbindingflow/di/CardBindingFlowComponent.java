/*
 * Declares the injection entry points for the card binding flow. It exposes one accessor for each
 * view-model factory: the flow, add card, backend feedback, 3DS confirmation and loading view
 * models. The nested Factory narrows ComponentFactory's create to return this component, so
 * callers first build the component and then take the factory they need from it.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.di;

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardFlowViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.AddCardViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.backendfeedback.impl.BackendFeedBackViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.AddCardConfirm3DSViewModel;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.loading.AddCardLoadingViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface CardBindingFlowComponent {
    AddCardFlowViewModel.Factory getAddCardViewModelGraph();

    AddCardViewModel.Factory getAddCardViewModelFactory();

    BackendFeedBackViewModel.BackendFeedBackViewModelFactory getBackendFeedBackViewModel();

    AddCardConfirm3DSViewModel.AddCardViewModelFactory getAddCard3DSViewModelFactory();

    AddCardLoadingViewModel.AddCardLoadingViewModelFactory getAddCardLoadingViewModel();

    interface Factory extends ComponentFactory {
        /**
         * Redeclares the inherited create with CardBindingFlowComponent as its return type, so no
         * cast is needed.
         */
        @Override
        CardBindingFlowComponent create();
    }
}
