package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.StringResolver
import app.ui.components.BottomScrollShadow
import app.ui.components.ScreenTopBar
import app.ui.util.resolveString
import payment.ui.showActionButtons
import payment.ui.showCaption
import payment.ui.showHeading
import payment.ui.showLogo
import payment.ui.showSubtitle
import payment.ui.showTitle

/**
 * The share screen's content (a free ride for each friend invited with the rider's code): the top
 * bar, the illustration, title, code, description, the four share buttons and the additional
 * info, centred in a scrolling column. Kind 2 (the share screen) of the merged
 * app.ui.screens.ScreenContent, with the constructor that PaymentDetailsContent calls.
 */
class ShareScreenContent(
    val strings: StringResolver,
    val onBack: () -> Unit,
    val code: String,
    val onAction1: () -> Unit,
    val onAction2: () -> Unit,
    val onAction3: () -> Unit,
    val onAction4: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Column {
            ScreenTopBar(
                title = resolveString(strings, "free.ride.title"),
                onBack = onBack
            )
            Box {
                val scrollState = rememberScrollState()
                Column(
                    Modifier.fillMaxSize().verticalScroll(scrollState).navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // With the spacer below, leftover height is split evenly above and below.
                    Spacer(Modifier.weight(1f))
                    Column(Modifier.padding(start = 24.dp, end = 24.dp)) {
                        showLogo()
                        showHeading(resolveString(strings, "share.title"))
                    }
                    showTitle(code)
                    Column(Modifier.padding(start = 24.dp, end = 24.dp)) {
                        showSubtitle(resolveString(strings, "share.description"))
                        showActionButtons(onAction1, onAction2, onAction3, onAction4)
                        showCaption(resolveString(strings, "share.additional.info"))
                    }
                    Spacer(Modifier.weight(1f))
                }
                BottomScrollShadow(scrollState.canScrollForward)
            }
        }
    }
}
