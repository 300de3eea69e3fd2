/*
 * Builds a camera capture flow in Compose. CaptureScreen collects UI state and the step list from
 * a view model and passes plain values and callbacks to PhotoPreviewSection. PhotoPreviewSection
 * stacks a live CameraView, a header with a title and instruction lines, and the bottom controls.
 * While the state holds no photo file, the bottom shows a capture button and an optional flash
 * toggle; once a file exists, the photo covers the camera with retake and next/finish buttons. A
 * local capturing flag is set by the capture button, passed to CameraView, and cleared when a
 * non-null photo file arrives.
 */
package app.core

import android.content.pm.PackageManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.ripple.RippleAlpha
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.CameraView
import app.cydezo.FileStorageViewModel as PhotoCaptureViewModel
import app.navigation.NavigationLocals.LocalCallbacks as LocalMessageHost
import app.navigation.NavigationLocals.LocalNavigator as LocalPermissionRequester
import app.theme.Dimens.screenBottomPadding as ScreenBottomPadding
import app.ui.components.CircleIconButton
import app.ui.modifier.consumeClicks
import app.ui.util.StatusBarEffect as StatusBarColor
import app.ui.util.SystemBarsEffect
import app.ui.theme.DarkBackground
import app.ui.theme.DarkOverlay
import app.theme.LocalAppColors
import app.theme.Dimens.toolbarHeight as HeaderMinHeight
import coil.compose.AsyncImage
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
import tormevan.app.R

/**
 * Button-like container built on the clickable Material Surface. Background and content colors
 * come from the given ButtonColors for the current enabled state, and elevation comes from the
 * given ButtonElevation, or 0.dp when elevation is null. Content is laid out in a row centered
 * both ways.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectableChip(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit,
) {
    // One interaction source is shared by the elevation lookup and the Surface, so press and hover
    // interactions recorded by the Surface drive the elevation. remember keeps the same source
    // across recompositions, so interactions in progress are not lost.
    val interactionSource = remember { MutableInteractionSource() }
    // Read through the State delegate, so a change of content color recomposes this function.
    val contentColor by colors.contentColor(enabled)
    // The content color is passed with its alpha forced to 1. Its original alpha is provided
    // separately as LocalContentAlpha just below, so only children that read LocalContentAlpha
    // apply it.
    androidx.compose.material.Surface(
        onClick = onClick,
        modifier = modifier.semantics { role = Role.Button },
        enabled = enabled,
        shape = shape,
        color = colors.backgroundColor(enabled).value,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        elevation = elevation?.elevation(enabled, interactionSource)?.value ?: 0.dp,
        interactionSource = interactionSource,
    ) {
        // Restores the content color's own alpha, for example a dimmed disabled color, as the
        // ambient content alpha for the children.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            Row(
                modifier = Modifier.padding(contentPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

/**
 * Borderless text button with a white ripple. While loading, the button is disabled and shows a
 * white spinner in place of its text.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun TextBadge(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    onClick: () -> Unit,
    loading: Boolean = false,
) {
    // The same white is used for the ripple and for the spinner, so the two match.
    val rippleColor = Color.White
    // All four ripple state alphas are 0.25, so the argument order does not matter. The
    // androidx.compose.material local is provided, matching the material Surface that
    // SelectableChip draws.
    CompositionLocalProvider(
        androidx.compose.material.LocalRippleConfiguration provides androidx.compose.material.RippleConfiguration(rippleColor, RippleAlpha(0.25f, 0.25f, 0.25f, 0.25f)),
    ) {
        // enabled is !loading, so taps while the spinner is shown are ignored.
        BorderlessButton(
            onClick = onClick,
            modifier = modifier,
            enabled = !loading,
        ) {
            if (loading) {
                CircularProgressIndicator(color = rippleColor)
            } else {
                Text(
                    text = text,
                    color = textColor,
                )
            }
        }
    }
}

/**
 * BoxScope receiver lets the bottom controls align to the bottom center of the caller's Box.
 * photoFile chooses between two layouts: review controls when a photo exists, capture controls
 * when it is null.
 */
