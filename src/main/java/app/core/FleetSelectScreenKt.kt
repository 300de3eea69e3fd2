package app.core

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.checkout.RideScreenContent
import app.functions.UnexpectedBranchException
import app.math.Interpolation
import app.ui.components.packFloats
import app.ui.state.StringResolver
import app.ui.util.ScreenSideEffects
import app.ui.util.SystemBarsEffect
import app.util.uuid.withClip
import fleet.FleetSelectViewModel

@Composable
fun FleetSelectScreen(
    viewModel: FleetSelectViewModel = hiltViewModel()
) {
    val navigatorState = viewModel.navigator.state().collectAsState()
    val sessionState = viewModel.session.collectAsState()
    // With initial = null the screen can compose before the flow emits. Until then currentFleet
    // stays null.
    val emptyPreferences = viewModel.flow.collectAsState(initial = null)

    val screenType = navigatorState.value

    // Only "SHARING" and "RENTAL" select a list. Any other controlFlow leaves both fleets and
    // currentFleet null.
    val fleets = if (viewModel.args.controlFlow == "SHARING") {
        sessionState.value?.fleets
    } else if (viewModel.args.controlFlow == "RENTAL") {
        sessionState.value?.rentalFleets
    } else {
        null
    }

    // The id must come from the same flow as the list above, so the current fleet is looked up
    // among the matching fleets.
    val currentFleet = if (viewModel.args.controlFlow == "SHARING") {
        emptyPreferences.value?.userFleetId
    } else if (viewModel.args.controlFlow == "RENTAL") {
        emptyPreferences.value?.rentalFleetId
    } else {
        null
    }

    FleetSelectContent(
        screenType = screenType,
        fleets = fleets,
        currentFleet = currentFleet,
        onBackButtonClick = viewModel::onBackButtonClick,
        onFleetSelect = { fleetId ->
            viewModel.onFleetSelect(fleetId)
        },
        onJoinWithCodeClick = viewModel::onJoinWithCodeClick
    )

    SystemBarsEffect(
        statusBarColor = W0.v_2.l,
        isDark = true,
        false,
        null
    )
    ScreenSideEffects()
}

@Composable
fun FleetSelectContent(
    screenType: StringResolver,
    fleets: List<*>?,
    currentFleet: Int?,
    onBackButtonClick: () -> Unit,
    onFleetSelect: (Int) -> Unit,
    onJoinWithCodeClick: () -> Unit
) {
    val color = W0.v_2.f
    Surface(
        modifier = androidx.compose.foundation.layout.d_2.c.withClip(),
        color = color
    ) {
        RideScreenContent(screenType, onBackButtonClick, fleets, currentFleet, onJoinWithCodeClick, onFleetSelect)
    }
}

// Packs two ints into one long, the first one in the high 32 bits.
fun packInts(i: Int, i2: Int): Long {
    // Masking the second int to its low 32 bits stops a negative value's sign extension from
    // filling the high half. Example: packInts(1, -1) gives 0x00000001_FFFFFFFF, not -1.
    return (i2.toLong() and 4294967295L) or (i.toLong() shl 32)
}

fun unpackInts(j: Long): Long {
    // Shifting recovers the first int, and masking then toInt() recovers the second with its sign.
    // For 0x00000001_FFFFFFFF that gives 1 and -1, passed on in the same high-then-low order.
    return packFloats((j shr 32).toInt(), (j and 4294967295L).toInt())
}

