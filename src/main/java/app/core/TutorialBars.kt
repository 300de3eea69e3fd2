/*
 * Two independent bars for the end-ride screen, drawn separately and sharing no state. The caller
 * owns the click handlers and the loading flag, and places each bar at the top or the bottom. Both
 * bars pad for the system bars themselves.
 */
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components2.WeightedButton

/**
 * The end-ride screen's top bar: the back arrow, the ride's title ([rideId]) and the support
 * button.
 */
@Composable
fun TutorialTopBar(
    rideId: String,
    onBackClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    // Padded below the status bar; the 4 dp end padding keeps the support icon off the screen
    // edge.
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the back button and title all the width the support icon leaves, which
        // pushes the icon to the end.
        WeightedButton(title = rideId, onBack = onBackClick, modifier = Modifier.weight(1f))
        IconButton(onClick = onSupportClick) {
            Icon(Icons.Filled.SupportAgent, contentDescription = null, tint = Palette.iconTint)
        }
    }
}

/**
 * The end-ride screen's bottom bar: the end-ride button ("end.ride.button"), which shows a
 * spinner and takes no clicks while [loading].
 */
@Composable
fun TutorialBottomBar(
    stringResolver: StringResolver,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // The translucent white is applied before the paddings, so it fills the padding and reaches
    // behind the navigation bar while the button sits above it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White.copy(alpha = 0.95f))
            .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The disabled color matches the normal one, so the button does not change color when it
        // is disabled.
        WeightedButton(
            text = stringResolver.resolve("end.ride.button"),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
            isLoading = loading,
            colors = ButtonDefaults.buttonColors(containerColor = Palette.endRideButton, disabledContainerColor = Palette.endRideButton),
        )
    }
}
