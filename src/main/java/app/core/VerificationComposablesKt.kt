/*
 * Builds an email-verification screen in Compose and provides helpers that pack, check and clamp
 * layout constraints stored in a single Long. VerificationScreenRoute collects the view model's
 * state and remembers a focus requester, three effect blocks and three method references. It then
 * passes the current state and those callbacks to VerificationScreen, which installs a back
 * handler and hands a content lambda to ScreenFrames.frame. VerificationHeader, ChangeEmailItem
 * and ResendCodeButton each open a restart group, can skip when every parameter is reported
 * unchanged, and register a restart lambda so they can recompose on their own. The constraint
 * helpers that build new constraints go through createConstraints, which validates bounds and then
 * calls packConstraints to choose bit widths and lay out the fields.
 */
package app.core

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import arrangement.Arrangements
import arrangement.BoxPolicies
import arrangement.RowPolicies
import backhandler.BackHandlers
import callbacks.FlagRestartLambda
import callbacks.ScreenRestartLambda
import composablelambda.ComposableLambdaFactory
import constraints.ConstraintsAccess
import extensions.Alphas
import extensions.Clips
import extensions.FlowStates
import focus.FocusManager
import focus.FocusRequester
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import graphics.ColorMath
import graphics.ColorValue
import graphics.SolidFill
import app.task.ComposeGroups
import app.intercom.ui.Options
import material.ColorLocals
import material.ContentColorLocals
import material.IconButtons
import material.TextKt
import material.ThemeColors
import material.TypographyLocals
import material.TypographySet
import measure.ModifierMaterializers
import messages.MessageFormats
import modifier.Alignments
import modifier.EmptyModifier
import nodes.NodeGroups
import path.PathBuilder
import platform.KeyboardController
import platform.PlatformLocals
import references.FunctionReferenceLambda
import reflect.KFunction
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.NodeUpdater
import scaffold.ScreenFrames
import scopes.IndexedRestartLambda
import strings.StringConcat
import textalign.TextAlignment
import theme.AppColors
import theme.AppShapes
import theme.AppThemeLocals
import ui.layout.ComposeUi
import unnamed.ModifierUpdaters
import unnamed.ScreenContentLambda
import updates.ItemRestartLambda
import vector.VectorDefaults
import vector.VectorIcon
import vector.VectorIconBuilder
import verification.CodeResentEffect
import verification.ProcessingEffect
import verification.RequestFocusEffect
import verification.ResendRestartLambda
import verification.VerificationComposableSingletons
import verification.VerificationViewModel
import verification.VerificationViewState

object VerificationComposablesKt {
    /**
     * Holds the close icon after the closeIcon getter first builds it, so later reads return the
     * same VectorIcon; it is null until that first read.
     */
    @JvmField
    var cachedCloseIcon: VectorIcon? = null

