package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compat.calls.composing
import app.theme2.Palette
import tormevan.rider.data.subscription.Question

/**
 * A FAQ question's answer, shown under the question while it is expanded: 14sp secondary text with
 * 8dp above and 20dp at the end. Variant 9 (question) of the merged
 * app.payment.ComposeScreenContent, an AnimatedVisibility content.
 */
class QuizAnswerText(
    val variant: Int,
    val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    // Called as the animated content with its scope, the composer and the changed flags.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        composing(p2 as Composer) { invoke(p1 as AnimatedVisibilityScope) }
        return Unit
    }

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val question = payload as Question
        SubscriptionText(
            text = question.answer,
            modifier = Modifier.padding(top = 8.dp, end = 20.dp),
            color = Palette.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.W200,
            lineHeight = 19.sp
        )
    }
}
