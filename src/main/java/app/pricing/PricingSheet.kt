@file:JvmName("PricingSheetKt")

package app.pricing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.HeaderColors
import app.ui.components.SheetHeader

/**
 * The vehicle pricing sheet: the centred [title] with a close button that calls [onDismiss], then
 * [header] in [headerColors], above [content], which scrolls with [scrollState].
 */
@Composable
fun PricingSheetLayout(
    onDismiss: () -> Unit,
    title: String,
    scrollState: ScrollState,
    headerColors: HeaderColors,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SheetHeader(title = title, onClose = onDismiss)
        // The header content sits on the header's fill and draws in its content colour.
        Column(modifier = Modifier.fillMaxWidth().background(headerColors.background)) {
            CompositionLocalProvider(LocalContentColor provides headerColors.content) {
                header()
            }
        }
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(scrollState)) {
            content()
        }
    }
}

/**
 * The pricing sheet's header content: the loaded pricing's special, increased or decreased price
 * (the first one that is set), centred under the title in the header's content colour; nothing
 * before the pricing has loaded or when none is set.
 */
@Composable
fun PricingSheetHeader(state: PricingState) {
    val success = state as? Success ?: return
    // A special price wins over an increased price, which wins over a decreased one.
    val price = success.specialPrice ?: success.increasedPrice ?: success.decreasedPrice ?: return
    Text(
        text = price,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center,
        lineHeight = 19.sp,
    )
}
