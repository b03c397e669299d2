/*
 * A ListAdapter that hands view-type lookup, view-holder creation and binding to an
 * AdapterDelegatesManager built from the given delegates. It always passes the adapter's
 * currentList, so each delegate sees the latest submitted items. Diffing uses the supplied
 * callback, cast to ItemCallback<Any>.
 */
package com.yandex.pay.core.widgets.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager

public open class DelegatesListAdapter(
    delegates: Array<AdapterDelegate<List<Any>>>,
    diffCallback: DiffUtil.ItemCallback<out Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<Any>)) {

    private val delegates: List<AdapterDelegate<List<Any>>> = delegates.asList()
    private val delegatesManager: AdapterDelegatesManager<List<Any>> = AdapterDelegatesManager(*delegates)

    /**
     * The returned type comes from whichever delegate claims this item, and it is passed back to
     * onCreateViewHolder to pick that same delegate.
     */
    public override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(currentList, position)

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.onBindViewHolder(currentList, position, holder)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)
}
