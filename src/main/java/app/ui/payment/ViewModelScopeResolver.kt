/*
 * Shows a centred one-line badge row with an optional leading icon. Also builds a Hilt ViewModel
 * factory for a store owner: it steps through the composition's Context wrappers until it finds
 * the hosting ComponentActivity, then combines that activity with the owner's default factory.
 */
package app.ui.payment

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.map2.BottomBadge
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

@Composable
fun TitleWithIcon(
    badge: BottomBadge
) {
    // Icon and text share badge.textColor. maxLines 1 cuts longer text to a single line.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 5.dp, end = 24.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val icon = badge.icon
        // Without an icon, the text is centred on its own.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = badge.textColor
            )
        }
        Text(
            text = badge.text,
            color = badge.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            maxLines = 1
        )
    }
}

@Composable
fun createHiltViewModelFactory(owner: ViewModelStoreOwner): ViewModelProvider.Factory? {
    // Owners without a default factory get null, which callers must handle.
    if (owner !is HasDefaultViewModelProviderFactory) {
        return null
    }
    var context = LocalContext.current
    val delegateFactory = owner.defaultViewModelProviderFactory
    // Unwraps the context until the hosting activity is found
    while (true) {
        // Reaching a context that is not a wrapper ends the search with IllegalStateException. An
        // activity is itself a ContextWrapper, so this check does not reject it before the next
        // one.
        if (context !is ContextWrapper) {
            throw IllegalStateException(
                "Expected an activity context for creating a HiltViewModelFactory but instead found: $context"
            )
        }
        if (context is ComponentActivity) {
            // The activity is passed to createInternal together with the owner's default factory.
            return HiltViewModelFactory.createInternal(context, delegateFactory)
        }
        // Each pass moves one wrapper inward. The loop ends only by returning or throwing.
        context = context.baseContext
    }
}
