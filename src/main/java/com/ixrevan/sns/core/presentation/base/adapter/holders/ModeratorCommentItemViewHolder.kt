/*
 * Shows one moderator status row with an optional result icon, a title and a comment whose links
 * report clicks. The constructor looks up the three child views by id, and any of them may be
 * missing. It also hooks the link callback onto the comment view once. On every rebind, bind fills
 * the views from a StatusItem. The Factory inflates the row layout and passes the callback
 * through.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.internal.core.common.LinkHelper
import com.ixrevan.sns.internal.core.common.PluginRegistry
import com.ixrevan.sns.internal.core.common.UiUtils
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem
import com.ixrevan.sns.internal.core.presentation.base.adapter.StatusItem
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

class ModeratorCommentItemViewHolder(view: View, onLinkClick: ((Any?) -> Unit)?) :
    BaseViewHolder<AdapterItem>(view) {

    /**
     * Each lookup yields null if the layout lacks that id, so every later use goes through a safe
     * call and a missing view is simply skipped.
     */
    val iconView: ImageView? = view.findViewById(R.id.sns_status_icon)
    val commentView: TextView? = view.findViewById(R.id.sns_status_comment)
    val titleView: TextView? = view.findViewById(R.id.sns_status_title)

    init {
        // The link handler is set once at construction, not in bind, so rebinding the same holder
        // never registers it again.
        commentView?.let { LinkHelper.bindLinkClick(it, onLinkClick) }
    }

    override fun bind(item: AdapterItem, position: Int) {
        // Items of any other type return early and leave the row showing whatever it was last
        // bound to.
        if (item !is StatusItem) return
        val stepState = item.stepState
        iconView?.apply {
            // The icon view is visible whenever a step state is set; only APPROVED and REJECTED
            // carry a drawable.
            UiUtils.setVisible(this, stepState != null)
            // For example, APPROVED resolves the SUCCESS image name through the icon handler. INIT
            // or null yields null, and passing null to setImageDrawable clears any drawable left
            // from an earlier item.
            val iconRes = when (stepState) {
                SNSStepState.APPROVED -> PluginRegistry.iconHandler.onResolveIcon(
                    context,
                    SNSIconHandler.SNSResultIcons.SUCCESS.imageName
                )
                SNSStepState.REJECTED -> PluginRegistry.iconHandler.onResolveIcon(
                    context,
                    SNSIconHandler.SNSResultIcons.FAILURE.imageName
                )
                else -> null
            }
            setImageDrawable(iconRes)
            // A null state is applied as INIT, so the view always receives a non-null state even
            // when visibility above has hidden it.
            setSnsStepState(item.stepState ?: SNSStepState.INIT)
        }

        titleView?.apply {
            UiUtils.setText(this, item.title)
        }

        commentView?.apply {
            UiUtils.setText(this, item.comment)
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, onLinkClick: ((Any?) -> Unit)?): ModeratorCommentItemViewHolder {
            return ModeratorCommentItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.sns_layout_moderator_comment_item,
                        parent,
                        false
                    ),
                onLinkClick
            )
        }
    }
}
