package app.subscriptions

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette
import tormevan.rider.data.subscription.Question

/** The answer of an opened FAQ row: 8 dp below the question and 20 dp from the end. */
@Composable
fun FaqAnswer(question: Question) {
    Text(
        text = question.answer,
        modifier = Modifier.padding(top = 8.dp, end = 20.dp),
        color = Palette.textSecondary,
        fontSize = 14.sp,
        fontWeight = FontWeight.W200,
        lineHeight = 19.sp,
    )
}