@Composable
fun BoxScope.PhotoReviewScreen(
    photoFile: File?,
    selectedIndex: Int,
    count: Int,
    flashOn: Boolean,
    retakeText: String,
    onRetake: () -> Unit,
    isLastStep: Boolean,
    loading: Boolean,
    finishText: String,
    nextText: String,
    onNext: () -> Unit,
    onCapture: () -> Unit,
    onFlash: () -> Unit,
    flashAvailable: Boolean,
    capturing: Boolean,
    onStep: (Int) -> Unit,
    completedCount: Int,
) {
    // The photo is cropped to fill the Box, covering the camera preview drawn beneath it by the
    // caller.
    if (photoFile != null) {
        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = photoFile,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // Darkens the captured photo slightly
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.2f)))
        }
    }
    // Drawn after the photo layer, so the step bar stays visible on top of it.
    StepIndicator(
        selectedIndex = selectedIndex,
        count = count,
        onStep = onStep,
        completedCount = completedCount,
        hasPhoto = photoFile != null,
    )
    if (photoFile != null) {
        Column(
            modifier = Modifier
                .padding(start = 34.dp, end = 34.dp)
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
                .consumeClicks(),
        ) {
            // Retake is hidden while loading, so only the spinner button remains during that time.
            if (!loading) {
                TextBadge(
                    text = retakeText,
                    textColor = Color.White.copy(alpha = 0.3f),
                    onClick = onRetake,
                )
            }
            // The label is finishText on the last step and nextText otherwise. With loading set,
            // TextBadge swaps this label for a spinner and disables the button.
            TextBadge(
                modifier = Modifier.padding(top = 12.dp, bottom = ScreenBottomPadding),
                text = if (isLastStep) finishText else nextText,
                textColor = LocalAppColors.current.accent,
                onClick = onNext,
                loading = loading,
            )
        }
    } else {
        // Three equal-weight slots. The empty left slot balances the flash slot on the right,
        // keeping the capture button in the horizontal center.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp, end = 24.dp, bottom = 31.dp)
                .navigationBarsPadding()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Empty slot that only takes up its third of the width.
            WeightedSlot {}
            WeightedSlot {
                ActionOverlay(onClick = onCapture, loading = capturing)
            }
            WeightedSlot {
                // The flash slot keeps its width even when the device has no flash, so the capture
                // button does not shift.
                if (flashAvailable) {
                    IconToggleButton(onClick = onFlash, selected = flashOn)
                }
            }
        }
    }
}

/**
 * Column with weight 1 inside a Row, so every slot in the same row gets an equal share of the
 * remaining width. For example, three slots in a row with 312dp of free width get 104dp each.
 * Content is centered in both directions.
 */
@Composable
fun RowScope.WeightedSlot(
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content,
    )
}

/**
 * Header placed below the status bar. It shows a one-line title and one line per instruction on
 * the left, with a close button pinned to the top right.
 */
