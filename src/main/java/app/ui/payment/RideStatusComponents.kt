/*
 * Draws a full-width status strip whose background, leading icon or emoji and label are chosen
 * from the VerificationState subtype, with a once-per-second countdown for reservation and
 * verification-wait states. Plays a Lottie composition a set number of times by animating a
 * remembered animatable and drawing each frame through a LottieDrawable onto a Compose canvas.
 * Also builds the countdown labels from resolver strings. RideStatusCard reports its measured
 * height through onValueChange. LottieAnimationWithIterations passes progress as a lambda, so
 * LottieAnimationContent reads it only when drawing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("RideStatusComponents")
package app.ui.payment

import android.graphics.Matrix
import android.os.SystemClock
import android.provider.Settings
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.map.LimitFree
import app.map.LimitHidden
import app.map.NightMode
import app.map.Reservation
import app.map.UserLimitState
import app.map.UserLimitedState
import app.map.VerificationState
import app.theme.LocalAppColors
import app.theme2.Palette
import app.ui.StringResolver
import formatting.formatWaitTime as formatDuration
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieAnimatable
import kotlinx.coroutines.delay

private const val ZERO = 0

@Composable
fun RideStatusCard(
    resolver: StringResolver,
    state: VerificationState,
    onClick: () -> Unit,
    onValueChange: (Int) -> Unit
) {
    // onSizeChanged comes before navigationBarsPadding and padding, so the height it reports is in
    // pixels and includes the navigation-bar inset and the inner padding. It fires on the first
    // layout and on every later size change.
    Row(
        modifier = Modifier
            .onSizeChanged { onValueChange(it.height) }
            .fillMaxWidth()
            .background(
                when (state) {
                    is Reservation -> LocalAppColors.current.mint
                    // LimitHidden is matched by equality with its INSTANCE, not by type. Every
                    // state no branch matches, NightMode and LimitFree included, gets lemon.
                    LimitHidden.INSTANCE -> LocalAppColors.current.ivory
                    is UserLimitedState, is UserLimitState -> Palette.peach
                    else -> Palette.lemon
                }
            )
            .navigationBarsPadding()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(start = 24.dp, top = 2.dp, end = 24.dp, bottom = 8.dp)
            .heightIn(min = 26.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Icon tint and text are white on every background.
        val textColor = Color.White
        // Only Reservation and LimitHidden get a drawable icon. Every other state goes to the
        // emoji branch below.
        val iconRes = when (state) {
            is Reservation -> 2131231122
            LimitHidden.INSTANCE -> 2131231121
            else -> null
        }
        if (iconRes != null) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 10.dp),
                tint = textColor
            )
        } else {
            // Only NightMode and LimitFree get a text glyph here. Every other state shows no
            // leading glyph.
            val emoji = if (state is NightMode || state == LimitFree.INSTANCE) "\ud83d\ude34" else null
            if (emoji != null) {
                Text(
                    text = emoji,
                    modifier = Modifier.padding(end = 10.dp),
                    color = textColor,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Remembered without keys, so the value survives state changes. It is written only when
        // the text block below is recomputed for a countdown state, or by the effect.
        val secondsLeft = remember { mutableIntStateOf(0) }
        // Recomputed only when resolver or state changes. The block writes secondsLeft as a side
        // effect, so a new countdown state restarts the timer from freshly computed remaining
        // time.
        val text = remember(resolver, state) {
            mutableStateOf(
                when (state) {
                    is Reservation -> {
                        // Remaining time counted from the moment the state was created
                        var remaining = 0L
                        // Example: total 90 s, created at 30000 ms, now 55500 ms, gives left =
                        // 90000 − 25500 = 64500 ms. A total of zero, or an overdue time that makes
                        // left negative, leaves 0.
                        val total = state.secondsLeftWhenCreated
                        if (total != 0) {
                            val left = total * 1000 - (SystemClock.elapsedRealtime() - state.createdElapsedRealtime)
                            if (left >= 0L) {
                                remaining = left
                            }
                        }
                        // Integer division truncates, so 64500 ms becomes 64 seconds.
                        val seconds = (remaining / 1000).toInt()
                        secondsLeft.intValue = seconds
                        formatReservationHeader(resolver, seconds)
                    }
                    LimitHidden.INSTANCE -> resolver.get("add.balance.to.ride")
                    is UserLimitedState -> resolver.get("start.document.verification.title")
                    is UserLimitState -> {
                        // Same calculation as the Reservation branch. A remaining time of 0 makes
                        // formatVerificationStatus show the "soon" text instead of a duration.
                        var remaining = 0L
                        val total = state.secondsLeftWhenCreated
                        if (total != 0) {
                            val left = total * 1000 - (SystemClock.elapsedRealtime() - state.createdElapsedRealtime)
                            if (left >= 0L) {
                                remaining = left
                            }
                        }
                        val seconds = (remaining / 1000).toInt()
                        secondsLeft.intValue = seconds
                        formatVerificationStatus(resolver, seconds)
                    }
                    is NightMode -> state.text
                    else -> resolver.get("currently.not.operating")
                }
            )
        }
        // The label reads text.value, so assignments from the effect update it without recomputing
        // the remembered block.
        Text(
            text = text.value,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp
        )
        // Counts the remaining seconds down and refreshes the label
        LaunchedEffect(secondsLeft.value, state) {
            // The effect is keyed on secondsLeft.value, so each decrement restarts it: wait one
            // second, decrement, restart, until the value reaches 0. For example, 3 goes to 2,
            // then 1, then 0, and the effect stops.
            val seconds = secondsLeft.intValue
            if (seconds > 0) {
                // If state changes during the wait, this run is cancelled and a new one starts
                // with the current seconds.
                delay(1000L)
                val next = seconds - 1
                secondsLeft.intValue = next
                // Only the two countdown states rewrite the label. For other states the text stays
                // as it is.
                when (state) {
                    is Reservation -> text.value = formatReservationHeader(resolver, next)
                    is UserLimitState -> text.value = formatVerificationStatus(resolver, next)
                    else -> Unit
                }
            }
        }
    }
}

@Composable
fun LottieAnimationWithIterations(
    composition: LottieComposition?,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
    dynamicProperties: LottieDynamicProperties? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // Zero or negative iterations throw IllegalArgumentException during composition.
    require(iterations > ZERO) { "Iterations must be a positive number ($iterations)." }
    val speed = 1f
    require(speed.isFinite()) { "Speed must be a finite number. It is $speed." }

    // Remembered, so progress carries over across recompositions.
    val animatable = rememberLottieAnimatable()
    var wasPlaying by remember { mutableStateOf(true) }
    val context = LocalContext.current
    // Follows the system animator duration scale
    val animationSpeed = speed / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1f)
    // Example: with an animator duration scale of 2, animationSpeed is 0.5. A change in
    // composition, speed or iterations restarts animate from the current progress, not from the
    // start.
    LaunchedEffect(composition, true, null, animationSpeed, iterations) {
        wasPlaying = true
        animatable.animate(
            composition,
            iterations = iterations,
            speed = animationSpeed,
            initialProgress = animatable.progress
        )
    }

    // Progress is read inside the Canvas draw block, so frame changes redraw the canvas rather
    // than recomposing this function.
    LottieAnimationContent(
        composition = composition,
        progress = { animatable.progress },
        modifier = modifier,
        dynamicProperties = dynamicProperties,
        contentScale = contentScale
    )
}

@Composable
fun LottieAnimationContent(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier,
    dynamicProperties: LottieDynamicProperties?,
    contentScale: ContentScale,
) {
    // Both objects are created once and reused for every frame.
    val drawable = remember { LottieDrawable() }
    val matrix = remember { Matrix() }
    // A null or zero-duration composition gives an empty Box that keeps the caller's modifier, and
    // nothing is drawn.
    if (composition == null || composition.duration == 0f) {
        Box(modifier = modifier)
        return
    }
    val bounds = composition.bounds
    Canvas(modifier.then(LottieAnimationSizeElement(bounds.width(), bounds.height()))) {
        drawIntoCanvas { canvas ->
            val scale = contentScale.computeScaleFactor(
                Size(bounds.width().toFloat(), bounds.height().toFloat()),
                size
            )
            // Reset first so scales do not build up across frames. Example: Fit with 200×100
            // bounds on a 400×400 canvas gives min(2, 4) = 2 on both axes. Only scale is applied,
            // so content is anchored top-left.
            matrix.reset()
            matrix.preScale(scale.scaleX, scale.scaleY)
            drawable.setComposition(composition)
            // The lambda is called on each draw, so the frame shown follows the animatable.
            drawable.progress = progress()
            drawable.draw(canvas.nativeCanvas, matrix)
        }
    }
}

fun formatReservationHeader(resolver: StringResolver, seconds: Int): String {
    // The resolver string is used as the format pattern, with the formatted duration as its single
    // argument, in the default locale.
    return String.format(resolver.get("header.reservation.title"), formatDuration(seconds))
}

fun formatVerificationStatus(resolver: StringResolver, seconds: Int): String {
    // Both branches start with the resolver's verification title followed by ": ". At 0 seconds
    // the "soon" text takes the place of a duration.
    return if (seconds == ZERO) {
        "${resolver.get("profile.verification.title")}: ${resolver.get("profile.verification.soon")}"
    } else {
        "${resolver.get("profile.verification.title")}: ${formatDuration(seconds)}"
    }
}
