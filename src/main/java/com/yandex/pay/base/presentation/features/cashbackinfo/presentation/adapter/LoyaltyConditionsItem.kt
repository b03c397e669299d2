package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

/** A class with listener on loyalty conditions item in [CashbackAdapter] */
public class LoyaltyConditionsItem(
    val onItemClicked: () -> Unit,
)
