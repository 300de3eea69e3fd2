@file:JvmName("PageSize")

package app.compat.calls

import androidx.compose.foundation.pager.PageSize
import androidx.compose.ui.unit.Dp

// Forwarders to androidx.compose.foundation.pager.PageSize.

/** PageSize.Fixed(pageSize) with the size in dp as a Float: every page that size. */
fun Fixed(pageSize: Float): PageSize = PageSize.Fixed(Dp(pageSize))
