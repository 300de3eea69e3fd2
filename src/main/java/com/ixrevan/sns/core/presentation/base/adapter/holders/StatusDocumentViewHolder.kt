/*
 * Binds one document row of a status list onto an SNSStepView, taking title, optional subtitle,
 * start icon and step state from a DocumentItem. Every bind first clears the end icon and click
 * listener. Then, only for clickable items, it installs a listener that passes the document's type
 * to onItemClick and shows a MORE icon, falling back to DISCLOSURE. The Factory inflates the row
 * and hands the callback to the holder.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.presentation.helper.IconHelper
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.internal.core.common.UiUtils
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem
import com.ixrevan.sns.internal.core.presentation.base.adapter.DocumentItem

class StatusDocumentViewHolder(
    itemView: View,
    val onItemClick: ((Any?) -> Unit)?
) : BaseViewHolder<AdapterItem>(itemView) {

    override fun bind(item: AdapterItem, position: Int) {
        if (item !is DocumentItem) {
            return
        }
        // Rows whose root view is not an SNSStepView are left unbound.
        val itemView = itemView as? SNSStepView ?: return
        // An empty title is replaced with blanks so the row keeps its height
        itemView.setTitle(UiUtils.resolveText(item.title, itemView.context).takeIf { it.isNotEmpty() } ?: "   ")
        itemView.setSubtitle(item.subtitle?.let { UiUtils.resolveText(it, itemView.context) })
        itemView.setIconStart(item.getIcon(itemView.context))
        itemView.setSnsStepState(item.stepState)
        // Holders are reused, so the end icon and listener are reset first. Without this, a
        // non-clickable item could keep the arrow and handler of a clickable one bound earlier.
        itemView.setIconEnd(null)
        this.itemView.setOnClickListener(null)
        if (item.isClickable) {
            // The lambda captures this item, so a click reports the type of the document bound at
            // that moment. A null onItemClick turns the click into a no-op.
            this.itemView.setOnClickListener { onItemClick?.invoke(item.document.type) }
            val ctx = itemView.context
            // If neither icon name resolves, icon is null and the end icon stays empty even though
            // the row is clickable.
            val icon =
                IconHelper.resolveIcon(ctx, SNSIconHandler.SNSCommonIcons.MORE.imageName)
                    ?: IconHelper.resolveIcon(ctx, SNSIconHandler.SNSCommonIcons.DISCLOSURE.imageName)
            itemView.setIconEnd(icon)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            onItemClick: ((Any?) -> Unit)?
        ): StatusDocumentViewHolder {
            return StatusDocumentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.sns_layout_status_document_item,
                        parent,
                        false
                    ),
                onItemClick
            )
        }
    }
}
