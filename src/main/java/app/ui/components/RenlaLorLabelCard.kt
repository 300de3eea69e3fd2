package app.ui.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.calls.composing
import app.theme2.Palette
import tormevan.rider.data.payment.RenlaLor

/**
 * A corporate account's row text when the account has a label, left to right whatever the
 * layout direction: its name on one line, then its label on one line in the width that the name
 * leaves (5dp from the end), both 16/22 medium. Variant 1 (corporate account) of the merged
 * app.payment.ComposeScreenContent, a composable content of BoxWithConstraints; the compiled
 * content is app.payment.PaymentOptionsContent's second variant (app.checkout.ComposeDispatcher
 * kind 12, the measured name, and app.payment.PaymentRowContent kind 1, the label), still out.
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
        // The name's measured width, in pixels; 1 until it is first measured.
        val nameWidth = remember { mutableIntStateOf(1) }
        val nameWidthDp = with(LocalDensity.current) { nameWidth.intValue.toDp() }
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SubscriptionText(
                    text = account.name,
                    modifier = Modifier.onGloballyPositioned { nameWidth.intValue = it.size.width },
                    color = Palette.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    maxLines = 1
                )
                SubscriptionText(
                    text = account.label.orEmpty(),
                    modifier = Modifier.widthIn(max = scope.maxWidth - nameWidthDp).padding(end = 5.dp),
                    color = Palette.ink,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    maxLines = 1
                )
            }
        }
    }
}
