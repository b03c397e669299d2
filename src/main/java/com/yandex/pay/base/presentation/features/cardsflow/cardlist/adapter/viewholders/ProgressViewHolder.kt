/*
 * Bare row holder for a progress view; it binds no data.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist.adapter.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ProgressViewHolder(
    root: View
) : RecyclerView.ViewHolder(root)
