/*
 * Lays out a ride card inside an outer box with 10 of side padding: a card column coloured from
 * the badge, holding a panel with the caller's content, a button row, dividers, optional ride
 * details and the footer, then the badge banner, with an image row as the box's other child. The
 * content and the image write their heights into two integer states, and the card gets a top
 * padding equal to how much taller the image is than the content. Callbacks and the start label
 * are cached in composer slots and rebuilt only when their inputs' flags or an empty slot call for
 * it. The gradient helpers at the end wrap R5.q_2.a layers in O5 objects, one of them merging stop
 * positions.
 */
package app.ui.payment

import java.util.Arrays

import callbacks.CallbackAdapter
import clicks.ClickAction
import components.Buttons
import components.ModifierAlpha
import components.ModifierClip
import labels.LabelContent
import positioning.PositionRecorder
import ride.RideBadge
import ride.RideComposables
import ride.RideScreenRestart
import sizing.SizeRecorder
import app.ui.StringResolver
import app.theme.AppColors

fun RideScreen(
    stringResolver: StringResolver,
    content: L0.b,
    function: Function1<Any?, Unit>,
    label: String?,
    footer: L0.b,
    onStart: ph.a_2,
    loading: Boolean,
    visible: Boolean,
    onSecondary: ph.a_2,
    badge: RideBadge?,
    enabled: Boolean,
    primaryText: String,
    onEnd: ph.a_2,
    secondaryText: String,
    tag: String,
    onTag: ph.a_2,
    composer: D0.m_2,
    changedBits: Int,
    changedBits2: Int,
) {
    val composerImpl = composer as D0.q_2
    composerImpl.X(182486453)
    var dirty: Int = changedBits
    var dirty2: Int = changedBits2
    // Each parameter has a three-bit slot in changedBits or changedBits2; when the caller left a
    // slot's low flags at zero, the value is checked here and the slot gets the higher flag (4,
    // 32, 256, and so on) if the check returns true, else the lower one (2, 16, 128, and so on).
    // The skip test and the flags forwarded to children read these slots.
    if ((changedBits and 6) == 0) {
        dirty = dirty or if (composerImpl.h(stringResolver)) 4 else 2
    }
    if ((changedBits and 48) == 0) {
        dirty = dirty or if (composerImpl.h(content)) 32 else 16
    }
    if ((changedBits and 384) == 0) {
        dirty = dirty or if (composerImpl.h(function)) 256 else 128
    }
    if ((changedBits and 3072) == 0) {
        dirty = dirty or if (composerImpl.f(label)) 2048 else 1024
    }
    if ((changedBits and 24576) == 0) {
        dirty = dirty or if (composerImpl.h(footer)) 16384 else 8192
    }
    if ((changedBits and 196608) == 0) {
        dirty = dirty or if (composerImpl.h(onStart)) 131072 else 65536
    }
    if ((changedBits and 1572864) == 0) {
        dirty = dirty or if (composerImpl.g(loading)) 1048576 else 524288
    }
    if ((changedBits and 12582912) == 0) {
        dirty = dirty or if (composerImpl.g(visible)) 8388608 else 4194304
    }
    if ((changedBits and 100663296) == 0) {
        dirty = dirty or if (composerImpl.h(onSecondary)) 67108864 else 33554432
    }
    if ((changedBits and 805306368) == 0) {
        dirty = dirty or if (composerImpl.f(badge)) 536870912 else 268435456
    }
    // The second word uses the same layout for the last six parameters, from enabled in the lowest
    // slot up to onTag at bits 16 and 17.
    if ((changedBits2 and 6) == 0) {
        dirty2 = dirty2 or if (composerImpl.g(enabled)) 4 else 2
    }
    if ((changedBits2 and 48) == 0) {
        dirty2 = dirty2 or if (composerImpl.f(primaryText)) 32 else 16
    }
    if ((changedBits2 and 384) == 0) {
        dirty2 = dirty2 or if (composerImpl.h(onEnd)) 256 else 128
    }
    if ((changedBits2 and 3072) == 0) {
        dirty2 = dirty2 or if (composerImpl.f(secondaryText)) 2048 else 1024
    }
    if ((changedBits2 and 24576) == 0) {
        dirty2 = dirty2 or if (composerImpl.f(tag)) 16384 else 8192
    }
    if ((changedBits2 and 196608) == 0) {
        dirty2 = dirty2 or if (composerImpl.h(onTag)) 131072 else 65536
    }
    // Nothing changed: skip the whole group
    if ((dirty and 0x12492493) == 306783378 && (dirty2 and 0x12493) == 74898 && composerImpl.C()) {
        // The skip test compares against the sum of every else-branch flag:
        // 2+16+128+1024+8192+65536+524288+4194304+33554432+268435456 = 306783378 for dirty and
        // 2+16+128+1024+8192+65536 = 74898 for dirty2, with bit 0 required clear. A single
        // parameter that took the higher flag therefore forces the else branch.
        composerImpl.P()
    } else {
        val modifier = P0.n.a
        val sidePadding = 10f
        val boxModifier = androidx.compose.foundation.layout.a_2.p(modifier, sidePadding, 0.0f, sidePadding, 0.0f, 10)
        val boxPolicy = h0.r_2.e(P0.b.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = P0.a_2.c(composerImpl, boxModifier)
        val nodeFactory = o1.j_2.b
        // Every layout node below repeats this sequence: Z(), then l(nodeFactory) when O is true
        // or i0() otherwise, then the measure policy, locals, key hash and materialized modifier
        // through the shared o1.j_2 setters. The key hash is written only when O is true or the
        // stored value differs. Each node is later closed by one p(true).
        composerImpl.Z()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.i0()
        val setMeasurePolicy = o1.j_2.f
        D0.d_2.b0(composerImpl, boxPolicy, setMeasurePolicy)
        val setLocals = o1.j_2.e
        D0.d_2.b0(composerImpl, boxLocals, setLocals)
        val setKeyHash = o1.j_2.g
        if (composerImpl.O || composerImpl.L() != boxKeyHash) {
            J.K_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = o1.j_2.d
        D0.d_2.b0(composerImpl, boxMaterialized, setModifier)
        composerImpl.V(-1186684867)
        var contentHeightState = composerImpl.L()
        val empty = D0.l_2.a
        if (contentHeightState == empty) {
            // Both heights start at 0 and are filled in later by the SizeRecorder and
            // PositionRecorder callbacks, so the first pass computes a difference of 0 and a zero
            // offset.
            contentHeightState = D0.d_2.P(0)
            composerImpl.f0(contentHeightState)
        }
        val contentHeight = contentHeightState as D0.b0_2
        var imageHeightState = c0.q0_2.l(-1186682979, composerImpl, false)
        if (imageHeightState == empty) {
            imageHeightState = D0.d_2.P(0)
            composerImpl.f0(imageHeightState)
        }
        val imageHeight = imageHeightState as D0.b0_2
        composerImpl.p(false)
        composerImpl.V(-1186676962)
        val imageHeightInt = imageHeight as D0.i0_2
        val imageValue: Int = imageHeightInt.f()
        val contentHeightInt = contentHeight as D0.i0_2
        val heightDiff: Int = imageValue - contentHeightInt.f()
        composerImpl.V(-1186676054)
        // Top offset from the difference of the two measured heights
        val topOffset: Float = if (heightDiff > 0) (composerImpl.k(p1.h0_2.f) as K1.b).I(heightDiff) else 0.0f
        composerImpl.p(false)
        composerImpl.p(false)
        // The card's colour argument is badge.color, or W0.v_2.f when there is no badge.
        val cardModifier = androidx.compose.foundation.a_2.b(
            Gl.a_2.f(
                androidx.compose.foundation.layout.a_2.p(
                    modifier,
                    0.0f,
                    topOffset,
                    0.0f,
                    0.0f,
                    13
                )
            ),
            if (badge != null) badge.color else W0.v_2.f,
            o0.g_2.b(36)
        )
        composerImpl.V(-1186661647)
        // 0x380 masks function's slot (128, 256, 512). Only the value 256, the true branch of its
        // check, rebuilds the CallbackAdapter; otherwise the stored adapter is reused unless the
        // slot is empty.
        val functionChanged = (dirty and 0x380) == 256
        var positionedCallback = composerImpl.L()
        if (functionChanged || positionedCallback == empty) {
            positionedCallback = CallbackAdapter(function, 12)
            composerImpl.f0(positionedCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onCardPositioned = positionedCallback as Function1<Any?, Unit>
        composerImpl.p(false)
        val cardLayoutModifier = androidx.compose.ui.layout.a_2.e(cardModifier, onCardPositioned)
        val verticalArrangement = h0.l_2.c
        val horizontalAlignment = P0.b.m
        val cardPolicy = h0.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val cardKeyHash = composerImpl.P
        val cardLocals = composerImpl.m()
        val cardMaterialized = P0.a_2.c(composerImpl, cardLayoutModifier)
        composerImpl.Z()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.i0()
        D0.d_2.b0(composerImpl, cardPolicy, setMeasurePolicy)
        D0.d_2.b0(composerImpl, cardLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != cardKeyHash) {
            J.K_2.s(cardKeyHash, composerImpl, cardKeyHash, setKeyHash)
        }
        D0.d_2.b0(composerImpl, cardMaterialized, setModifier)
        val bottomCorner = 32f
        // The clip call passes sidePadding for the first two values and bottomCorner (32) for the
        // last two, and sectionSpacing is the last padding value applied after it.
        val panelModifier = androidx.compose.foundation.a_2.b(
            ModifierClip.clip(modifier, o0.g_2.c(sidePadding, sidePadding, bottomCorner, bottomCorner)),
            W0.v_2.f,
            W0.T_2.a
        )
        val sectionSpacing = 16f
        val panelPadded = androidx.compose.foundation.layout.a_2.p(panelModifier, 0f, 0f, 0f, sectionSpacing, 7)
        val panelPolicy = h0.x_2.a(verticalArrangement, horizontalAlignment, composerImpl, 0)
        val panelKeyHash = composerImpl.P
        val panelLocals = composerImpl.m()
        val panelMaterialized = P0.a_2.c(composerImpl, panelPadded)
        composerImpl.Z()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.i0()
        D0.d_2.b0(composerImpl, panelPolicy, setMeasurePolicy)
        D0.d_2.b0(composerImpl, panelLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != panelKeyHash) {
            J.K_2.s(panelKeyHash, composerImpl, panelKeyHash, setKeyHash)
        }
        D0.d_2.b0(composerImpl, panelMaterialized, setModifier)
        composerImpl.V(376620842)
        var heightReporter = composerImpl.L()
        if (heightReporter == empty) {
            // Created once and never rebuilt; it writes into contentHeightInt, which is itself
            // stored once.
            heightReporter = SizeRecorder(contentHeightInt, 3)
            composerImpl.f0(heightReporter)
        }
        @Suppress("UNCHECKED_CAST")
        val onContentHeight = heightReporter as Function1<Any?, Unit>
        composerImpl.p(false)
        content.invoke(onContentHeight, composerImpl, (dirty and 112) or 6)
        val rowPadding = 21f
        val buttonRowModifier = androidx.compose.foundation.layout.a_2.p(
            modifier,
            rowPadding,
            sectionSpacing,
            rowPadding,
            0.0f,
            8
        )
        val rowArrangement = h0.l_2.a
        val rowAlignment = P0.b.j
        val buttonRowPolicy = h0.r0_2.b(rowArrangement, rowAlignment, composerImpl, 0)
        val buttonRowKeyHash = composerImpl.P
        val buttonRowLocals = composerImpl.m()
        val buttonRowMaterialized = P0.a_2.c(composerImpl, buttonRowModifier)
        composerImpl.Z()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.i0()
        D0.d_2.b0(composerImpl, buttonRowPolicy, setMeasurePolicy)
        D0.d_2.b0(composerImpl, buttonRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != buttonRowKeyHash) {
            J.K_2.s(buttonRowKeyHash, composerImpl, buttonRowKeyHash, setKeyHash)
        }
        D0.d_2.b0(composerImpl, buttonRowMaterialized, setModifier)
        // visible picks the first button. True shows a content button wired to onTag, sized with
        // 50f through d_2.g and labelled by LabelContent. False shows a text button wired to
        // onSecondary with the secondary colour and icon.
        if (visible) {
            composerImpl.V(-641491098)
            val buttonColors = A0.D_2.a(AppColors.primary, 0L, 0L, 0L, composerImpl, 14)
            // onTag's flags sit at bits 16 and 17 of dirty2; shifting by 15 moves them to bits 1
            // and 2, so 131072 becomes 4, before 48 is OR'd in.
            Buttons.contentButton(onTag, androidx.compose.foundation.layout.d_2.g(modifier, 50f), false, null, null,
                buttonColors, null, false, false, false, null, 0L, 0L, 0,
                L0.c_2.d(1877399663, composerImpl, LabelContent(stringResolver, 3)),
                composerImpl, ((dirty2 shr 15) and 14) or 48, 196608, 32700)
            composerImpl.p(false)
        } else {
            composerImpl.V(-639826088)
            val buttonColors = A0.D_2.a(AppColors.primary, 0L, 0L, 0L, composerImpl, 14)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(0f, 0f, 3)
            val secondaryColor = AppColors.secondary
            // onSecondary's flags at bits 25 and 26 shift down by 24 into bits 1 and 2, so
            // 67108864 becomes 4.
            Buttons.textButton(onSecondary, null, false, null, null, buttonColors, contentPadding, false, null, 50f,
                true, false, W0.v_2(secondaryColor), RideComposables.secondaryIcon, 0L, null, null, false, 0L, 0,
                composerImpl, ((dirty shr 24) and 14) or 0xc00000, 24630, 0, 2069310)
            composerImpl.p(false)
        }
        composerImpl.V(1364861412)
        val resolverChanged: Boolean = composerImpl.f(stringResolver)
        var startLabel = composerImpl.L()
        // The text for the key start.ride is resolved again only when
        // composerImpl.f(stringResolver) is true or the slot is empty, so it is not looked up on
        // every pass.
        if (resolverChanged || startLabel == empty) {
            startLabel = stringResolver.resolve("start.ride")
            composerImpl.f0(startLabel)
        }
        val startText: String = startLabel as String
        composerImpl.p(false)
        val buttonHeight = 50f
        val startModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.layout.a_2.p(
                modifier,
                sidePadding,
                0f,
                0f,
                0f,
                14
            ),
            1.0f
        )
        composerImpl.V(1364866901)
        // 0x70000 covers onStart's slot. The value 131072 marks the true branch of its check and
        // rebuilds ClickAction(27, onStart); otherwise the stored action is reused.
        val onStartChanged = (dirty and 0x70000) == 131072
        var startClick = composerImpl.L()
        if (onStartChanged || startClick == empty) {
            startClick = ClickAction(27, onStart)
            composerImpl.f0(startClick)
        }
        val onStartClick = startClick as ph.a_2
        composerImpl.p(false)
        // Shifting dirty by 12 serves two children. loading's flags at bits 19 and 20 land on 128
        // or 256 under mask 896 for the start button. footer's flags at bits 13 and 14 land on 2
        // or 4 under mask 14 for footer.invoke.
        val dirtyShifted = dirty shr 12
        Buttons.textButton(onStartClick, startModifier, false, null, null, null, null, false, startText, buttonHeight,
            false, loading, null, null, 0L, null, null, false, 0L, 0,
            composerImpl, 48, (dirtyShifted and 896) or 6, 0, 2091516)
        // Closes the button row; the divider, details and footer that follow belong to the panel.
        composerImpl.p(true)
        h0.d_2.b(composerImpl, androidx.compose.foundation.layout.d_2.g(modifier, sectionSpacing))
        val dividerWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val dividerInset = 24f
        val dividerModifier = androidx.compose.foundation.layout.a_2.p(
            dividerWidth,
            dividerInset,
            0f,
            dividerInset,
            0f,
            10
        )
        val dividerColor = AppColors.primary
        A0.v1_2.g(0f, 6, 2, dividerColor, composerImpl, dividerModifier)
        composerImpl.V(376738045)
        // Ride details and their own divider appear only when enabled is false.
        if (!enabled) {
            val dirty2Shifted = dirty2 shr 3
            // Flags move into the callee's argument slots. primaryText stays at bits 4 and 5,
            // while secondaryText and tag move down by 3 into bits 7–8 and 10–11. onEnd moves up
            // by 6, so 256 becomes 16384.
            RideDetails.render(
                null,
                primaryText,
                secondaryText,
                tag,
                onEnd,
                false,
                composerImpl,
                (dirty2Shifted and 896) or (dirty2 and 112) or (dirty2Shifted and 7168) or ((dirty2 shl 6) and 57344),
                33
            )
            val detailsDividerWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
            val detailsDivider = androidx.compose.foundation.layout.a_2.p(
                detailsDividerWidth,
                dividerInset,
                0f,
                dividerInset,
                0f,
                10
            )
            A0.v1_2.g(0f, 6, 2, dividerColor, composerImpl, detailsDivider)
        }
        composerImpl.p(false)
        footer.invoke(composerImpl, dirtyShifted and 14)
        // Closes the panel; the badge banner below is the card's last child.
        composerImpl.p(true)
        composerImpl.V(-860512873)
        if (badge != null) {
            // badge's flags at bits 28 and 29 shift down by 27 into bits 1 and 2.
            BadgeBanner.render(badge, composerImpl, (dirty shr 27) and 14)
        }
        composerImpl.p(false)
        // Closes the card; the image row that follows is its sibling inside the box.
        composerImpl.p(true)
        val imageRowModifier = androidx.compose.foundation.layout.a_2.p(
            modifier,
            rowPadding,
            0f,
            rowPadding,
            0f,
            10
        )
        val imageRowPolicy = h0.r0_2.b(rowArrangement, rowAlignment, composerImpl, 0)
        val imageRowKeyHash = composerImpl.P
        val imageRowLocals = composerImpl.m()
        val imageRowMaterialized = P0.a_2.c(composerImpl, imageRowModifier)
        composerImpl.Z()
        if (composerImpl.O) composerImpl.l(nodeFactory) else composerImpl.i0()
        D0.d_2.b0(composerImpl, imageRowPolicy, setMeasurePolicy)
        D0.d_2.b0(composerImpl, imageRowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != imageRowKeyHash) {
            J.K_2.s(imageRowKeyHash, composerImpl, imageRowKeyHash, setKeyHash)
        }
        D0.d_2.b0(composerImpl, imageRowMaterialized, setModifier)
        val rowScope = h0.v0_2.a
        // Falls back to a bundled drawable when no image is given
        val imageModel: Any = label ?: Integer.valueOf(2131231534)
        // The alpha factor stays 0 until a positive image height has been stored, then becomes 1.
        val imageModifier = ModifierAlpha.alpha(
            androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.a_2.p(rowScope.a(modifier, 1.0f, true), 0f, 0f, 12f, 2f, 3),
                1.0f,
                false
            ),
            if (imageHeightInt.f() > 0) 1.0f else 0.0f
        )
        composerImpl.V(-860494304)
        var imageHeightCallback = composerImpl.L()
        if (imageHeightCallback == empty) {
            // Writes into imageHeight, the state read for heightDiff and for the alpha factor
            // above.
            imageHeightCallback = PositionRecorder(imageHeight, 19)
            composerImpl.f0(imageHeightCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onImagePositioned = imageHeightCallback as Function1<Any?, Unit>
        composerImpl.p(false)
        val imageLayoutModifier = androidx.compose.ui.layout.a_2.e(imageModifier, onImagePositioned)
        val contentScale = m1.i_2.e
        n5.k_2.a(imageModel, imageLayoutModifier, P0.b.h, contentScale, null, composerImpl, 1769520, 1944)
        h0.d_2.b(composerImpl, rowScope.a(modifier, 1.0f, true))
        // Closes the image row and then the outer box.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    // Runs on both branches. The restart object gets every argument with the original changedBits
    // and changedBits2, not the dirty values.
    val scope = composerImpl.t()
    if (scope != null) {
        scope.d = RideScreenRestart(stringResolver, content, function, label, footer, onStart, loading, visible, onSecondary, badge, enabled, primaryText, onEnd, secondaryText, tag, onTag, changedBits, changedBits2)
    }
}

fun linearGradientLayer(source: S5.b, model: H5.a_2): O5.a_2 {
    // Uses an end value of 1.0f and parser R5.f_2.b, and passes 0 as the wrapper's second
    // argument.
    val layers = R5.q_2.a(source, model, 1.0f, R5.f_2.b, false)
    return O5.a_2(layers, 0)
}

fun sweepGradientLayer(source: S5.a_2, model: H5.a_2, useScale: Boolean): O5.b {
    // With useScale false the value is fixed at 1.0f; otherwise it comes from T5.i_2.c().
    val effectiveEndRadians: Float = if (useScale) T5.i_2.c() else 1.0f
    val layers = R5.q_2.a(source, model, effectiveEndRadians, R5.f_2.c, false)
    return O5.b(3, layers)
}

fun mergeGradientStops(source: S5.b, model: H5.a_2, pointCount: Int): O5.a_2 {
    // A fresh R5.l_2 with pointCount in field a replaces the shared R5.f_2 parsers used by the
    // other helpers.
    val parser = R5.l_2()
    parser.a = pointCount
    val layers = R5.q_2.a(source, model, 1.0f, parser, false)
    for (index in 0 until layers.size) {
        val layer = layers[index] as U5.a_2
        // Layers whose ends are null, or already have the same number of stops, are left untouched
        // even if the stop values differ.
        val from: P5.c_2? = layer.b as P5.c_2?
        val to: P5.c_2? = layer.c as P5.c_2?
        // Give both ends the same stop positions so they can be interpolated
        if (from != null && to != null && from.a.size != to.a.size) {
            // The arrays are concatenated, sorted, and then cleared of adjacent repeats in place:
            // from [0, 0.5, 1] and to [0, 1] give [0, 0, 0.5, 1, 1] and then [0, 0.5, 1].
            // lastValue starts as NaN, which equals nothing, so the first element is always kept.
            val merged = FloatArray(from.a.size + to.a.size)
            System.arraycopy(from.a, 0, merged, 0, from.a.size)
            System.arraycopy(to.a, 0, merged, from.a.size, to.a.size)
            Arrays.sort(merged)
            var writeIndex = 0
            var lastValue = Float.NaN
            for (readIndex in merged.indices) {
                if (merged[readIndex] != lastValue) {
                    merged[writeIndex++] = merged[readIndex]
                    lastValue = merged[readIndex]
                }
            }
            // writeIndex ends as the count of distinct values, so the copy keeps only the
            // deduplicated prefix.
            val trimmed: FloatArray = Arrays.copyOfRange(merged, 0, writeIndex)
            // Both ends are rebuilt through b with the same trimmed array and replace the layer in
            // place.
            layers[index] = U5.a_2(
                from.b(trimmed),
                to.b(trimmed)
            )
        }
    }
    return O5.a_2(layers, 1)
}

fun radialGradientLayer(source: S5.a_2, model: H5.a_2): O5.a_2 {
    // Uses parser R5.f_2.d and an end value of 1.0f, and passes 2 as the wrapper's second
    // argument.
    return O5.a_2(R5.q_2.a(source, model, 1.0f, R5.f_2.d, false), 2)
}

fun tiledGradientLayer(source: S5.b, model: H5.a_2): O5.a_2 {
    // This is the only helper that passes true as the last argument, and it takes its end value
    // from T5.i_2.c() unconditionally.
    val layers = R5.q_2.a(source, model, T5.i_2.c(), R5.f_2.f, true)
    return O5.a_2(layers, 3)
}
