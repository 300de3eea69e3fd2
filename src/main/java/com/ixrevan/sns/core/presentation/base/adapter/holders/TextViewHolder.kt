/*
 * Holds a plain text row: the Factory inflates the status text layout without attaching it to the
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

class TextViewHolder(view: View) : BaseViewHolder<AdapterItem>(view) {
    /**
     * The cast throws ClassCastException when the inflated layout's root is not a TextView.
     */
    val textView: TextView = view as TextView

    override fun bind(item: AdapterItem, position: Int) {
    }

    companion object Factory {
        fun create(parent: ViewGroup): TextViewHolder {
            return TextViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.sns_layout_status_text_item,
                        parent,
                        false
                    )
            )
        }
    }
}
