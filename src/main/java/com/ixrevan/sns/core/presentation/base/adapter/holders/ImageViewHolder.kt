/*
 * Holds an image row: the Factory inflates the status image layout without attaching it to the
 * parent, and the holder casts the root view to SNSImageView and exposes it as imageView.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem

class ImageViewHolder(view: View) : BaseViewHolder<AdapterItem>(view) {
    /**
     * The cast throws ClassCastException if the inflated layout's root is not an SNSImageView, so
     * the layout must keep that root type.
     */
    val imageView: SNSImageView = view as SNSImageView

    override fun bind(item: AdapterItem, position: Int) {
    }

    companion object Factory {
        fun create(parent: ViewGroup): ImageViewHolder {
            return ImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.sns_layout_status_image_item,
                        parent,
                        false
                    )
            )
        }
    }
}
