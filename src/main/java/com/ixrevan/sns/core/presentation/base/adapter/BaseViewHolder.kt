package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem

/**
 * Row holder of the identity verification lists; bind shows the item at the given position.
 */
abstract class BaseViewHolder<T : AdapterItem>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T, position: Int)
}