@Composable
fun TextListSection(
    title: String,
    values: List<String>,
    onClose: () -> Unit,
) {
    // height(IntrinsicSize.Max) gives the row a fixed height equal to its tallest child, never
    // less than HeaderMinHeight. That bounded height lets the weighted Spacer in the right column
    // fill the leftover space and push the close button to the top.
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .padding(start = 24.dp, end = 24.dp)
            .heightIn(min = HeaderMinHeight)
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width the close button column leaves free.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .weight(1f),
        ) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 24.sp,
                maxLines = 1,
            )
            // An empty list shows only the title line.
            for (value in values) {
                Text(
                    text = value,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W200,
                    lineHeight = 16.sp,
                    maxLines = 1,
                )
            }
        }
        Column {
            // Calls onClose on tap. It is drawn on the dark overlay color so it stays visible over
            // the camera preview.
            CircleIconButton(
                modifier = Modifier.padding(top = 12.dp),
                onClick = onClose,
                icon = 2131231160,
                backgroundColor = DarkOverlay,
                tint = Color.White.copy(alpha = 0.9f),
            )
            // Fills the rest of the column's height, keeping the button at the top when the text
            // column is taller.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Entry composable for the capture flow. It maps view model state and methods onto
 * PhotoPreviewSection's parameters.
 */
@Composable
fun CaptureScreen(
    viewModel: PhotoCaptureViewModel?,
) {
    // A null argument falls back to the Hilt-provided view model for the current owner.
    val viewModel = viewModel ?: hiltViewModel<PhotoCaptureViewModel>()
    val scope = rememberCoroutineScope()
    // Both flows are collected as Compose state, so each new value recomposes the screen.
    val state by viewModel.uiState().collectAsState()
    // The context is captured here so the onNext lambda can pass it to savePhoto.
    val context = LocalContext.current
    val steps by viewModel.steps.collectAsState()

    // currentStep drives both the title index and the step bar, showDoneButton selects the finish
    // label, and count is the number of steps. onNext runs savePhoto in a scope tied to this
    // composition, so leaving the screen cancels a save still in progress.
    PhotoPreviewSection(
        onBack = viewModel::onBackButtonClick,
        selectedIndex = state.currentStep,
        photoFile = state.image,
        instructions = viewModel.cydeZoArgs.cydeZoTexts,
        onRetake = viewModel::onRetakeButtonClick,
        isLastStep = state.showDoneButton,
        loading = state.doneButtonLoading,
        onNext = { scope.launch { viewModel.savePhoto(context) } },
        onFlash = viewModel::onFlashButtonClick,
        flashOn = state.isFlashOn,
        onImageSaved = viewModel::onImageSaved,
        onCameraPermissionDenied = viewModel::onCameraPermissionDenied,
        onStep = viewModel::onStepClick,
        count = steps.size,
    )
    StatusBarColor(color = Color.Magenta, darkIcons = false)
    SystemBarsEffect()
}

/**
 * Takes the permission requester and message host from composition locals and hands them to
 * CameraView. Apart from the capturing flag, everything shown comes from the parameters.
 */
@Composable
fun PhotoPreviewSection(
    onBack: () -> Unit,
    selectedIndex: Int,
    photoFile: File?,
    instructions: List<String>,
    onRetake: () -> Unit,
    isLastStep: Boolean,
    loading: Boolean,
    onNext: () -> Unit,
    onFlash: () -> Unit,
    flashOn: Boolean,
    onImageSaved: (String) -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onStep: (Int) -> Unit,
    count: Int,
) {
    val permissionRequester = LocalPermissionRequester.current
    val context = LocalContext.current
    val messageHost = LocalMessageHost.current
    // True from a capture tap until the next non-null photoFile. CameraView reads it, and the
    // capture button uses it to show a spinner and ignore taps. Plain remember resets it to false
    // if the composition is recreated.
    val capturing = remember { mutableStateOf(false) }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = DarkBackground,
    ) {
        // Children are drawn in order, so the camera sits at the bottom, with the header and then
        // the review layer above it.
        Box(modifier = Modifier.fillMaxSize()) {
            CameraView(
                permissionRequester = permissionRequester,
                messageHost = messageHost,
                flashOn = flashOn,
                capturing = capturing.value,
                onImageSaved = onImageSaved,
                onPermissionDenied = onCameraPermissionDenied,
            )
            // The title resource is formatted with the current index and the total, for example 2
            // and 4 on the second of four steps.
            TextListSection(
                title = stringResource(R.string.photo_step_title, selectedIndex, count),
                values = instructions,
                onClose = onBack,
            )
            // completedCount receives the same value as selectedIndex. Flash availability is read
            // from the package manager on each recomposition.
            PhotoReviewScreen(
                photoFile = photoFile,
                selectedIndex = selectedIndex,
                count = count,
                flashOn = flashOn,
                retakeText = stringResource(R.string.retake),
                onRetake = onRetake,
                isLastStep = isLastStep,
                loading = loading,
                finishText = stringResource(R.string.finish),
                nextText = stringResource(R.string.next),
                onNext = onNext,
                onCapture = { capturing.value = true },
                onFlash = onFlash,
                flashAvailable = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH),
                capturing = capturing.value,
                onStep = onStep,
                completedCount = selectedIndex,
            )
        }
    }
    // Keyed on photoFile, so it runs on first composition and whenever the file changes. It clears
    // capturing only once a photo exists; a change back to null leaves the flag as it is.
    LaunchedEffect(photoFile) {
        if (photoFile != null) {
            capturing.value = false
        }
    }
}

