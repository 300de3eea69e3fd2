@file:JvmName("ComposerGroups")

package app.compat.calls

import androidx.compose.runtime.Composer

// The group sequence that compiled callers share in one outlined function: the group before
// closes and the next replace group opens, its remembered value read.

/**
 * Ends the current group (a node when [isNode], else a replace group), starts the replace group
 * [key] and returns the value remembered at its first slot (Composer.Empty when there is none).
 */
fun startNextReplaceGroup(key: Int, composer: Composer, isNode: Boolean): Any? {
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    composer.startReplaceGroup(key)
    return composer.rememberedValue()
}
