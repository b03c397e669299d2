/*
 * Injection entry point exposing only the card list view-model factory. Its nested Factory narrows
 * ComponentFactory's create to return CardListComponent.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.di;

import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel;
import com.yandex.pay.core.di.components.abstrations.ComponentFactory;

public interface CardListComponent {

    CardListViewModel.CardListViewModelFactory getCardListViewModelFactory();

    interface Factory extends ComponentFactory {
        @Override
        CardListComponent create();
    }
}
