/*
 * Builds a multi-step photo capture screen, a selection-style handle drawn in a popup, and a
 * channel factory. renderCameraScreen reads a ScanViewModel's UI state and config, then passes
 * plain values and method references to renderCameraContent. renderCameraContent stacks the live
 * preview, the photo or camera controls, and the title row in one Box, and a local flag blocks
 * repeat captures. The handle path runs from renderSwipeArea through renderPressableBox and
 * renderBorderedBox to createRoundedShadow, which draws into a bitmap shared through
 * HandleImageCache. The file-level suppressions let the file refer to internal members of the
 * Compose and coroutines libraries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("CameraComposables")
package app.core

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.HandleHeight
import androidx.compose.foundation.text.selection.HandleImageCache
import androidx.compose.foundation.text.selection.HandlePositionProvider
import androidx.compose.foundation.text.selection.HandleWidth
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Camera
import androidx.compose.material.icons.filled.Cameraswitch
import androidx.compose.material.icons.filled.FlashOff
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.camera.CameraPreview
import app.routes.ScanViewModel
import app.camera.CameraScreenConfig
import app.ui.util.SystemBarsColor as ApplySystemBarsColor
import app.ui.util.PreviewLightSystemBars as ApplySystemUiEffects
import app.theme2.Palette.buttonBackground as ButtonBackground
import app.ui.theme.DarkBackground as CameraBackground
import app.theme.LocalAppColors
import app.ui.components.ToolbarHeight
import app.ui.components.CircleIconButton as IconActionButton
import coil3.compose.AsyncImage
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel

/**
 * Full-width tinted button used for the retake and next/finish actions. Its ripple uses the same
 * white as the label, with alpha 0.25 for every interaction state, so pressed, focused, dragged
 * and hovered feedback all look the same.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderTagChip(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit
) {
    val contentColor = Color.White
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            contentColor,
            RippleAlpha(0.25f, 0.25f, 0.25f, 0.25f)
        )
    ) {
        Button(
            onClick = onClick,
            modifier = modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = contentColor)
        ) {
            Text(text = text)
        }
    }
}

/**
 * Draws the lower layers of the camera screen inside the caller's Box. With a captured file it
 * shows that photo plus retake and next/finish buttons. With null it shows the flash, shutter and
 * camera-switch row, whose buttons are all gated by isEnabled. The page indicator is drawn in both
 * cases.
 */
@Composable
fun BoxScope.renderPhotoPreview(
    file: File?,
    currentStep: Int,
    stepCount: Int,
    isFlashOn: Boolean,
    isFrontCamera: Boolean,
    retakeLabel: String,
    onRetakeClick: () -> Unit,
    isLastStep: Boolean,
    finishLabel: String,
    nextLabel: String,
    onNextClick: () -> Unit,
    onFlashClick: () -> Unit,
    onCaptureClick: () -> Unit,
    onSwitchCameraClick: () -> Unit,
    canSwitchCamera: Boolean,
    isEnabled: Boolean
) {
    // Crop fills the whole box with the photo and cuts off whatever does not fit the screen's
    // aspect ratio. The 20% black overlay is drawn after it, so it sits on top.
    if (file != null) {
        Box(modifier = Modifier.fillMaxSize()) {
            AsyncImage(
                model = file,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Dims the captured photo slightly.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.2f), RectangleShape))
        }
    }
    // Called after the photo, so the progress bar draws above it; in camera mode it draws above
    // the preview the caller placed earlier in the Box.
    renderPageIndicator(currentStep, stepCount)
    if (file != null) {
        Column(
            modifier = Modifier
                .padding(start = 34.dp, end = 34.dp)
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
        ) {
            // The 30% white fill marks retake as the secondary action. The button below takes the
            // accent colour, and its label switches to finishLabel when isLastStep is true.
            renderTagChip(text = retakeLabel, color = Color.White.copy(alpha = 0.3f), onClick = onRetakeClick)
            renderTagChip(
                modifier = Modifier.padding(top = 12.dp, bottom = 14.dp),
                text = if (isLastStep) finishLabel else nextLabel,
                color = LocalAppColors.current.accent,
                onClick = onNextClick
            )
        }
    } else {
        // Three equally weighted slots keep the shutter button in the horizontal centre.
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 24.dp, end = 24.dp, bottom = 37.dp)
                .navigationBarsPadding()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            renderWeightedBox {
                IconButton(onClick = onFlashClick, enabled = isEnabled) {
                    Icon(
                        imageVector = if (isFlashOn) Icons.Filled.FlashOn else Icons.Filled.FlashOff,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
            renderWeightedBox {
                IconButton(onClick = onCaptureClick, enabled = isEnabled) {
                    Icon(imageVector = Icons.Filled.Camera, contentDescription = null, tint = Color.White)
                }
            }
            renderWeightedBox {
                // When switching is not allowed this slot stays empty but still takes its third of
                // the width, so the shutter does not shift.
                if (canSwitchCamera) {
                    // The switch icon turns the accent colour while the front camera is active.
                    IconButton(onClick = onSwitchCameraClick, enabled = isEnabled) {
                        Icon(
                            imageVector = Icons.Filled.Cameraswitch,
                            contentDescription = null,
                            tint = if (isFrontCamera) LocalAppColors.current.accent else Color.White
                        )
                    }
                }
            }
        }
    }
}

