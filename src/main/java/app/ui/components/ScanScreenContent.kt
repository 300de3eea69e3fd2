/*
 * Builds the Compose UI for a code-scanning screen. ScanScreen takes the given ScanCodeViewModel
 * or gets one from Hilt, collects its title and view state, and hands values and method references
 * through ScanContent into ScanCodeContent. StatusMessage covers its box with a darkened overlay
 * made of a top band, a middle row whose side spacers frame the square CornerMarkers area, and a
 * BottomBar with optional flash and gallery buttons, all in one translucent black. FlashButton and
 * GalleryButton both draw through drawProgress at the same padded 60 dp size.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components2.WeightedButton
import app.ui.util.StatusBarEffect
import app.scancode.ScanCodeContent
import app.scancode.ScanCodeViewModel
import app.theme.AppColors as BrandColors
import app.theme.AppTheme as ThemeProvider
import app.ui.StringResolver
import app.ui.components.ComponentFactory.Companion.drawProgress

/**
 * The weight(1f) shares the column height left over by the frame row with the top Spacer in
 * StatusMessage, so the two bands split it equally. The buttons sit side by side in the Row, and
 * with both flags false the bar is only an overlay band.
 */
@Composable
fun ColumnScope.BottomBar(
    color: Color,
    showFlash: Boolean,
    onFlashClick: () -> Unit,
    isFlashOn: Boolean,
    showGallery: Boolean,
    onGalleryClick: () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxSize()
        .weight(1f)
        .background(
            color = color,
            shape = RectangleShape,
        ),
    contentAlignment = Alignment.Center,
) {
    Row {
        if (showFlash) {
            FlashButton(
                onClick = onFlashClick,
                isFlashOn = isFlashOn,
            )
        }

        if (showGallery) {
            GalleryButton(onClick = onGalleryClick)
        }
    }
}

@Composable
fun BoxScope.StatusMessage(
    text: String,
    onClick: () -> Unit,
    showBottomBar: Boolean,
    onFlashClick: () -> Unit,
    isFlashOn: Boolean,
    showGallery: Boolean,
    onGalleryClick: () -> Unit,
    size: Float,
) {
    // The frame is 70% of size: for example, size 300 gives 210, which CornerMarkers uses as a 210
    // dp square.
    val frameSize = size.times(0.7.toFloat())
    // This one translucent black is passed to every overlay piece so the spacers, corner squares
    // and bottom bar match.
    val overlayColor = Color.Black.copy(alpha = 0.7f)

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .background(
                    color = overlayColor,
                    shape = RectangleShape,
                ),
        )

        // The scan frame row: darkened sides around the transparent corner frame
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
        ) {
            // Both side spacers have weight 1, so they split the leftover width equally and the
            // frame stays centred. IntrinsicSize.Min on the Row makes the row as tall as the
            // frame, so fillMaxHeight in the spacers matches it.
            WeightSpacer(color = overlayColor)
            CornerMarkers(
                size = frameSize,
                color = overlayColor,
            )
            WeightSpacer(color = overlayColor)
        }

        // showBottomBar controls only the flash button, and the gallery button follows its own
        // flag.
        BottomBar(
            color = overlayColor,
            showFlash = showBottomBar,
            onFlashClick = onFlashClick,
            isFlashOn = isFlashOn,
            showGallery = showGallery,
            onGalleryClick = onGalleryClick,
        )
    }

    // This is placed in the BoxScope after the Column, so it is drawn above the overlay.
    WeightedButton(
        text = text,
        onClick = onClick,
        enabled = false,
    )
}

@Composable
@JvmName("CornerMarkers")
fun CornerMarkers(
    size: Float,
    color: Color,
) = Box(
    modifier = Modifier.size(size.dp),
) {
    // The painter and tint are read once and reused for all four corners.
    val cornerIcon = painterResource(2131231516)
    val iconTint = ThemeProvider.palette.iconTint
    // Each corner gets a 12 dp square in the overlay colour, and the icon is drawn on top of it.
    listOf(
        Alignment.TopStart,
        Alignment.TopEnd,
        Alignment.BottomEnd,
        Alignment.BottomStart,
    ).forEach { alignment ->
        Box(
            modifier = Modifier
                .align(alignment)
                .size(12.dp)
                .background(
                    color = color,
                    shape = RectangleShape,
                ),
        )
        // The same corner icon is rotated to face each corner
        Icon(
            painter = cornerIcon,
            contentDescription = null,
            modifier = Modifier
                .align(alignment)
                .rotate(
                    when (alignment) {
                        // Rotations step clockwise from TopStart: 0 at TopStart, 90 at TopEnd, 180
                        // at BottomEnd and 270 at BottomStart.
                        Alignment.TopEnd -> 90f
                        Alignment.BottomEnd -> 180f
                        Alignment.BottomStart -> 270f
                        else -> 0f
                    },
                ),
            tint = iconTint,
        )
    }
}

