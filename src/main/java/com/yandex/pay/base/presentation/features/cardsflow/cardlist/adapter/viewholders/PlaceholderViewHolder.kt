/*
 * Bare row holder for a placeholder view; it binds no data.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PlaceholderViewHolder(
    root: View
) : RecyclerView.ViewHolder(root)
