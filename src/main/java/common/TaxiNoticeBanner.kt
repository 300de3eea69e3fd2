package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import app.ui.StringResolver
import banner.TaxiNotice

/**
 * The taxi home's notice, drawn behind the status bar above the top bar: an error on the error
 * colour, a message or the blocked notice on the warning colour. A tap goes to [onClick];
 * [onSizeChanged] gets each measured size, which the top bar adds to the map's top padding.
 */
@Composable
fun TaxiNoticeBanner(
    strings: StringResolver,
    notice: TaxiNotice,
    onClick: () -> Unit,
    onSizeChanged: (IntSize) -> Unit,
) {
    val colors = LocalAppColors.current
    val text = when (notice) {
        TaxiNotice.Blocked -> strings.getString("taxi.blocked.message")
        is TaxiNotice.Error -> notice.message
        is TaxiNotice.Message -> notice.message
    }
    val background = if (notice is TaxiNotice.Error) colors.error else colors.warning
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged(onSizeChanged)
            .background(background)
            .clickable(onClick = onClick)
            .statusBarsPadding()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        color = colors.onAccent,
        fontSize = 14.sp,
        lineHeight = 19.sp,
        textAlign = TextAlign.Center,
    )
}