@Composable
fun FlashButton(
    onClick: () -> Unit,
    isFlashOn: Boolean,
) {
    val modifier = Modifier
        .padding(10.dp)
        .size(60.dp)

    // The colours swap with isFlashOn: the on state shows a dark icon on a brand-coloured fill, the
    // off state a brand-coloured icon and border on a clear background.
    val backgroundColor = if (isFlashOn) {
        Color.Black
    } else {
        BrandColors.Background
    }

    val contentColor = if (isFlashOn) {
        BrandColors.Background
    } else {
        Color.Transparent
    }

    // The icon resource follows isFlashOn in the same way as the two colours.
    val iconRes = if (isFlashOn) {
        2131231091
    } else {
        2131231090
    }

    // With flash off, drawProgress gets BrandColors.Background as color and transparent as
    // backgroundColor. With flash on, it gets black and BrandColors.Background. accentColor stays
    // the same in both cases.
    drawProgress(
        onClick = onClick,
        modifier = modifier,
        color = backgroundColor,
        backgroundColor = contentColor,
        accentColor = BrandColors.Background,
        iconRes = iconRes,
    )
}

@Composable
fun RowScope.WeightSpacer(color: Color) {
    Spacer(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f)
            .background(
                color = color,
                shape = RectangleShape,
            ),
    )
}

@Composable
fun GalleryButton(
    onClick: () -> Unit,
) = drawProgress(
    onClick = onClick,
    modifier = Modifier
        .padding(10.dp)
        .size(60.dp),
    color = BrandColors.Background,
    iconRes = 2131231345,
)

@Composable
fun ScanScreen(
    viewModel: ScanCodeViewModel?,
) {
    // A non-null argument takes precedence; the Hilt lookup happens only when null is passed.
    val viewModel = viewModel ?: hiltViewModel<ScanCodeViewModel>()
    // collectAsState recomposes ScanScreen whenever the title or view-state flow emits.
    val title = viewModel.scope.observe().collectAsState()
    val state = viewModel.viewState().collectAsState()
    val titleResolver: StringResolver = title.value
    ScanContent(
        titleResolver,
        onBack = viewModel::onBackButtonClick,
        isFlashOn = state.value.isFlashOn,
        onFlashToggle = viewModel::onFlashButtonClick,
        onKeyboard = viewModel::onKeyboardButtonClick,
        onCodeScanned = viewModel::onQrCodeDetected,
        flashEnabled = viewModel.args.enabled,
        onTitleChange = { viewModel.isScanCodeRouteActive.value },
    )
    StatusBarEffect(Color.Transparent, true, false, null)
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect is keyed on the lifecycle, so it restarts only if a different lifecycle object is
    // supplied. Its coroutine is cancelled when ScanScreen leaves composition.
    LaunchedEffect(lifecycle) {
        viewModel.onLifecycleEvent(lifecycle)
    }
}

@Composable
fun ScanContent(
    title: StringResolver,
    onBack: () -> Unit,
    isFlashOn: Boolean,
    onFlashToggle: () -> Unit,
    onKeyboard: () -> Unit,
    onCodeScanned: (String, String) -> Unit,
    flashEnabled: Boolean,
    onTitleChange: () -> Boolean,
) = Surface(
    modifier = Modifier.fillMaxSize(),
    color = Color.Black,
) {
    // The wrapper lambdas forward each call to the parameters of ScanContent, inside a full-size
    // black Surface.
    ScanCodeContent(
        title,
        onBack = { onBack() },
        isFlashOn = isFlashOn,
        onFlashToggle = { onFlashToggle() },
        onClose = { onKeyboard() },
        onCodeScanned = { result, error -> onCodeScanned(result, error) },
        flashEnabled = flashEnabled,
        onTitleChange = { onTitleChange() },
    )
}
