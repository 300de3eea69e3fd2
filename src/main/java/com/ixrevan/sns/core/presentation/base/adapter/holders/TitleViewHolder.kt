/*
 * Holds a title row: the Factory inflates the status title layout without attaching it to the
 * parent, and the holder casts the root view to TextView and exposes it as textView for callers to
 * fill.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem

class TitleViewHolder(view: View) : BaseViewHolder<AdapterItem>(view) {
    /**
     * The cast throws ClassCastException when the inflated layout's root is not a TextView, so
     * that layout must keep a TextView root.
     */
    val textView: TextView = view as TextView

    override fun bind(item: AdapterItem, position: Int) {
    }

    companion object Factory {
        fun create(parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.sns_layout_status_title_item,
                        parent,
                        false
                    )
            )
        }
    }
}
