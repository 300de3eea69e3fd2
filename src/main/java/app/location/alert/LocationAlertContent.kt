/*
 * Draws the location alert as a white panel with rounded top corners. It shows an emoji, a title,
 * a description, and either a spinner or a button. When locationEnabled is true it shows the
 * "waiting for location" texts with a visible spinner. When it is false or null it shows the alert
 * texts and a button that calls onClick. The composable holds no state; everything it shows comes
 * from its parameters.
 */
package app.location.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import app.theme2.Palette
import app.ui.StringResolver
import app.ui.components.ComponentFactory
import app.ui.modifier.ClickableModifiers

@Composable
fun LocationAlertContent(
    bottomInset: Dp?,
    translations: StringResolver,
    locationEnabled: Boolean?,
    descriptionKey: String,
    onClick: () -> Unit,
    showSettings: Boolean
) {
    // The clip comes before background, so the white fill takes the rounded corners. Both
    // horizontal paddings sit inside the background.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = ClickableModifiers.consumeClicks(
            Modifier.clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
        )
            .background(Color.White)
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            // Use the given bottom inset, falling back to the navigation bar insets
            .then(
                if (bottomInset != null && bottomInset != 0.dp) Modifier.padding(bottom = bottomInset)
                else Modifier.navigationBarsPadding()
            ),
    ) {

        // The top padding of 32 dp separates the emoji from the panel's rounded edge.
        Text(
            text = "📡",
            fontSize = 40.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 40.sp,
            modifier = Modifier.padding(top = 32.dp)
        )

        // Both titles are resolved on every composition. Comparing with == true makes null pick
        // the alert title.
        val title1 = translations.resolve("alert.waiting.for.location.title")
        val title2 = translations.resolve("alert.location.title")
        // With maxLines = 1, a title too long for one line is cut.
        Text(
            text = if (locationEnabled == true) title1 else title2,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 30.sp,
            maxLines = 1,
            color = Palette.ink,
            modifier = Modifier.padding(top = 12.dp)
        )

        val description1 =
            translations.resolve("alert.waiting.for.location.description")

        // The caller's key only takes effect when locationEnabled is not true.
        val description2 = translations.resolve(descriptionKey)

        Text(
            text = if (locationEnabled == true) description1 else description2,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 19.sp,
            color = Palette.slate,
            modifier = Modifier.padding(top = 12.dp)
        )


        // Both labels are resolved each time, though only one is shown.
        val action_settings = translations.resolve("action_settings")
        val string_alert_ok = translations.resolve("alert.ok")

        // The Box stacks the spinner and the button in the same spot.
        Box(
            modifier = Modifier.padding(bottom = 24.dp, top = 24.dp),
        ) {
            // Visible only while waiting for the location
            CircularProgressIndicator(
                modifier = Modifier.alpha(if (locationEnabled == true) 1f else 0f)
            )
            // The button is shown for false or null. showSettings picks the "action_settings"
            // label; otherwise the label is "alert.ok".
            if (locationEnabled != true) ComponentFactory.buildPanel(
                label = if (showSettings) action_settings
                else string_alert_ok,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(50)

            )
        }
    }
}
