@file:JvmName("TestTag")

package app.compat.calls

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as libraryTestTag

// Forwarders to androidx.compose.ui.platform.TestTagKt.

/** Modifier.testTag(tag): the tag by which tests find the element. */
fun testTag(modifier: Modifier, tag: String): Modifier = modifier.libraryTestTag(tag)