fun lerpTextStyle(start: x1.M_2, stop: x1.M_2, fraction: Float): x1.M_2 {
    val spanStyle1 = start.a
    val spanStyle2 = stop.a
    val startForeground = spanStyle1.a
    val stopForeground = spanStyle2.a
    val startIsBrush = startForeground is I1.b
    var foreground: I1.n = I1.l_2.a
    // 16L is the packed value of an unspecified color
    if (!startIsBrush && stopForeground !is I1.b) {
        val color = W0.T_2.u(fraction, startForeground.b(), stopForeground.b())
        // If the interpolated color is the unspecified value, foreground keeps its initial
        // I1.l_2.a.
        if (color != 16L) {
            foreground = I1.c_2(color)
        }
    } else if (startIsBrush && stopForeground is I1.b) {
        val brush = x1.F_2.b(fraction, (startForeground as I1.b).a, stopForeground.a) as W0.q_2?
        val alpha = Interpolation.lerp(startForeground.b, stopForeground.b, fraction)
        if (brush != null) {
            if (brush is W0.b0_2) {
                val modulated = ColorMath.modulate(brush.a, alpha)
                if (modulated != 16L) {
                    foreground = I1.c_2(modulated)
                }
            } else {
                if (brush !is W0.W_2) {
                    // Any brush that is neither W0.b0_2 nor W0.W_2 ends here with
                    // UnexpectedBranchException.
                    throw UnexpectedBranchException(0)
                }
                foreground = I1.b(brush, alpha)
            }
        }
    } else {
        foreground = x1.F_2.b(fraction, startForeground, stopForeground) as I1.n
    }

    val fontFamily = x1.F_2.b(fraction, spanStyle1.f, spanStyle2.f) as C1.j_2?
    val fontSize = x1.F_2.c(fraction, spanStyle1.b, spanStyle2.b)
    // A missing weight on either side takes the same default, so the interpolation always has two
    // ints.
    val startWeight = spanStyle1.c ?: C1.u_2.i
    val stopWeight = spanStyle2.c ?: C1.u_2.i
    // Clamping keeps the result within 1..1000 even if fraction lies outside 0..1.
    val fontWeight = C1.u_2(IntRanges.coerceIn(Interpolation.lerpInt(startWeight.a, fraction, stopWeight.a), 1, 1000))
    val fontStyle = x1.F_2.b(fraction, spanStyle1.d, spanStyle2.d) as C1.q_2?
    val fontSynthesis = x1.F_2.b(fraction, spanStyle1.e, spanStyle2.e) as C1.r_2?
    val settings = x1.F_2.b(fraction, spanStyle1.g, spanStyle2.g) as String?
    val letterSpacing = x1.F_2.c(fraction, spanStyle1.h, spanStyle2.h)
    // A missing shift counts as 0. Shifting from null to 0.5 at fraction 0.5 gives 0.25.
    val startShift = spanStyle1.i?.a ?: 0.0f
    val baselineShift = Interpolation.lerp(startShift, spanStyle2.i?.a ?: 0.0f, fraction)

    val startTransform = spanStyle1.j ?: I1.o_2.c
    val stopTransform = spanStyle2.j ?: I1.o_2.c
    val transformFirst = Interpolation.lerp(startTransform.a, stopTransform.a, fraction)
    val transformSecond = Interpolation.lerp(startTransform.b, stopTransform.b, fraction)
    val transform = I1.o_2(transformFirst, transformSecond)

    val locales = x1.F_2.b(fraction, spanStyle1.k, spanStyle2.k) as E1.b?
    val background = W0.T_2.u(fraction, spanStyle1.l, spanStyle2.l)
    val decoration = x1.F_2.b(fraction, spanStyle1.m, spanStyle2.m) as I1.j_2?

    val startShadow = spanStyle1.n ?: W0.X_2()
    val stopShadow = spanStyle2.n ?: W0.X_2()
    val shadowColor = W0.T_2.u(fraction, startShadow.a, stopShadow.a)
    val startOffset = startShadow.b
    val stopOffset = stopShadow.b
    // Offsets hold two floats, x in the high 32 bits and y in the low 32 bits
    val offsetX = Interpolation.lerp(
        Float.fromBits((startOffset shr 32).toInt()),
        Float.fromBits((stopOffset shr 32).toInt()),
        fraction
    )
    val offsetY = Interpolation.lerp(
        Float.fromBits((startOffset and 0xffffffffL).toInt()),
        Float.fromBits((stopOffset and 0xffffffffL).toInt()),
        fraction
    )
    // The low half is masked for the same reason as in packInts. A negative y such as -1f has raw
    // bits 0xBF800000, and unmasked it would become 0xFFFFFFFF_BF800000 and overwrite x.
    val shadowOffset = (offsetX.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
    val blur = Interpolation.lerp(startShadow.c, stopShadow.c, fraction)
    val shadow = W0.X_2(blur, shadowColor, shadowOffset)

    val startPlatform = spanStyle1.o
    // This is null only when both sides are null. Otherwise the start value is kept, and the
    // default is used only when start is null.
    val platform = if (startPlatform == null && spanStyle2.o == null) null else startPlatform ?: x1.x_2.a
    val drawStyle = x1.F_2.b(fraction, spanStyle1.p, spanStyle2.p) as Y0.f_2?

    val spanStyle = x1.D_2(
        foreground,
        fontSize,
        fontWeight,
        fontStyle,
        fontSynthesis,
        fontFamily,
        settings,
        letterSpacing,
        I1.a_2(baselineShift),
        transform,
        locales,
        background,
        decoration,
        shadow,
        platform,
        drawStyle
    )

    val paragraph1 = start.b
    val paragraph2 = stop.b
    val align = (x1.F_2.b(fraction, I1.i_2(paragraph1.a), I1.i_2(paragraph2.a)) as I1.i_2).a
    val direction = (x1.F_2.b(fraction, I1.k_2(paragraph1.b), I1.k_2(paragraph2.b)) as I1.k_2).a
    val lineHeight = x1.F_2.c(fraction, paragraph1.c, paragraph2.c)
    val startIndent = paragraph1.d ?: I1.p_2.c
    val stopIndent = paragraph2.d ?: I1.p_2.c
    val indentFirst = x1.F_2.c(fraction, startIndent.a, stopIndent.a)
    val indentRest = x1.F_2.c(fraction, startIndent.b, stopIndent.b)
    val indent = I1.p_2(indentFirst, indentRest)

    var paragraphPlatform: x1.w_2? = null
    var startParagraphPlatform = paragraph1.e
    val stopParagraphPlatform = paragraph2.e
    // This is resolved only when at least one side is set, with a null side taking the default.
    // When the two flags differ, a new value is built from the interpolated flag.
    if (startParagraphPlatform != null || stopParagraphPlatform != null) {
        val defaultPlatform = x1.w_2.b_4
        if (startParagraphPlatform == null) {
            startParagraphPlatform = defaultPlatform
        }
        val resolvedStopPlatform = stopParagraphPlatform ?: defaultPlatform
        val startFlag = startParagraphPlatform.a
        val stopFlag = resolvedStopPlatform.a
        if (startFlag != stopFlag) {
            x1.F_2.b(fraction, x1.j_2(), x1.j_2()) as x1.j_2
            val lerpedFlag = x1.F_2.b(fraction, startFlag, stopFlag) as Boolean
            startParagraphPlatform = x1.w_2(lerpedFlag, 0)
        }
        paragraphPlatform = startParagraphPlatform
    }

    val lineStyle = x1.F_2.b(fraction, paragraph1.f, paragraph2.f) as I1.g_2?
    val lineBreak = (x1.F_2.b(fraction, I1.e_2(paragraph1.g), I1.e_2(paragraph2.g)) as I1.e_2).a
    val hyphens = (x1.F_2.b(fraction, I1.d_2(paragraph1.h), I1.d_2(paragraph2.h)) as I1.d_2).a
    val motion = x1.F_2.b(fraction, paragraph1.i, paragraph2.i) as I1.q_2?

    val paragraphStyle = x1.t_2(align, direction, lineHeight, indent, paragraphPlatform, lineStyle, lineBreak, hyphens, motion)
    return x1.M_2(spanStyle, paragraphStyle)
}

fun applyLayoutDirection(textStyle: x1.M_2, layoutDirection: K1.k_2): x1.M_2 {
    val pushWithLayoutDirection = textStyle.a.a.c(x1.E_2.l)

    val fontSize = if (Constraints.isUnspecified(textStyle.a.b)) x1.F_2.a else textStyle.a.b
    var fontWeight = textStyle.a.c
    if (fontWeight == null) {
        fontWeight = C1.u_2.i
    }
    val fontStyle = textStyle.a.d
    val newFontStyle = C1.q_2(fontStyle?.a ?: 0)
    val fontSynthesis = textStyle.a.e
    val newFontSynthesis = C1.r_2(fontSynthesis?.a ?: 1)
    var fontFamily = textStyle.a.f
    if (fontFamily == null) {
        fontFamily = C1.j_2.a
    }
    val locale = textStyle.a.g
    val finalLocale = locale ?: ""

    val letterSpacing = if (Constraints.isUnspecified(textStyle.a.h)) x1.F_2.b else textStyle.a.h

    val baselineShift = textStyle.a.i
    val newBaselineShift = I1.a_2(baselineShift?.a ?: 0.0f)

    var offset = textStyle.a.j
    if (offset == null) {
        offset = I1.o_2.c
    }

    var textDecoration = textStyle.a.k
    if (textDecoration == null) {
        textDecoration = E1.d_2.a.getCurrent()
    }

    var background = textStyle.a.l
    // A background equal to the unspecified value 16L is replaced by x1.F_2.c.
    if (background == 16L) {
        background = x1.F_2.c
    }

    var textAlign = textStyle.a.m
    if (textAlign == null) {
        textAlign = I1.j_2.b
    }

    var padding = textStyle.a.n
    if (padding == null) {
        padding = W0.X_2.d
    }

    var shape = textStyle.a.p
    if (shape == null) {
        shape = Y0.h_2.a
    }

    val shadow = textStyle.a.o

    val spanStyle = x1.D_2(
        pushWithLayoutDirection,
        fontSize,
        fontWeight,
        newFontStyle,
        newFontSynthesis,
        fontFamily,
        finalLocale,
        letterSpacing,
        newBaselineShift,
        offset,
        textDecoration,
        background,
        textAlign,
        padding,
        shadow,
        shape
    )

    val textAlignVal = textStyle.b.a
    // Int.MIN_VALUE marks an unset alignment here, and it becomes 5.
    val alignVal = if (textAlignVal == Int.MIN_VALUE) 5 else textAlignVal

    val textDirectionVal = textStyle.b.b
    val finalDirectionVal: Int
    // This mapping depends on the ordinal order of layoutDirection. Ordinal 0 maps 3 to 4 and
    // MIN_VALUE to 1, ordinal 1 maps them to 5 and 2, and any other ordinal throws. Reordering
    // that enum changes the result.
    if (textDirectionVal == 3) {
        finalDirectionVal = when (layoutDirection.ordinal) {
            0 -> 4
            1 -> 5
            else -> throw UnexpectedBranchException(0)
        }
    } else if (textDirectionVal == Int.MIN_VALUE) {
        finalDirectionVal = when (layoutDirection.ordinal) {
            0 -> 1
            1 -> 2
            else -> throw UnexpectedBranchException(0)
        }
    } else {
        finalDirectionVal = textDirectionVal
    }

    val lineHeight = if (Constraints.isUnspecified(textStyle.b.c)) x1.u_2.a else textStyle.b.c

    val halfLineSpacing = textStyle.b.d
    val indent = if (halfLineSpacing == null) I1.p_2.c else halfLineSpacing

    val spaceBetweenVal = textStyle.b.g
    // A zero value becomes I1.e_2.b. An Int.MIN_VALUE hyphenation value below becomes 1.
    val finalSpaceBetween = if (spaceBetweenVal == 0) I1.e_2.b else spaceBetweenVal

    val hyphenationVal = textStyle.b.h
    val finalHyphenation = if (hyphenationVal == Int.MIN_VALUE) 1 else hyphenationVal

    var motion = textStyle.b.i
    if (motion == null) {
        motion = I1.q_2.c
    }

    val firstLineIndentVal = textStyle.b.e
    val rightIndentVal = textStyle.b.f

    val paragraphStyle = x1.t_2(
        alignVal,
        finalDirectionVal,
        lineHeight,
        indent,
        firstLineIndentVal,
        rightIndentVal,
        finalSpaceBetween,
        finalHyphenation,
        motion
    )

    val resolved = x1.M_2(spanStyle, paragraphStyle, textStyle.c)

    return resolved
}
