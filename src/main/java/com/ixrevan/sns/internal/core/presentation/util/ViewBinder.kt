/*
 * Swaps a container's content view only when the screen state's class changes, and otherwise
 * reuses the last binding. On a class change, bind inflates the new view, calls onBind with the
 * previous and new state, then runs onBound and onReady. For a same-class state, only onReady
 * runs.
 */
package com.ixrevan.sns.internal.core.presentation.util

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrevan.sns.core.presentation.base.BaseScreen
import androidx.viewbinding.ViewBinding

internal class ViewBinder<T : BaseScreen.ScreenState>(
    private val container: ViewGroup?,
    private val onBind: ((prevState: T?, newState: T) -> Unit)?
) {

    private var currentState: T? = null
    private var binding: ViewBinding? = null

    fun <V : ViewBinding> bind(
        state: T,
        inflater: (inflater: LayoutInflater, container: ViewGroup) -> V,
        onBound: ((V) -> Unit)? = null,
        onReady: ((V) -> Unit)? = null
    ): V? {
        // The comparison is by Kotlin class, so a new state of the same class with different data
        // reuses the old view, and currentState is not updated in that branch.
        return if (currentState == null || currentState!!::class != state::class) {
            container?.removeAllViews()

            // With a null container nothing is inflated, the stored state stays as it was, and
            // null is returned.
            container?.let {
                val inflaterWrapper = LayoutInflater.from(it.context)
                val binding = inflater(inflaterWrapper, it)
                onBind?.invoke(currentState, state)
                currentState = state
                this.binding = binding

                onBound?.invoke(binding)
                onReady?.invoke(binding)
                binding
            }
        } else {
            // The cast holds only if callers pass the same binding type V for every state of a
            // given class.
            @Suppress("UNCHECKED_CAST")
            val v = binding as V?
            if (v != null) {
                onReady?.invoke(v)
            }
            v
        }
    }

}
