@file:JvmName("TitledScreenKt")

package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.SheetHeader

/**
 * A sheet's page with a title: [title] over a back button that calls [onBackClick], and the
 * [content] below it, above the navigation bar.
 */
@Composable
fun TitledScreen(
    title: String,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding(),
    ) {
        SheetHeader(title = title, onClose = onBackClick, showBack = true)
        content()
    }
}
