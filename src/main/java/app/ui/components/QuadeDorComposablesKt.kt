/*
 * Builds the Compose UI for a photo capture screen, from the view-model-backed entry point down to
 * the shutter, flash and label controls. QuadeDorScreen collects view model flows into state and
 * passes them, with view model method references as callbacks, to the stateless QuadeDorContent,
 * which hands everything to QuadeDorLayout inside a full-size surface. PhotoPreviewContent
 * switches on whether a captured file exists: with one it shows the cropped, dimmed photo under
 * retake and save labels, and without one it shows a centred shutter with an optional flash
 * toggle. Data only flows downward as parameters, and user actions only flow back up through the
 * callbacks.
 */
@file:JvmName("QuadeDorComposablesKt")

package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import tormevan.app.R
import app.quadedor.QuadeDorViewModel
import app.quadedor.QuadeDorContent as QuadeDorLayout
import coil.compose.AsyncImage
import app.theme.Dimens.toolbarHeight as TopBarHeight
import errors.CodedException
import java.io.File
import java.io.IOException
import app.ui.StringResolver as ScreenResources
import app.ui.modifier.appClickable
import app.ui.modifier.blockInteractions as overlay
import tormevan.app.ui.screens.quadedor.QuadeDorArgs
import app.theme.Dimens.screenBottomPadding as ScreenBottomPadding
import app.ui.util.SystemBarsColor
import app.ui.util.SystemBarsEffect
import app.theme.LocalAppColors
import app.theme2.Palette

/**
 * Button whose ripple is white at 0.25 alpha for the dragged, focused, hovered and pressed states
 * alike, so the feedback looks the same on the translucent white and the accent containers used
 * below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun PhotoLabel(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit,
) {
    // Used both for the ripple and as the button's content colour, so the label and its press
    // feedback stay white whatever container colour the caller passes.
    val contentColor = Color.White
    CompositionLocalProvider(
        LocalRippleConfiguration provides
            RippleConfiguration(contentColor, RippleAlpha(0.25f, 0.25f, 0.25f, 0.25f)),
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = contentColor),
        ) {
            Text(text = text)
        }
    }
}

/**
 * Maps a failure to the code that is reported for it.
 */
public fun toErrorCode(error: Throwable): String =
    when (error) {
        is CodedException -> error.code
        is IOException -> "ioException"
        else -> "unknown"
    }

/**
 * The two separate file checks are ordered on purpose: the first composes the photo layer and the
 * second composes the controls, so the controls are drawn later and sit on top of the image. With
 * file = null, only the shutter row appears.
 */
@Suppress("MagicNumber")
@Composable
public fun BoxScope.PhotoPreviewContent(
    file: File?,
    isFlashAvailable: Boolean,
    retakeLabel: String,
    onRetakeClick: () -> Unit,
    saveLabel: String,
    onSaveClick: () -> Unit,
    onTakePictureClick: () -> Unit,
    onFlashClick: () -> Unit,
    isFlashOn: Boolean,
    isTakingPicture: Boolean,
) {
    if (file != null) {
        Box(modifier = Modifier.fillMaxSize()) {
            // ContentScale.Crop fills the whole screen and trims any overflow, so the photo is not
            // letterboxed.
            AsyncImage(
                model = file,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Dims the captured photo under the labels.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.2f)),
            )
        }
    }
    if (file != null) {
        // The column is aligned to the receiver BoxScope's bottom centre. It has 34dp of
        // horizontal padding and the navigation bar inset, so the labels clear the system gesture
        // area.
        Column(
            modifier =
                Modifier
                    .padding(start = 34.dp, end = 34.dp)
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter)
                    .overlay(),
        ) {
            // The retake label has no extra padding, so it sits directly above the save label.
            PhotoLabel(
                text = retakeLabel,
                color = Color.White.copy(alpha = 0.3f),
                onClick = onRetakeClick,
            )
            // The 12dp top padding separates the two labels, and the screen bottom padding adds a
            // gap under the save label. The accent colour is read from the theme at composition
            // time.
            PhotoLabel(
                modifier = Modifier.padding(top = 12.dp, bottom = ScreenBottomPadding),
                text = saveLabel,
                color = LocalAppColors.current.accent,
                onClick = onSaveClick,
            )
        }
    } else {
        // Three equal-weight slots keep the shutter exactly centred. For example, on a 360dp wide
        // screen, removing 48dp of horizontal padding leaves 312dp, which gives each slot 104dp
        // whether or not the flash icon is shown.
        Row(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 24.dp, end = 24.dp, bottom = 31.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This empty slot balances the flash slot on the right, so the middle slot stays
            // centred.
            WeightedColumn { }
            WeightedColumn {
                ShutterButton(onClick = onTakePictureClick, isBusy = isTakingPicture)
            }
            WeightedColumn {
                // When flash is unavailable, the slot still takes its weight but stays empty, so
                // the shutter does not shift.
                if (isFlashAvailable) {
                    ToggleButton(onClick = onFlashClick, isFlashOn = isFlashOn)
                }
            }
        }
    }
}

/**
 * Declared on RowScope because Modifier.weight is only available there. The content is centred on
 * both axes within its share of the row.
 */
