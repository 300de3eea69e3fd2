/*
 * Wraps the foundation LazyColumn so every list fills its space. With the default state the scroll
 * position is remembered at the call site and survives recomposition, while a caller that passes
 * its own state can read or drive the scrolling.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A list filling its space, scrolled through [state], with [contentPadding] around its rows.
 */
@Composable
fun AppLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    // fillMaxSize comes after the caller's modifier, so the list fills whatever room that modifier
    // leaves.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = contentPadding,
        content = content,
    )
}
