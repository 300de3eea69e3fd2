package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.calls.composing
import app.theme2.Palette
import tormevan.rider.data.payment.RenlaLor

/**
 * A corporate account's row text when the account has a label: its name, then its label capped at
 * 70% of the row's width. Variant 1 (corporate account) of the merged
 * app.payment.ComposeScreenContent, a composable content of BoxWithConstraints.
 */
class RenlaLorLabelCard(
    val variant: Int,
    val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // Called as the box's content with its scope, the composer and the changed flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        composing(p2 as Composer) { invoke(p1 as BoxWithConstraintsScope) }
        return Unit
    }

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val account = payload as RenlaLor
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            SubscriptionText(
                text = account.name,
                modifier = Modifier.weight(1f).padding(end = 8.dp),
                color = Palette.ink,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )
            SubscriptionText(
                text = account.label.orEmpty(),
                modifier = Modifier.widthIn(max = scope.maxWidth * 0.7f),
                color = Palette.textSecondary,
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                lineHeight = 22.sp
            )
        }
    }
}