@Composable
public fun RowScope.WeightedColumn(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/**
 * A row with one line of white text beside a round info button, placed below the status bar.
 * heightIn sets the toolbar height as a minimum, and IntrinsicSize.Min gives the row a bounded
 * height that its children can fill.
 */
@Composable
public fun InfoBanner(
    text: String,
    onClick: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .statusBarsPadding()
                .padding(start = 24.dp, end = 24.dp)
                .heightIn(min = TopBarHeight)
                .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .weight(1f),
        ) {
            // maxLines = 1 means longer text is cut off rather than wrapped, so the banner keeps
            // its height.
            Text(
                text = text,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 26.sp,
                maxLines = 1,
            )
        }
        // This column has no weight, so it wraps the button's width. Because the row's height is
        // bounded by IntrinsicSize.Min, the weighted spacer can take up the remaining vertical
        // space.
        Column {
            CircleIconButton(
                modifier = Modifier.padding(top = 12.dp),
                onClick = onClick,
                icon = R.drawable.ic_info_fill_24,
                backgroundColor = Palette.iconButtonBackground,
                tint = Color.White.copy(alpha = 0.9f),
            )
            // Keeps the icon at the top of the banner.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * The icon reflects isFlashOn, and tapping only reports the click; the caller decides the new
 * state.
 */
@Composable
public fun ToggleButton(
    onClick: () -> Unit,
    isFlashOn: Boolean,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(8.dp),
    ) {
        Icon(
            imageVector = if (isFlashOn) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * Holds no state of its own: every value and callback comes from the caller, so it can be composed
 * with fixed inputs.
 */
@Composable
public fun QuadeDorContent(
    resources: ScreenResources,
    onBackClick: () -> Unit,
    capturedPhotoFile: File?,
    onRetakeButtonClick: () -> Unit,
    onFlashButtonClick: () -> Unit,
    isFlashOn: Boolean,
    onPhotoTake: (path: String) -> Unit,
    onError: (Exception) -> Unit,
    onCameraHintClick: () -> Unit,
    onSave: () -> Unit,
    style: QuadeDorArgs,
) {
    // The context is read here, inside composition, and passed down, since QuadeDorLayout
    // takes it as a plain parameter.
    val context = LocalContext.current

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Palette.screenBackground,
    ) {
        // The arguments are positional, so their order must match QuadeDorLayout's parameter list.
        // Several callbacks share the type () -> Unit, so reordering them here would still compile
        // while wiring the wrong actions.
        QuadeDorLayout(
            resources,
            onBackClick,
            isFlashOn,
            capturedPhotoFile,
            onCameraHintClick,
            onRetakeButtonClick,
            onSave,
            context,
            style,
            onPhotoTake,
            onError,
            onFlashButtonClick,
        )
    }
}

@Composable
public fun QuadeDorScreen(viewModel: QuadeDorViewModel?) {
    // A non-null argument is used as given. A null argument falls back to a Hilt-provided view
    // model scoped to the current ViewModelStoreOwner.
    val viewModel = viewModel ?: hiltViewModel<QuadeDorViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and keeps
    // the last value in between.
    val resources by viewModel.resourcesProvider.observe().collectAsStateWithLifecycle()
    val capturedPhotoFile by viewModel.photoFile.collectAsStateWithLifecycle()
    val isFlashOn by viewModel.busy.collectAsStateWithLifecycle()
    QuadeDorContent(
        resources = resources,
        onBackClick = viewModel::onBackButtonClick,
        capturedPhotoFile = capturedPhotoFile,
        onRetakeButtonClick = viewModel::onRetakeButtonClick,
        onFlashButtonClick = viewModel::onFlashButtonClick,
        isFlashOn = isFlashOn,
        onPhotoTake = viewModel::onImageSaved,
        onError = viewModel::onTakePictureError,
        onCameraHintClick = viewModel::onCameraPermissionDenied,
        onSave = viewModel::onAddPhoto,
        style = viewModel.args,
    )
    // Makes the system bars transparent with light icons, so the camera or photo shows edge to
    // edge beneath them.
    SystemBarsColor(color = Color.Transparent, darkIcons = false)
    SystemBarsEffect()
    // Keyed on the lifecycle owner, so the effect restarts if the owner changes. repeatOnLifecycle
    // runs the block on every entry into RESUMED and cancels it when the lifecycle drops below
    // that, which means onScreenResumed is called again on each return to the screen.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.onScreenResumed()
        }
    }
}

/**
 * A 74dp translucent circle. clip comes before background so both the fill and the click ripple
 * are round. While isBusy is true, no click modifier is attached, so taps are ignored until the
 * capture finishes.
 */
@Composable
public fun ShutterButton(
    onClick: () -> Unit,
    isBusy: Boolean,
) {
    Box(
        modifier =
            Modifier
                .padding(8.dp)
                .size(74.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.4f))
                .then(if (isBusy) Modifier else Modifier.appClickable { onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        // The spinner replaces the inner white dot, so the busy state is visible where the user
        // last tapped.
        if (isBusy) {
            CircularProgressIndicator(color = Color.White)
        } else {
            Box(
                modifier =
                    Modifier
                        .size(50.dp)
                        .background(Color.White, CircleShape),
            )
        }
    }
}
