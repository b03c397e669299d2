/*
 * RecyclerView adapter that diffs list updates in the background through AsyncListDiffer with
 * ContactItemDiffCallback, and renders each item with one of five registered delegates.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.adapter;

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;

public final class ContactListAdapter extends AsyncListDifferDelegationAdapter {

    public ContactListAdapter() {
        super(new ContactItemDiffCallback());

        // The order of adding sets each delegate's view type number, and for each item the manager
        // uses the first delegate that accepts it.
        delegatesManager.addDelegate(AdapterDelegatesKt.headerItemAdapterDelegate())
                .addDelegate(AdapterDelegatesKt.addItemAdapterDelegate())
                .addDelegate(AdapterDelegatesKt.loadingItemAdapterDelegate())
                .addDelegate(AdapterDelegatesKt.loadingAddItemAdapterDelegate())
                .addDelegate(AdapterDelegatesKt.contactItemAdapterDelegate());
    }
}
