/*
 * Empty abstract class with no fields or methods for subclasses to extend.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter;

public abstract class CardListAdapter {
}