/**
 * Picks a channel implementation from the capacity constant and the overflow policy. SUSPEND gives
 * a plain BufferedChannel of the requested size. Any other policy gives ConflatedBufferedChannel,
 * which drops elements instead of suspending the sender. For example, capacity 5 with DROP_LATEST
 * yields ConflatedBufferedChannel(5, DROP_LATEST).
 */
fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): BufferedChannel<E> =
    when (capacity) {
        Channel.BUFFERED ->
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                // BUFFERED with SUSPEND resolves to the library's default buffer size, not to the
                // sentinel value itself.
                BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
            } else {
                // BUFFERED with a dropping policy collapses to a single-slot buffer that uses that
                // policy.
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
        Channel.CONFLATED -> {
            // CONFLATED already means keep the latest element, so any policy other than SUSPEND
            // fails here with IllegalArgumentException rather than being ignored.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            // One slot with the oldest element dropped: each send replaces the pending element, so
            // a receiver only sees the newest value.
            ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }
        Channel.RENDEZVOUS ->
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(Channel.RENDEZVOUS)
            } else {
                // A rendezvous channel has no buffer to drop from. A non-suspending policy
                // therefore turns it into a one-slot buffer where sends never wait.
                ConflatedBufferedChannel(1, onBufferOverflow)
            }
        // UNLIMITED ignores onBufferOverflow, since an unbounded buffer never overflows.
        Channel.UNLIMITED -> BufferedChannel(Channel.UNLIMITED)
        else ->
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                BufferedChannel(capacity)
            } else {
                ConflatedBufferedChannel(capacity, onBufferOverflow)
            }
    }

/**
 * Each slot takes weight 1f, so n slots in a Row split the width into n equal parts and centre
 * their content both ways.
 */
@Composable
fun RowScope.renderWeightedBox(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * Top bar placed below the status bar. The text column takes all the width left after the trailing
 * icon button, and each text line is limited to one line. The camera screen wires onClick to its
 * back action.
 */
@Composable
fun renderTitleRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .padding(start = 24.dp, end = 24.dp)
            .height(ToolbarHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
            Text(
                text = title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 26.sp,
                maxLines = 1
            )
            Text(
                text = subtitle,
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                maxLines = 1
            )
        }
        IconActionButton(
            onClick = onClick,
            icon = 2131231160,
            backgroundColor = ButtonBackground,
            tint = Color.White.copy(alpha = 0.9f)
        )
    }
}

/**
 * Hosts content in a Popup placed by HandlePositionProvider, using the given alignment and the
 * offset that offsetProvider reports. The position provider is remembered per alignment and
 * offsetProvider pair, so it is rebuilt only when one of them changes.
 */