    /**
     * Emits a row with two texts: one built from mail that takes the leftover width, and a tagged,
     * link-colored text that carries onChangeEmailButtonClicked. changedFlags is the caller's view
     * of which arguments changed, and it is merged with the composer's own checks below.
     */
    @JvmStatic
    fun ChangeEmailItem(
        mail: String,
        isLoading: Boolean,
        onChangeEmailButtonClicked: Function0,
        composer: Composer?,
        changedFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(1527127586)
        // Each parameter owns a three-bit slot: mail uses 2 or 4, isLoading uses 16 or 32, and the
        // callback uses 128 or 256, where the higher value means changed. Example: if only
        // isLoading flips, the result is 2 | 32 | 128 = 162, and 162 & 0x93 = 130, which is not
        // 146, so the body runs again.
        val flags = changedFlags or (if (composerImpl.changed(mail)) 4 else 2) or
                (if (composerImpl.changedBoolean(isLoading)) 32 else 16) or
                (if (composerImpl.changedInstance(onChangeEmailButtonClicked)) 256 else 128)
        // Skipping needs every slot at its unchanged value (2 + 16 + 128 = 146), the lowest bit
        // clear, and the composer allowing skips; otherwise the whole row is emitted again.
        if ((flags and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 14f, 1)
            val arrangement = Arrangements.start
            composerImpl.startReplaceableGroup(693286680)
            // The row policy uses start arrangement and vertical centering, so both texts sit
            // centered on the row's cross axis.
            val rowMeasurePolicy = RowPolicies.rowMeasurePolicy(arrangement, Alignments.centerVertically, composerImpl, 6)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeHashCode = composerImpl.compositionIndex
            val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap()
            val nodeConstructor = ComposeUi.nodeConstructor
            val modifierContent = ModifierMaterializers.materializerOf(rowModifier)
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused, so the setters below must run on both paths.
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            // The measure policy and composition locals are written on every pass. The composite
            // key hash is written only on insert, or when the remembered value differs from
            // compositionIndex.
            ComposeUtils.setNodeValue(composerImpl, rowMeasurePolicy, ComposeUi.setMeasurePolicy)
            ComposeUtils.setNodeValue(composerImpl, currentCompositionLocalMap, ComposeUi.setLocals)
            val setCompositeKeyHash = ComposeUi.setCompositeKeyHash
            if (composerImpl.inserting || !kotlin.jvm.internal.k_2.a(composerImpl.rememberedValue(), compositeHashCode)) {
                ComposeGroups.updateKey(compositeHashCode, composerImpl, compositeHashCode, setCompositeKeyHash)
            }
            // The row modifier is applied to the node before the children are emitted; the two
            // texts below become the row's content.
            ModifierUpdaters.applyMaterialized(0, modifierContent, NodeUpdater(composerImpl), composerImpl, 2058660585)
            // The first text comes from p0_2.h, with mail as the only element of its argument
            // array.
            val s1 = androidx.datastore.preferences.protobuf.p0_2.h(2132018362, arrayOf<Any>(mail), composerImpl)
            val weight = 1.0f
            // The weight must be strictly positive. With the constant 1.0f the check passes, and
            // the element takes the row width left after the unweighted link text; because fill is
            // false, the text may measure narrower than that share.
            if (!(weight > 0.0)) {
                throw IllegalArgumentException("invalid weight $weight; must be greater than zero".toString())
            }
            val element = LayoutWeightElement(1.0f, false)
            // The body color comes from the theme colors local. The style is rowTextStyle from the
            // typography local, which the link text reads as well, so both texts share one style.
            val textColor = (composerImpl.consume(ColorLocals.localColors) as ThemeColors).bodyColor()
            val typographyLocal = TypographyLocals.localTypography
            TextKt.Text(
                s1,
                element,
                textColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                (composerImpl.consume(typographyLocal) as TypographySet).rowTextStyle,
                composerImpl,
                0,
                3120,
                55288
            )
            // The link text is tagged verification_change_email_tag and takes the app link color.
            // a_2.f receives !isLoading beside the callback, so the value paired with the callback
            // is false whenever isLoading is true.
            TextKt.Text(
                androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018355),
                androidx.compose.foundation.a_2.f(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.ui.platform.a_2.a(modifier, "verification_change_email_tag"),
                        4f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    !isLoading,
                    null,
                    onChangeEmailButtonClicked,
                    6
                ),
                (composerImpl.consume(AppThemeLocals.localAppColors) as AppColors).linkColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                (composerImpl.consume(typographyLocal) as TypographySet).rowTextStyle,
                composerImpl,
                0,
                3072,
                57336
            )
            // Closes the row node and the replaceable groups opened for it. It must pair with the
            // startReplaceableGroup and startNode calls above, or the composer's group structure
            // goes out of balance.
            NodeGroups.endGroup(composerImpl, false, true, false, false)
        }
        // endRestartGroup returns a scope only when the body needs to be restartable. The stored
        // lambda calls this function again with the same arguments and the original changedFlags.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = ItemRestartLambda(mail, isLoading, onChangeEmailButtonClicked, changedFlags, 4)
        }
    }

    @JvmStatic
    fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        if (!(maxWidth >= minWidth)) {
            InlineChecks.throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
        }
        if (!(maxHeight >= minHeight)) {
            InlineChecks.throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
        }
        if (!(minWidth >= 0 && minHeight >= 0)) {
            InlineChecks.throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
        }
        return packConstraints(
            minWidth,
            maxWidth,
            minHeight,
            maxHeight
        )
    }

    @JvmStatic
    fun createMaxConstraints(maxWidth: Int, maxHeight: Int, mask: Int): Long {
        return createConstraints(
            0,
            if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
            0,
            if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
        )
    }

    @JvmStatic
    fun VerificationHeader(
        changedFlags: Int,
        composer: Composer?,
        onBackPressed: Function0,
        showBackButton: Boolean,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-558449244)
        // showBackButton occupies the first slot (2 unchanged, 4 changed) and onBackPressed the
        // second (16 or 32). Skipping requires the masked value to be 2 + 16 = 18 under mask 0x13,
        // with the low bit clear.
        val flags = (if (composerImpl.changedBoolean(showBackButton)) 4 else 2) or changedFlags or
                (if (composerImpl.changedInstance(onBackPressed)) 32 else 16)
        if ((flags and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            if (showBackButton) {
                composerImpl.startReplaceGroup(-784458445)
                val boxModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 0.0f, 8f, 7),
                    1.0f
                )
                composerImpl.startReplaceableGroup(733328855)
                // The image and the button share one box, so each is placed by its own alignment
                // inside it and they can overlap instead of sitting side by side.
                val boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false, composerImpl, 0)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeHashCode = composerImpl.compositionIndex
                val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap()
                val nodeConstructor = ComposeUi.nodeConstructor
                val modifierContent = ModifierMaterializers.materializerOf(boxModifier)
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.setNodeValue(composerImpl, boxMeasurePolicy, ComposeUi.setMeasurePolicy)
                ComposeUtils.setNodeValue(composerImpl, currentCompositionLocalMap, ComposeUi.setLocals)
                val setCompositeKeyHash = ComposeUi.setCompositeKeyHash
                if (composerImpl.inserting || !kotlin.jvm.internal.k_2.a(composerImpl.rememberedValue(), compositeHashCode)) {
                    ComposeGroups.updateKey(compositeHashCode, composerImpl, compositeHashCode, setCompositeKeyHash)
                }
                ModifierUpdaters.applyMaterialized(0, modifierContent, NodeUpdater(composerImpl), composerImpl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b.a
                // Each child gets its boxScope alignment plus a test tag, so tests can locate the
                // image and the button separately.
                val imageModifier = androidx.compose.ui.platform.a_2.a(
                    boxScope.a(modifier, Alignments.center),
                    "verification_header_image_tag"
                )
                Images.image(
                    Painters.painterResource(2131232073, composerImpl, 0),
                    androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018186),
                    imageModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composerImpl,
                    0,
                    120
                )
                // flags shr 3 and 0xe moves onBackPressed's slot (16 or 32) down to iconButton's
                // first slot (2 or 4), passing this function's change information along. Example:
                // 32 shr 3 = 4, marked changed.
                IconButtons.iconButton(
                    onBackPressed,
                    androidx.compose.ui.platform.a_2.a(
                        boxScope.a(modifier, Alignments.centerEnd),
                        "verification_header_button_tag"
                    ),
                    false,
                    VerificationComposableSingletons.headerButtonContent,
                    composerImpl,
                    flags shr 3 and 0xe or 0x6000,
                    12
                )
                // The box node is ended before the title, so the title is a sibling of the box,
                // not one of its children.
                NodeGroups.endGroup(composerImpl, false, true, false, false)
                // The title uses a different string id than the no-back-button branch. The
                // verification_title tag is the same in both branches, so tests see one tag either
                // way.
                val title = androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018357)
                val titleModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.ui.platform.a_2.a(modifier, "verification_title"),
                    0.0f,
                    4f,
                    1
                )
                val titleStyle = (composerImpl.consume(TypographyLocals.localTypography) as TypographySet).titleTextStyle
                TextKt.Text(
                    title,
                    titleModifier,
                    (composerImpl.consume(ColorLocals.localColors) as ThemeColors).titleColor(),
                    0L,
                    null,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composerImpl,
                    48,
                    0,
                    65016
                )
                // end(false) closes the replace group opened for this branch; the else branch
                // closes its own group the same way.
                composerImpl.end(false)
            } else {
                // Without the back row, only the title is emitted, with the same modifier, color,
                // alignment and style as the other branch.
                composerImpl.startReplaceGroup(-783141782)
                val title = androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018358)
                val titleModifier = androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.ui.platform.a_2.a(modifier, "verification_title"),
                    0.0f,
                    4f,
                    1
                )
                val titleStyle = (composerImpl.consume(TypographyLocals.localTypography) as TypographySet).titleTextStyle
                TextKt.Text(
                    title,
                    titleModifier,
                    (composerImpl.consume(ColorLocals.localColors) as ThemeColors).titleColor(),
                    0L,
                    null,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    titleStyle,
                    composerImpl,
                    48,
                    0,
                    65016
                )
                composerImpl.end(false)
            }
        }
        // The restart lambda receives showBackButton before onBackPressed, which is the reverse of
        // this function's own parameter order.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = FlagRestartLambda(showBackButton, onBackPressed, changedFlags, 7)
        }
    }

    @JvmStatic
    fun ResendCodeButton(
        isLoading: Boolean,
        isResending: Boolean,
        onResendButtonClicked: Function0,
        composer: Composer?,
        changedFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1688373171)
        // The slots are isLoading 2/4, isResending 16/32 and the callback 128/256; skipping uses
        // the same 146 test under mask 0x93 as ChangeEmailItem.
        val flags = changedFlags or (if (composerImpl.changedBoolean(isLoading)) 4 else 2) or
                (if (composerImpl.changedBoolean(isResending)) 32 else 16) or
                (if (composerImpl.changedInstance(onResendButtonClicked)) 256 else 128)
        if ((flags and 0x93) == 146 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            val taggedModifier = androidx.compose.ui.platform.a_2.a(modifier, "verification_resend_code_button_tag")
            val spacing = 12f
            val paddedModifier = androidx.compose.foundation.layout.a_2.p(taggedModifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            val borderColor = (composerImpl.consume(AppThemeLocals.localAppColors) as AppColors).borderColor
            val shape = AppShapes.buttonShape
            // The border is applied first, then a clip with the same buttonShape, then a_2.f with
            // !isLoading && !isResending. Example: isLoading false and isResending true give false
            // beside the callback.
            val buttonModifier = androidx.compose.foundation.a_2.f(
                Clips.clip(Borders.border(paddedModifier, 1f, borderColor, shape), shape),
                !isLoading && !isResending,
                null,
                onResendButtonClicked,
                6
            )
            val alignment = Alignments.center
            composerImpl.startReplaceableGroup(733328855)
            val boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(alignment, false, composerImpl, 6)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeHashCode = composerImpl.compositionIndex
            val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap()
            val nodeConstructor = ComposeUi.nodeConstructor
            val modifierContent = ModifierMaterializers.materializerOf(buttonModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.setNodeValue(composerImpl, boxMeasurePolicy, ComposeUi.setMeasurePolicy)
            ComposeUtils.setNodeValue(composerImpl, currentCompositionLocalMap, ComposeUi.setLocals)
            val setCompositeKeyHash = ComposeUi.setCompositeKeyHash
            if (composerImpl.inserting || !kotlin.jvm.internal.k_2.a(composerImpl.rememberedValue(), compositeHashCode)) {
                ComposeGroups.updateKey(compositeHashCode, composerImpl, compositeHashCode, setCompositeKeyHash)
            }
            ModifierUpdaters.applyMaterialized(0, modifierContent, NodeUpdater(composerImpl), composerImpl, 2058660585)
            // Label alpha: dimmed while loading, hidden while the resend progress is shown
            val textAlpha: Float
            // isLoading is tested first, so loading takes precedence when both flags are true and
            // the label stays at 0.38 instead of dropping to 0.
            if (isLoading) {
                composerImpl.startReplaceGroup(-194233598)
                val contentColor = (composerImpl.consume(ContentColorLocals.localContentColor) as ColorValue).value
                if ((composerImpl.consume(ColorLocals.localColors) as ThemeColors).isLight()) {
                    ColorMath.luminance(contentColor)
                } else {
                    ColorMath.luminance(contentColor)
                }
                composerImpl.end(false)
                textAlpha = 0.38f
            } else if (isResending) {
                composerImpl.startReplaceGroup(-194161771)
                composerImpl.end(false)
                textAlpha = 0.0f
            } else {
                composerImpl.startReplaceGroup(-194129562)
                val contentColor = (composerImpl.consume(ContentColorLocals.localContentColor) as ColorValue).value
                // Alpha is full when the content color's luminance is on the side matching the
                // theme, and 0.87 otherwise. Example: a light theme with luminance 0.9 gives 1.0f,
                // a light theme with 0.1 gives 0.87f, and a dark theme reverses the comparison.
                textAlpha = if (if ((composerImpl.consume(ColorLocals.localColors) as ThemeColors).isLight()) {
                        ColorMath.luminance(contentColor) > 0.5
                    } else {
                        ColorMath.luminance(contentColor) < 0.5
                    }
                ) 1.0f else 0.87f
                composerImpl.end(false)
            }
            val label = androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, 2132018363)
            val buttonStyle = (composerImpl.consume(TypographyLocals.localTypography) as TypographySet).buttonTextStyle
            val textColor = (composerImpl.consume(ColorLocals.localColors) as ThemeColors).titleColor()
            TextKt.Text(
                label,
                Alphas.alpha(androidx.compose.foundation.layout.a_2.m(spacing, 4f, modifier), textAlpha),
                textColor,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                buttonStyle,
                composerImpl,
                0,
                0,
                65528
            )
            // The progress content goes through a_2.f driven by isResending. flags shr 3 and 0xe
            // moves isResending's slot (16 or 32) into that call's first slot (2 or 4).
            androidx.compose.animation.a_2.f(
                isResending,
                null,
                null,
                null,
                null,
                VerificationComposableSingletons.resendProgressContent,
                composerImpl,
                flags shr 3 and 0xe or 0x30000,
                30
            )
            // Closes the box node; the label and the progress content are its only two children.
            NodeGroups.endGroup(composerImpl, false, true, false, false)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = ResendRestartLambda(isLoading, isResending, onResendButtonClicked, changedFlags, 0)
        }
    }

    @JvmStatic
    fun VerificationScreen(
        state: VerificationViewState,
        options: Options,
        onBack: Function0,
        onChangeEmailButtonClicked: Function0,
        onResendButtonClicked: Function0,
        focusRequester: FocusRequester?,
        composer: Composer?,
        changedFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-1521090816)
        val flags = changedFlags or (if (composerImpl.changed(state)) 4 else 2) or
                (if (composerImpl.changedInstance(options)) 32 else 16) or
                (if (composerImpl.changedInstance(onBack)) 256 else 128) or
                (if (composerImpl.changedInstance(onChangeEmailButtonClicked)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onResendButtonClicked)) 16384 else 8192)
        // Mask 0x12493 covers the low bit plus the unchanged bit of six slots, and 74898 = 2 + 16
        // + 128 + 1024 + 8192 + 65536, meaning all six are unchanged. The 65536 bit for
        // focusRequester can only come from changedFlags, so without it from the caller this
        // function never skips.
        if ((0x12493 and flags) == 74898 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // flags shr 3 and 0x70 moves onBack's slot (128 or 256) to backHandler's second slot
            // (16 or 32). Example: 256 shr 3 = 32, marked changed.
            BackHandlers.backHandler(false, onBack, composerImpl, flags shr 3 and 0x70, 1)
            ScreenFrames.frame(
                ComposableLambdaFactory.rememberComposableLambda(
                    1381742551,
                    composerImpl,
                    ScreenContentLambda(
                        state,
                        onBack,
                        onChangeEmailButtonClicked,
                        onResendButtonClicked,
                        options,
                        focusRequester,
                        1
                    )
                ),
                composerImpl,
                6
            )
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = ScreenRestartLambda(
                state,
                options,
                onBack,
                onChangeEmailButtonClicked,
                onResendButtonClicked,
                focusRequester,
                changedFlags
            )
        }
    }

    @JvmStatic
    fun VerificationScreenRoute(
        verificationViewModel: VerificationViewModel,
        composer: Composer?,
        changedFlags: Int,
    ) {
        val composerImpl = composer as ComposerImpl
        composerImpl.startRestartGroup(-662325773)
        // Only the view model slot is checked (2 unchanged, 4 changed), so skipping needs that
        // slot at 2 with the low bit clear.
        if ((((if (composerImpl.changedInstance(verificationViewModel)) 4 else 2) or changedFlags) and 3) == 2 &&
            composerImpl.skipping
        ) {
            composerImpl.skipToGroupEnd()
        } else {
            // state.value is read several times below, and each read returns the state object's
            // current VerificationViewState.
            val state = FlowStates.collectAsState(verificationViewModel.state, null, composerImpl, 0, 1)
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            val focusManager = composerImpl.consume(PlatformLocals.localFocusManager) as FocusManager
            composerImpl.startReplaceGroup(1187184766)
            val remembered = composerImpl.rememberedValue()
            val empty = ComposerEmpty.EMPTY
            // On first composition the slot holds ComposerEmpty.EMPTY, and only then is a
            // requester taken from a_2.a. Later passes reuse the stored object, so
            // VerificationScreen always receives the same requester.
            val focusRequester = (if (remembered === empty) {
                org.bouncycastle.jcajce.provider.asymmetric.a_2.a(composerImpl)
            } else {
                remembered
            }) as FocusRequester
            composerImpl.end(false)
            val keyboardController = composerImpl.consume(PlatformLocals.localKeyboardController) as KeyboardController
            val isLoading = (state.value as VerificationViewState).isProcessing
            composerImpl.startReplaceGroup(1187189317)
            // The non-short-circuit or runs all three changed calls on every pass, which keeps the
            // composer's slot reads in a fixed order. The block is rebuilt when any input changed
            // or nothing is stored yet.
            val z = composerImpl.changed(state) or composerImpl.changedInstance(focusManager) or
                    composerImpl.changed(keyboardController)
            var processingEffect = composerImpl.rememberedValue()
            if (z || processingEffect === empty) {
                processingEffect = ProcessingEffect(focusManager, keyboardController, state, null)
                composerImpl.updateRememberedValue(processingEffect)
            }
            val processingBlock = processingEffect as Function2
            composerImpl.end(false)
            // The processing block is handed to ComposeUtils.effect together with isProcessing.
            ComposeUtils.effect(
                composerImpl,
                isLoading,
                processingBlock
            )
            // RequestFocusEffect captures the focus requester, keyboard controller, view model and
            // state, and is paired with shouldRequestFocus the same way the processing block is
            // paired with isProcessing.
            val shouldRequestFocus = (state.value as VerificationViewState).shouldRequestFocus
            composerImpl.startReplaceGroup(1187194894)
            val z2 = composerImpl.changed(state) or composerImpl.changed(keyboardController) or
                    composerImpl.changedInstance(verificationViewModel)
            var obj2 = composerImpl.rememberedValue()
            if (z2 || obj2 === empty) {
                val focusEffect = RequestFocusEffect(focusRequester, keyboardController, verificationViewModel, state, null)
                composerImpl.updateRememberedValue(focusEffect)
                obj2 = focusEffect
            }
            val focusBlock = obj2 as Function2
            composerImpl.end(false)
            ComposeUtils.effect(
                composerImpl,
                shouldRequestFocus,
                focusBlock
            )
            // CodeResentEffect needs the Android Context read from the locals above, plus the view
            // model and state, and is paired with codeResent.
            val codeResent = (state.value as VerificationViewState).codeResent
            composerImpl.startReplaceGroup(1187201841)
            val z3 = composerImpl.changed(state) or composerImpl.changedInstance(context) or
                    composerImpl.changedInstance(verificationViewModel)
            var obj3 = composerImpl.rememberedValue()
            if (z3 || obj3 === empty) {
                obj3 = CodeResentEffect(context, verificationViewModel, state, null)
                composerImpl.updateRememberedValue(obj3)
            }
            val resentBlock = obj3 as Function2
            composerImpl.end(false)
            ComposeUtils.effect(
                composerImpl,
                codeResent,
                resentBlock
            )
            // This one snapshot of the state is what VerificationScreen receives; it is read after
            // the three effect inputs.
            val value = state.value as VerificationViewState
            composerImpl.startReplaceGroup(1187213042)
            // Each method reference is rebuilt only when the view model instance changes. Across
            // ordinary recompositions the same objects are therefore passed, and
            // VerificationScreen's changedInstance checks report them as unchanged.
            val backChanged = composerImpl.changedInstance(verificationViewModel)
            var backReference = composerImpl.rememberedValue()
            if (backChanged || backReference === empty) {
                // The reference is bound to this view model's onBack; onBack()V is the JVM
                // descriptor of a method with no arguments and a void result.
                val reference = FunctionReferenceLambda(
                    0,
                    verificationViewModel,
                    VerificationViewModel::class.java,
                    "onBack",
                    "onBack()V",
                    0,
                    15
                )
                composerImpl.updateRememberedValue(reference)
                backReference = reference
            }
            val onBack = backReference as KFunction
            composerImpl.end(false)
            composerImpl.startReplaceGroup(1187214598)
            val changeEmailChanged = composerImpl.changedInstance(verificationViewModel)
            var changeEmailReference = composerImpl.rememberedValue()
            if (changeEmailChanged || changeEmailReference === empty) {
                // Same caching as the back reference, bound to onChangeEmailButtonClicked and
                // rebuilt only for a new view model.
                val reference = FunctionReferenceLambda(
                    0,
                    verificationViewModel,
                    VerificationViewModel::class.java,
                    "onChangeEmailButtonClicked",
                    "onChangeEmailButtonClicked()V",
                    0,
                    16
                )
                composerImpl.updateRememberedValue(reference)
                changeEmailReference = reference
            }
            val onChangeEmailButtonClicked = changeEmailReference as KFunction
            composerImpl.end(false)
            composerImpl.startReplaceGroup(1187216726)
            val resendChanged = composerImpl.changedInstance(verificationViewModel)
            var resendReference = composerImpl.rememberedValue()
            if (resendChanged || resendReference === empty) {
                // Same caching again, bound to resendCode, which becomes the screen's resend
                // callback.
                val reference = FunctionReferenceLambda(
                    0,
                    verificationViewModel,
                    VerificationViewModel::class.java,
                    "resendCode",
                    "resendCode()V",
                    0,
                    17
                )
                composerImpl.updateRememberedValue(reference)
                resendReference = reference
            }
            val onResendButtonClicked = resendReference as KFunction
            composerImpl.end(false)
            // 196672 passed as changedFlags contains the 0x10000 bit that VerificationScreen's
            // skip test needs for focusRequester; the requester comes from a remembered slot and
            // stays the same object.
            VerificationScreen(
                value,
                verificationViewModel.options,
                onBack as Function0,
                onChangeEmailButtonClicked as Function0,
                onResendButtonClicked as Function0,
                focusRequester,
                composerImpl,
                196672
            )
        }
        // The restart lambda re-invokes this route with the same view model and the original
        // changedFlags.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope = IndexedRestartLambda(changedFlags, 22, verificationViewModel)
        }
    }

    @JvmStatic
    fun bitMaskForMaxSize(i: Int): Int {
        return if (i < 8191) {
            262142
        } else if (i < 32767) {
            65534
        } else if (i < 65535) {
            32766
        } else if (i < 262143) {
            8190
        } else {
            throw IllegalArgumentException(StringConcat.surround(i, "Can't represent a size of ", " in Constraints"))
        }
    }

    @JvmStatic
    fun bitsNeededForSize(i: Int): Int {
        return if (i < 8191) {
            13
        } else if (i < 32767) {
            15
        } else if (i < 65535) {
            16
        } else if (i < 262143) {
            18
        } else {
            255
        }
    }

    @JvmStatic
    fun constrain(l: Long, l1: Long): Long {
        return Sizes.pack(
            UnitConverter.constrainInt(
                (l1 shr 32).toInt(),
                ConstraintsAccess.minWidth(l),
                ConstraintsAccess.maxWidth(l)
            ),
            UnitConverter.constrainInt(
                (l1 and 0xffffffffL).toInt(),
                ConstraintsAccess.minHeight(l),
                ConstraintsAccess.maxHeight(l)
            )
        )
    }

    @JvmStatic
    fun constrainConstraints(l: Long, l1: Long): Long {
        return createConstraints(
            UnitConverter.constrainInt(
                ConstraintsAccess.minWidth(l1),
                ConstraintsAccess.minWidth(l),
                ConstraintsAccess.maxWidth(l)
            ),
            UnitConverter.constrainInt(
                ConstraintsAccess.maxWidth(l1),
                ConstraintsAccess.minWidth(l),
                ConstraintsAccess.maxWidth(l)
            ),
            UnitConverter.constrainInt(
                ConstraintsAccess.minHeight(l1),
                ConstraintsAccess.minHeight(l),
                ConstraintsAccess.maxHeight(l)
            ),
            UnitConverter.constrainInt(
                ConstraintsAccess.maxHeight(l1),
                ConstraintsAccess.minHeight(l),
                ConstraintsAccess.maxHeight(l)
            )
        )
    }

    @JvmStatic
    fun constrainHeight(i: Int, l: Long): Int {
        return UnitConverter.constrainInt(i, ConstraintsAccess.minHeight(l), ConstraintsAccess.maxHeight(l))
    }

    @JvmStatic
    fun constrainWidth(i: Int, l: Long): Int {
        return UnitConverter.constrainInt(i, ConstraintsAccess.minWidth(l), ConstraintsAccess.maxWidth(l))
    }

    // Packs the four bounds and a two-bit size class into a single long
    @JvmStatic
    fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
        // The size that sets each bit count is the bounded max, or the min when the max is
        // Int.MAX_VALUE, since an unbounded max is stored as 0. Example: minWidth 100, maxWidth
        // 200, minHeight 0, maxHeight Int.MAX_VALUE gives width 200 and height 0, each needing 13
        // bits; 26 ≤ 31, so packing proceeds.
        val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
        val bitsNeededForHeight = bitsNeededForSize(heightValue)
        val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
        val bitsNeededForWidth = bitsNeededForSize(widthValue)
        // Width bits plus height bits must fit in 31, so 13 + 18 and 15 + 16 are accepted while 16
        // + 16 = 32 throws.
        if (bitsNeededForHeight + bitsNeededForWidth > 31) {
            throw IllegalArgumentException(
                MessageFormats.joinTwo(
                    "Can't represent a width of ",
                    " and height of ",
                    " in Constraints",
                    widthValue,
                    heightValue
                )
            )
        }
        // Int.MAX_VALUE + 1 overflows to a negative value, which encodes as 0 (unbounded)
        val maxWidthPlusOne = maxWidth + 1
        // (x shr 31).inv() is all ones for non-negative x and zero for negative x, so the AND
        // keeps maxWidth + 1 or yields 0. Example: maxWidth 200 encodes as 201.
        val encodedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
        val maxHeightPlusOne = maxHeight + 1
        val encodedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
        // focus records the width's bit count as a value from 0 to 3: 13 maps to 0, 15 to 1, 16 to
        // 2 and 18 to 3. The height fields' positions follow from it.
        var focus = 0
        if (bitsNeededForWidth != 13) {
            if (bitsNeededForWidth != 18) {
                if (bitsNeededForWidth != 15) {
                    if (bitsNeededForWidth == 16) {
                        focus = 2
                    }
                } else {
                    focus = 1
                }
            } else {
                focus = 3
            }
        }
        // heightOffset is the width's bit count minus 13: focus 0, 1, 2 and 3 give 0, 2, 3 and 5.
        val heightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
        // focus takes bits 0–1, minWidth starts at bit 2, minHeight at bit 15 + heightOffset,
        // maxWidth at bit 33 and maxHeight at bit 46 + heightOffset. Example from above: (201 shl
        // 33) or (100 shl 2), with both height fields 0.
        return (encodedMaxWidth.toLong() shl 33) or
                (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (heightOffset + 15)) or
                (encodedMaxHeight.toLong() shl (heightOffset + 46))
    }

    @JvmStatic
    val closeIcon: VectorIcon
        get() {
            // Returns the cached icon when present. Otherwise it builds the icon, stores it in
            // cachedCloseIcon and returns it, so later reads get that instance.
            val imageVector = cachedCloseIcon
            if (imageVector != null) {
                return imageVector
            }
            // The icon is named Filled.Close, with width, height and viewport all 24 and a solid
            // black fill.
            val builder =
                VectorIconBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = VectorDefaults.defaultFillType
            val fill = SolidFill(ColorValue.BLACK)
            val pathBuilder = PathBuilder()
            // Twelve points trace two diagonal bars crossing at (12, 12), one from near (5, 5) to
            // (19, 19) and one from near (19, 5) to (5, 19), and close() joins the last point to
            // the first.
            pathBuilder.moveTo(19.0f, 6.41f)
            pathBuilder.lineTo(17.59f, 5.0f)
            pathBuilder.lineTo(12.0f, 10.59f)
            pathBuilder.lineTo(6.41f, 5.0f)
            pathBuilder.lineTo(5.0f, 6.41f)
            pathBuilder.lineTo(10.59f, 12.0f)
            pathBuilder.lineTo(5.0f, 17.59f)
            pathBuilder.lineTo(6.41f, 19.0f)
            pathBuilder.lineTo(12.0f, 13.41f)
            pathBuilder.lineTo(17.59f, 19.0f)
            pathBuilder.lineTo(19.0f, 17.59f)
            pathBuilder.lineTo(13.41f, 12.0f)
            pathBuilder.close()
            VectorIconBuilder.addPath(builder, pathBuilder.nodes, fill)
            val built = builder.build()
            cachedCloseIcon = built
            return built
        }

    @JvmStatic
    fun containsSize(l: Long, l1: Long): Boolean {
        val minWidth = ConstraintsAccess.minWidth(l)
        val maxWidth = ConstraintsAccess.maxWidth(l)
        val width = (l1 shr 32).toInt()
        if (minWidth <= width && width <= maxWidth) {
            val minHeight = ConstraintsAccess.minHeight(l)
            val maxHeight = ConstraintsAccess.maxHeight(l)
            val height = (l1 and 0xffffffffL).toInt()
            if (minHeight <= height && height <= maxHeight) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun offset(horizontal: Int, vertical: Int, l: Long): Long {
        var minWidth = ConstraintsAccess.minWidth(l) + horizontal
        // maxHeight starts at 0, so a bounded height max that goes negative after the shift stays
        // 0, matching the clamp in the width branch.
        var maxHeight = 0
        if (minWidth < 0) {
            minWidth = 0
        }
        var maxWidth = ConstraintsAccess.maxWidth(l)
        if (maxWidth != Int.MAX_VALUE) {
            maxWidth += horizontal
            if (maxWidth < 0) {
                maxWidth = 0
            }
        }
        var minHeight = ConstraintsAccess.minHeight(l) + vertical
        if (minHeight < 0) {
            minHeight = 0
        }
        var currentMaxHeight = ConstraintsAccess.maxHeight(l)
        if (currentMaxHeight != Int.MAX_VALUE) {
            currentMaxHeight += vertical
            if (currentMaxHeight >= 0) {
                maxHeight = currentMaxHeight
            }
        } else {
            maxHeight = currentMaxHeight
        }
        // Both bounds of a dimension move by the same amount and both are floored at 0, so each
        // min stays at or below its max when the result is rechecked.
        return createConstraints(
            minWidth,
            maxWidth,
            minHeight,
            maxHeight
        )
    }

    @JvmStatic
    fun offsetDefault(horizontal: Int, vertical: Int, mask: Int, l: Long): Long {
        return offset(
            if ((mask and 1) != 0) 0 else horizontal,
            if ((mask and 2) != 0) 0 else vertical,
            l
        )
    }
}
