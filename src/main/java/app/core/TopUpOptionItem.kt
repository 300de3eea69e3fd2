package app.core

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import tormevan.rider.R
import tormevan.rider.data.payment.TopUpOption

// The top-up option of app/core/TopUpOptionContent.kt, whose file stays out on its expandable
// section (the sheet state's internal drag state); this gives way to that file when it compiles.

/**
 * One top-up option of a column of options, sharing the row's width with the others: a card in
 * the theme's primary ripple at 17% that [onClick] picks while [enabled], marked with a check in
 * a primary circle at its top end while [selected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.TopUpOptionContent(topUpOption: TopUpOption, selected: Boolean, onClick: () -> Unit, enabled: Boolean) {
    Box(
        modifier = Modifier.weight(1f).fillMaxSize().padding(start = 6.dp, end = 6.dp),
    ) {
        val colors = AppTheme.colors
        CompositionLocalProvider(
            LocalRippleConfiguration provides RippleConfiguration(
                colors.primary,
                RippleAlpha(0.17f, 0.17f, 0.17f, 0.17f),
            )
        ) {
            OutlinedCard(onClick = onClick, enabled = enabled) {
                Text(text = topUpOption.toString())
            }
        }
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_check_small),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(AppTheme.colors.primary, CircleShape)
                    .size(24.dp),
                contentScale = ContentScale.None,
            )
        }
    }
}
