/*
 * Connects Android's ViewModelProvider to a ComponentViewModelFactory, which finds the
 * BidComponent through BidComponentLookup and builds view models from it. Both create overloads
 * pass their arguments on unchanged, so any extras reach the shared factory.
 */
package ru.tinkoff.dolyame.sdk.internal.feature.bid.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import ru.tinkoff.dolyame.sdk.internal.di.api.ComponentViewModelFactory
import ru.tinkoff.dolyame.sdk.internal.di.api.ReleaseListener
import ru.tinkoff.dolyame.sdk.internal.feature.bid.BidViewModel

class BidViewModelFactory(
    baseUrlToCheck: String
) : ViewModelProvider.Factory {

    /**
     * createBidFeature is called on the BidComponent that was looked up. Only BidViewModel
     * matches, and any other class gives null from the lambda.
     */
    private val factory = ComponentViewModelFactory<BidComponent>(
        BidComponentLookup,
        ReleaseListener
    ) { modelClass, args ->
        when (modelClass) {
            BidViewModel::class.java -> createBidFeature(baseUrlToCheck)
                .create(args)

            else -> null
        }
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return factory.create(modelClass, extras)
    }
}
