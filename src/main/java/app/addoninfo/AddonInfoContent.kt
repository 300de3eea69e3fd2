/*
 * Holds an addon's texts, its checked flag, its enabled flag and a toggle callback, and lays them
 * out through a composable meant to run inside a caller's Column. The composable draws a heading
 * row that ends in a PaymentCardContent control, then a divider, then the title and a centred bold
 * body. The class has no state of its own. checked, onToggle and enabled pass straight through to
 * PaymentCardContent, and checked is a val, so showing a new selection needs a new instance.
 */
package app.addoninfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Divider
import app.ui.components.SubscriptionText
import app.ui.payment2.PaymentCardContent
import app.theme.AppColors as BrandColors

class AddonInfoContent(
    val title: String,
    val body: String,
    val heading: String,
    val checked: Boolean,
    val onToggle: (Boolean) -> Unit,
    val enabled: Boolean
) {

    /**
     * The Dp argument is ignored. The lambda builds its own inner Column with 24 dp padding at the
     * start and end.
     */
    val content: @Composable ColumnScope.(Dp) -> Unit = { _ ->
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
        ) {
            // heightIn keeps the row at least 50 dp tall even for a one-line heading, and the
            // heading and control are centred vertically.
            Row(
                modifier = Modifier
                    .heightIn(min = 50.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the heading all the width the control leaves free, so a long
                // heading wraps to at most two lines rather than pushing the control out of the
                // row.
                SubscriptionText(
                    text = heading,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(start = 0.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                    color = BrandColors.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                    maxLines = 2,
                )
                // The control gets its state only from checked, and each change goes to onToggle.
                PaymentCardContent(
                    checked = checked,
                    onCheckedChange = onToggle,
                    enabled = enabled,
                )
            }
            Divider(color = BrandColors.surface)
            // The title sits 16 dp below the divider, in normal weight.
            SubscriptionText(
                modifier = Modifier
                    .fillMaxWidth().padding(
                        start = 0.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                text = title,
                color = BrandColors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 19.sp,
            )
            // The body is centred and bold, with 24 dp above it and 12 dp below, which closes the
            // column.
            SubscriptionText(
                modifier = Modifier
                    .fillMaxWidth().padding(
                        start = 0.dp,
                        top = 24.dp,
                        end = 0.dp,
                        bottom = 12.dp
                    ),
                text = body,
                color = BrandColors.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp,
            )
        }
    }
}