@Composable
fun renderPressableBox(
    offsetProvider: OffsetProvider,
    alignment: Alignment,
    content: @Composable () -> Unit
) {
    val positionProvider = remember(alignment, offsetProvider) {
        HandlePositionProvider(alignment, offsetProvider)
    }
    // Clipping is disabled so the popup may extend past the window edges. The popup's area is also
    // excluded from system gestures, so edge swipes reach the content.
    Popup(
        popupPositionProvider = positionProvider,
        properties = PopupProperties(excludeFromSystemGesture = true, clippingEnabled = false),
        content = content
    )
}

/**
 * Binds a ScanViewModel to the stateless camera content: state comes in as collected values, and
 * every user action goes out to a view-model method reference.
 */
@Composable
fun renderCameraScreen(state: ScanViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val state = state ?: hiltViewModel<ScanViewModel>()
    // Each new emission of uiState or of the config stream recomposes this function, and the
    // content below, with the new values.
    val uiState by state.uiState.collectAsState()
    val config by state.screenConfig.stream().collectAsState()
    // documentUploadCount sets the number of progress segments, and showDoneButton selects the
    // finish label for the last step.
    renderCameraContent(
        config = config,
        onBackClick = state::onBackButtonClick,
        currentStep = uiState.currentStep,
        photoFile = uiState.image,
        stepCount = uiState.documentUploadCount,
        onRetakeClick = state::onRetakeButtonClick,
        isLastStep = uiState.showDoneButton,
        onNextClick = state::onNextClick,
        onSwitchCameraClick = state::onSwitchCameraClick,
        onFlashClick = state::onFlashButtonClick,
        isFlashOn = uiState.isFlashOn,
        isFrontCamera = uiState.isFrontCamera,
        onImageSaved = state::onImageSaved,
        onTakePictureError = state::onTakePictureError,
        onCameraPermissionDenied = state::onCameraPermissionDenied
    )
    // Makes the system bars transparent, so the full-screen preview and the status-bar-padded
    // title row show behind them.
    ApplySystemBarsColor(Color.Transparent, false)
    ApplySystemUiEffects()
}

/**
 * Stateless camera screen. The Box draws, in order: the live preview (only while no photo is
 * held), then the photo or camera controls, then the title row on top.
 */
@Composable
fun renderCameraContent(
    config: CameraScreenConfig,
    onBackClick: () -> Unit,
    currentStep: Int,
    photoFile: File?,
    stepCount: Int,
    onRetakeClick: () -> Unit,
    isLastStep: Boolean,
    onNextClick: () -> Unit,
    onSwitchCameraClick: () -> Unit,
    onFlashClick: () -> Unit,
    isFlashOn: Boolean,
    isFrontCamera: Boolean,
    onImageSaved: (String) -> Unit,
    onTakePictureError: (Exception) -> Unit,
    onCameraPermissionDenied: () -> Unit
) {
    val context: Context = LocalContext.current
    Surface(modifier = Modifier.fillMaxSize(), color = CameraBackground) {
        // Set by the shutter button and cleared by either capture callback. While it is true the
        // camera buttons are disabled, so they stay inactive until the current request ends.
        var captureRequested by remember { mutableStateOf(false) }
        Box(modifier = Modifier.fillMaxSize()) {
            // Once a photo exists the preview leaves composition. It is composed again only when
            // photoFile returns to null.
            if (photoFile == null) {
                // Both capture callbacks reset captureRequested before forwarding, so the flag
                // clears whether the capture succeeds or fails. Permission denial is passed
                // straight through and leaves the flag as it is.
                CameraPreview(
                    context = context,
                    isFrontCamera = isFrontCamera,
                    isFlashOn = isFlashOn,
                    captureRequested = captureRequested,
                    onImageSaved = { path ->
                        captureRequested = false
                        onImageSaved(path)
                    },
                    onTakePictureError = { error ->
                        captureRequested = false
                        onTakePictureError(error)
                    },
                    onPermissionDenied = onCameraPermissionDenied
                )
            }
            // canSwitchCamera is fixed to true here, so this screen always offers the switch
            // button.
            renderPhotoPreview(
                file = photoFile,
                currentStep = currentStep,
                stepCount = stepCount,
                isFlashOn = isFlashOn,
                isFrontCamera = isFrontCamera,
                retakeLabel = config.retakeLabel,
                onRetakeClick = onRetakeClick,
                isLastStep = isLastStep,
                finishLabel = config.finishLabel,
                nextLabel = config.nextLabel,
                onNextClick = onNextClick,
                onFlashClick = onFlashClick,
                onCaptureClick = { captureRequested = true },
                onSwitchCameraClick = onSwitchCameraClick,
                canSwitchCamera = true,
                isEnabled = !captureRequested
            )
            // Composed last so the title row draws above the preview and the photo.
            renderTitleRow(config.title, config.subtitle, onBackClick)
        }
    }
}

