@file:JvmName("SemanticsProperties")

package app.compat.calls

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

// Forwarders to androidx.compose.ui.semantics.SemanticsPropertiesKt.

/** SemanticsPropertyReceiver.testTag's setter with the tag first, as the compiled callers pass it. */
fun setTestTag(testTag: String, receiver: SemanticsPropertyReceiver) {
    receiver.testTag = testTag
}