/**
 * Shows the FlashOn icon when selected and FlashOff otherwise. The icon has no content
 * description.
 */
@Composable
fun IconToggleButton(
    onClick: () -> Unit,
    selected: Boolean,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.padding(8.dp),
    ) {
        Icon(
            imageVector = if (selected) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
            contentDescription = null,
            tint = Color.White,
        )
    }
}

/**
 * Draws one bar per step, numbered from 1 to count. Nothing is drawn when count is 1 or less. Bars
 * up to selectedIndex use full accent, later bars use half accent or white. For example, with
 * selectedIndex 2, completedCount 2 and no photo, bars 1–2 are full accent, bar 3 is half accent
 * and bar 4 is white; with a photo, bars 3–4 are both white.
 */
@Composable
fun StepIndicator(
    selectedIndex: Int,
    count: Int,
    onStep: (Int) -> Unit,
    completedCount: Int,
    hasPhoto: Boolean,
) {
    Row(
        modifier = Modifier.padding(start = 21.dp, top = 2.dp, end = 21.dp),
    ) {
        if (count > 1) {
            for (step in 1..count) {
                val color = if (step > selectedIndex) {
                    // Steps up to the one in progress are shown half-highlighted
                    if (step <= (if (hasPhoto) completedCount else completedCount + 1)) {
                        LocalAppColors.current.accent.copy(alpha = 0.5f)
                    } else {
                        Color.White.copy(alpha = 0.9f)
                    }
                } else {
                    LocalAppColors.current.accent
                }
                // clickable sits outside the padding, so each tap target is 22 + 3 + 22 = 47dp
                // tall around the 3dp bar. A tap reports the bar's 1-based step number to onStep,
                // and there is no ripple. weight(1f) splits the row width equally among the bars.
                Box(
                    modifier = Modifier
                        .clickable(interactionSource = null, indication = null) { onStep(step) }
                        .padding(start = 3.dp, top = 22.dp, end = 3.dp, bottom = 22.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .height(3.dp)
                        .clip(CircleShape)
                        .background(color),
                )
            }
        }
    }
}

/**
 * Round capture button: a 74dp translucent circle with a 50dp white dot inside. While loading, the
 * click handler is dropped and a spinner replaces the dot, so repeated taps do nothing.
 */
@Composable
fun ActionOverlay(
    onClick: () -> Unit,
    loading: Boolean,
) {
    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(74.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.4f))
            .then(if (loading) Modifier else Modifier.clickable { onClick() }),
        contentAlignment = Alignment.Center,
    ) {
        if (loading) {
            CircularProgressIndicator(color = Color.White)
        } else {
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .background(Color.White, CircleShape),
            )
        }
    }
}

/**
 * SelectableChip with no elevation, text-button colors and text-button padding, so only the
 * content and the ripple show.
 */
@Composable
fun BorderlessButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = MaterialTheme.shapes.small,
    border: BorderStroke? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    SelectableChip(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = null,
        shape = shape,
        border = border,
        colors = colors,
        contentPadding = ButtonDefaults.TextButtonContentPadding,
        content = content,
    )
}

/**
 * Returns a read-only list whose contents do not follow later changes to the input. An empty input
 * gives emptyList, one element gives a singleton list, and larger inputs are copied into an
 * ArrayList wrapped as unmodifiable.
 */
fun <T> toReadOnlyList(list: List<T>): List<T> {
    return when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Same scheme for maps. A single entry becomes a singleton map, and larger maps are copied into a
 * LinkedHashMap, which keeps the input's iteration order.
 */
fun <K, V> toReadOnlyMap(map: Map<K, V>): Map<K, V> {
    return when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}