/**
 * Draws one selection-style handle in a popup beside the offset from offsetProvider. isLeft
 * decides which way the handle points. A start handle points left for Ltr text without crossing;
 * Rtl alone or crossing alone reverses that, and both together cancel out. An end handle always
 * takes the opposite. Example: a start handle with Rtl text and no crossing gives isLeft false, so
 * the anchor is Right and the popup aligns TopLeft.
 */
@Composable
fun renderSwipeArea(
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
    direction: ResolvedTextDirection,
    handlesCrossed: Boolean,
    minTouchTargetSize: DpSize = DpSize.Unspecified,
    modifier: SuspendPointerInputElement
) {
    val isLeft = if (isStartHandle) {
        (direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
            (direction == ResolvedTextDirection.Rtl && handlesCrossed)
    } else {
        !((direction == ResolvedTextDirection.Ltr && !handlesCrossed) ||
            (direction == ResolvedTextDirection.Rtl && handlesCrossed))
    }
    // Left-pointing handles align the popup by its top-right corner, and right-pointing ones by
    // its top-left corner, as interpreted by HandlePositionProvider.
    val alignment = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft
    // Publishes the handle kind, position, anchor and visibility as semantics. visible is false
    // while the offset is unspecified.
    val semanticsModifier = modifier.semantics(mergeDescendants = false) {
        this[SelectionHandleInfoKey] = SelectionHandleInfo(
            handle = if (isStartHandle) Handle.SelectionStart else Handle.SelectionEnd,
            position = offsetProvider.provide(),
            anchor = if (isLeft) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
            visible = offsetProvider.provide().isSpecified
        )
    }
    // Read in the caller's composition and provided again inside the popup content, so the handle
    // sees the same view configuration as the surrounding UI.
    val viewConfiguration = LocalViewConfiguration.current
    renderPressableBox(offsetProvider, alignment) {
        CompositionLocalProvider(LocalViewConfiguration provides viewConfiguration) {
            // minTouchTargetSize only sets a minimum, and its Unspecified default leaves the
            // handle at its drawn size. The visibility check is passed as a lambda rather than a
            // value, so renderBorderedBox can test the current offset each time it draws.
            renderBorderedBox(
                semanticsModifier.defaultMinSize(minTouchTargetSize.width, minTouchTargetSize.height),
                { offsetProvider.provide().isSpecified },
                isLeft
            )
        }
    }
}

/**
 * Draws the handle shape on a fixed-size Spacer, tinted with the current text selection handle
 * colour.
 */
@Composable
fun renderBorderedBox(
    modifier: Modifier,
    iconVisible: () -> Boolean,
    isLeft: Boolean
) {
    Spacer(
        modifier
            .size(HandleWidth, HandleHeight)
            .composed {
                val handleColor = LocalTextSelectionColors.current.handleColor
                // The cached block reruns only when the size or the state it reads changes, so the
                // bitmap and the tint filter are built once per size rather than on every frame.
                drawWithCache {
                    // Half the Spacer's width, so the circle drawn by createRoundedShadow spans
                    // the full handle width.
                    val radius = size.width / 2f
                    val handleImage = createRoundedShadow(this, radius)
                    val colorFilter = ColorFilter.tint(handleColor)
                    onDrawWithContent {
                        drawContent()
                        // Checked at draw time, so a handle whose offset becomes unspecified stops
                        // painting while its layout stays in place.
                        if (iconVisible()) {
                            if (isLeft) {
                                // Mirrors the image horizontally around its centre, moving the
                                // square corner from top-left to top-right so the handle points
                                // the other way.
                                scale(scaleX = -1f, scaleY = 1f) {
                                    drawImage(image = handleImage, colorFilter = colorFilter)
                                }
                            } else {
                                drawImage(image = handleImage, colorFilter = colorFilter)
                            }
                        }
                    }
                }
            }
    )
}

/**
 * Segmented progress bar; nothing is drawn for zero or one step. Segments 1 through currentStep
 * use the accent colour and later ones use 90% white. For example, step 2 of 4 colours two
 * segments accent and leaves two white.
 */
@Composable
fun renderPageIndicator(currentStep: Int, stepCount: Int) {
    Row(modifier = Modifier.padding(start = 21.dp, top = 24.dp, end = 21.dp)) {
        if (stepCount > 1) {
            for (index in 1..stepCount) {
                val color = if (index > currentStep) {
                    Color.White.copy(alpha = 0.9f)
                } else {
                    LocalAppColors.current.accent
                }
                // Equal weights give every segment the same width. Clipping a 3dp-tall bar to
                // CircleShape rounds its ends.
                Box(
                    modifier = Modifier
                        .padding(3.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .height(3.dp)
                        .clip(CircleShape)
                        .background(color, RectangleShape)
                )
            }
        }
    }
}

/**
 * Renders the handle mask into a square Alpha8 bitmap shared through HandleImageCache, and returns
 * that shared bitmap. The mask is the union of a filled circle and a square covering its top-left
 * quarter, so the shape is round except for one sharp corner. Only alpha is stored, so callers
 * colour it with a tint filter.
 */
fun createRoundedShadow(cacheDrawScope: CacheDrawScope, radius: Float): ImageBitmap {
    // The side length is twice the rounded-up radius: a radius of 12.4 rounds up to 13 and gives a
    // 26-pixel square.
    val edge = ceil(radius).toInt() * 2
    var imageBitmap = HandleImageCache.imageBitmap
    var canvas = HandleImageCache.canvas
    var drawScope = HandleImageCache.canvasDrawScope
    // Reuses the cached bitmap while it is large enough.
    if (imageBitmap == null || canvas == null || edge > imageBitmap.width || edge > imageBitmap.height) {
        // The bitmap and its canvas are replaced together, so the cached canvas always draws into
        // the cached bitmap.
        imageBitmap = ImageBitmap(edge, edge, ImageBitmapConfig.Alpha8)
        HandleImageCache.imageBitmap = imageBitmap
        canvas = Canvas(imageBitmap)
        HandleImageCache.canvas = canvas
    }
    // The draw scope is created once and reused with whichever canvas is current.
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        HandleImageCache.canvasDrawScope = drawScope
    }
    // The layout direction comes from the caller's scope. The size is the bitmap's actual size,
    // which can exceed edge when a larger cached bitmap is reused.
    drawScope.draw(
        cacheDrawScope,
        cacheDrawScope.layoutDirection,
        canvas,
        Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    ) {
        // Clearing first erases the previous mask, since the bitmap is shared and may still hold a
        // larger shape from an earlier call.
        drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
        // This square fills the circle's top-left quarter exactly, from the origin to the circle's
        // centre.
        drawRect(color = Color(0xFF000000), topLeft = Offset.Zero, size = Size(radius, radius))
        drawCircle(color = Color(0xFF000000), radius = radius, center = Offset(radius, radius))
    }
    return imageBitmap
}
