/*
 * Binds a moderator-comment row. The Factory inflates a layout whose root must be an
 * SNSModeratorCommentView. bind writes the item's comment as the subtitle and resolves the NOTIFY
 * icon for the start position. A non-ModeratorCommentItem item, or a root of another type, returns
 * early and leaves the row unchanged.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.widget.SNSModeratorCommentView
import com.ixrevan.sns.internal.core.common.PluginRegistry
import com.ixrevan.sns.internal.core.common.UiUtils
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem
import com.ixrevan.sns.internal.core.presentation.base.adapter.ModeratorCommentItem

class ModeratorCommentViewHolder(itemView: View) :
    BaseViewHolder<AdapterItem>(itemView) {

    override fun bind(item: AdapterItem, position: Int) {
        // The property is copied into a local so the type check two lines below can smart-cast it
        // to SNSModeratorCommentView.
        val itemView = itemView
        if (item !is ModeratorCommentItem) return
        if (itemView !is SNSModeratorCommentView) return
        // A null comment is passed on as null instead of being resolved against the context.
        itemView.setSubtitle(item.comment?.let { UiUtils.resolveText(it, itemView.context) })
        itemView.setIconStart(
            PluginRegistry.iconHandler.onResolveIcon(
                itemView.context,
                SNSIconHandler.SNSCommonIcons.NOTIFY.imageName
            )
        )
    }

    companion object Factory {
        fun create(
            parent: ViewGroup
        ): ModeratorCommentViewHolder {
            return ModeratorCommentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.sns_layout_status_documents_moderator_comment_item,
                        parent,
                        false
                    )
            )
        }
    }
}
