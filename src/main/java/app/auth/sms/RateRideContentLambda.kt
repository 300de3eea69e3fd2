/*
 * Emits one of two Compose screens through Compose runtime calls. Mode 0 shows a phone
 * confirmation screen: the code fields, an optional resend text and a confirm button. Mode 1 shows
 * a ride feedback screen: the amount paid, an optional invite card, five star buttons, a comment
 * field and a submit button. The two constructors store the same fields in a different order and
 * set mode, and invoke picks the screen from mode on each call. Both screens nest an outer column,
 * a box and a scrolling column. Each node is opened with startReusableNode and must be closed by a
 * matching endNode, in reverse order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.auth.sms

import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.foundation.layout.fillMaxSize
import app.compat.bridge.Scroll
import app.compat.bridge.TextUnit
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActionScope
import app.compat.bridge.PhoneConfirmationScreenKt
import app.compat.bridge.BottomScrollShadow
import app.compat.bridge.TextField
import app.compat.bridge.Row
import kotlin.Function1
import app.ui.StringResolver
import app.theme.Dimens
import outlines.LayoutOutlines
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import app.ui.language.SubmitLambda
import app.ui.language.RateRideIconLambda
import tormevan.app.ui.screens.rateride.RateRideArgs
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import app.ui.util.SystemBarsKt
import text.StringConcat
import app.theme2.BrandColors
import app.theme2.Palette
import app.theme2.ThemeProvider
import app.compat.bridge.ScreenTopBar
import app.compat.bridge.Text
import androidx.compose.ui.text.input.KeyboardType
import app.compat.bridge.PrimaryButton
import app.compat.bridge.IconButton
import app.compat.bridge.CompositionLocalProvider
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Composable content of two screens: mode 0 is the confirmation screen, mode 1 the ride feedback screen.
 * The meaning of some fields depends on the mode.
 */
class RateRideContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructor that was called: 0 for the confirmation screen, 1 for the
     * feedback screen. It decides how invoke casts input, onChange, onRatingChange and handler, so
     * a field filled by one constructor must not be read as the other mode's type.
     */
    @JvmField val mode: Int
    /**
     * Resolves each text key for both screens through SystemBarsKt.resolveString, together with
     * the composer.
     */
    @JvmField val strings: StringResolver?
    @JvmField val onDismiss: Function0<Unit>?
    @JvmField val phone: String?
    @JvmField val input: Any?
    @JvmField val onChange: Any?
    @JvmField val onRatingChange: Function<*>?
    @JvmField val handler: Any?
    @JvmField val rating: Int
    /**
     * In mode 0 this is forwarded to resendText; in mode 1 it decides whether the invite card is
     * composed.
     */
    @JvmField val showCloseButton: Boolean
    /**
     * In mode 0 this is the action handed to resendText; in mode 1 it is the submit button's
     * action.
     */
    @JvmField val onSubmit: Function0<Unit>?
    @JvmField val onConfirm: Function0<Unit>?
    @JvmField val enabled: Boolean
    /**
     * In mode 0 this is the twelfth argument of the confirm button; in mode 1 it must be true,
     * together with a non-null args.damageReportingEnabled, for the damage report button to
     * appear.
     */
    @JvmField val reportEnabled: Boolean

    /**
     * Mode 0 constructor. input is the suffix String for the info text, and onChange and handler
     * are the lists handed to smsCodeFields. onRatingChange is the Function2 for those fields, and
     * rating is the value handed to resendText.
     */
    constructor(
        strings: StringResolver?,
        onDismiss: Function0<Unit>?,
        phone: String?,
        input: String?,
        onChange: List<*>?,
        onRatingChange: Function2<Any?, Any?, Any?>?,
        handler: List<*>?,
        rating: Int,
        showCloseButton: Boolean,
        onSubmit: Function0<Unit>?,
        onConfirm: Function0<Unit>?,
        enabled: Boolean,
        reportEnabled: Boolean,
    ) {
        this.mode = 0
        this.strings = strings
        this.onDismiss = onDismiss
        this.phone = phone
        this.input = input
        this.onChange = onChange
        this.onRatingChange = onRatingChange
        this.handler = handler
        this.rating = rating
        this.showCloseButton = showCloseButton
        this.onSubmit = onSubmit
        this.onConfirm = onConfirm
        this.enabled = enabled
        this.reportEnabled = reportEnabled
    }

    /**
     * Mode 1 constructor; its parameters come in a different order. input is the RateRideArgs,
     * phone is the comment text and onChange its change callback. handler is the damage report
     * handler, and onRatingChange receives the chosen star count.
     */
    constructor(
        strings: StringResolver?,
        onDismiss: Function0<Unit>?,
        input: RateRideArgs?,
        showCloseButton: Boolean,
        phone: String?,
        onChange: Function1<*, *>?,
        rating: Int,
        onSubmit: Function0<Unit>?,
        enabled: Boolean,
        reportEnabled: Boolean,
        handler: Function1<*, *>?,
        onConfirm: Function0<Unit>?,
        onRatingChange: Function1<*, *>?,
    ) {
        this.mode = 1
        this.strings = strings
        this.onDismiss = onDismiss
        this.input = input
        this.showCloseButton = showCloseButton
        this.phone = phone
        this.onChange = onChange
        this.rating = rating
        this.onSubmit = onSubmit
        this.enabled = enabled
        this.reportEnabled = reportEnabled
        this.handler = handler
        this.onConfirm = onConfirm
        this.onRatingChange = onRatingChange
    }

    /**
     * o must be the Composer and o2 the changed bit mask as a Number. Any mode other than 0
     * renders the feedback screen.
     */
    override fun invoke(o: Any?, o2: Any?): Any? {
        return when (this.mode) {
            0 -> ConfirmationContent(o as androidx.compose.runtime.Composer, (o2 as Number).toInt())
            else -> FeedbackContent(o as androidx.compose.runtime.Composer, (o2 as Number).toInt())
        }
    }

    /**
     * Builds an outer column holding the top bar and a box. Inside the box sit a scrolling,
     * horizontally centred column and the bottom scroll shadow. The column holds the info text,
     * the SMS code fields, the resend text when rating is not negative, a weighted spacer and the
     * confirm button.
     */
    private fun ConfirmationContent(composer: androidx.compose.runtime.Composer, changed: Int): Any? {
        val unit = Unit
        val empty = androidx.compose.runtime.Composer.Empty
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return unit
            }
        }
        val modifier = androidx.compose.ui.Modifier
        val arrangement = androidx.compose.foundation.layout.Arrangement.Top
        val columnPolicy = app.compat.bridge.Column.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Start, composer, 0)
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = app.compat.bridge.ComposedModifier.materializeModifier(composer, modifier)
        val createNode = app.compat.bridge.ComposeUiNode.Constructor
        // Every node follows the same order: start node, create or reuse it, then set measure
        // policy, locals, key hash and modifier; each must be closed later by endNode().
        composerImpl.startReusableNode()
        // On first composition the node is created through ComposeUiNode.Constructor; on
        // recomposition the existing node at this slot is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = app.compat.bridge.ComposeUiNode.SetMeasurePolicy
        app.compat.bridge.Updater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = app.compat.bridge.ComposeUiNode.SetResolvedCompositionLocals
        app.compat.bridge.Updater.set(composer, columnLocals, setLocals)
        val setKeyHash = app.compat.bridge.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered one, so an
        // unchanged hash causes no node update.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            app.compat.bridge.Updater.set(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = app.compat.bridge.ComposeUiNode.SetModifier
        app.compat.bridge.Updater.set(composer, columnModifier, setModifier)
        val strings = this.strings
        // The title comes from the key "confirmation.title" and onDismiss is the top bar's action.
        ScreenTopBar.ScreenTopBar(null, SystemBarsKt.resolveString(strings, "confirmation.title", composer), onDismiss, false, null, composer, 24576, 37)

        val boxPolicy = app.compat.bridge.Box.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = app.compat.bridge.ComposedModifier.materializeModifier(composer, modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        app.compat.bridge.Updater.set(composer, boxPolicy, setMeasurePolicy)
        app.compat.bridge.Updater.set(composer, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            app.compat.bridge.Updater.set(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        app.compat.bridge.Updater.set(composer, boxModifier, setModifier)

        // rememberScrollState keeps the scroll position across recompositions, starting at 0 on
        // first composition; the same state later drives BottomScrollShadow.
        val scrollState = Scroll.rememberScrollState(0, composer, 1)
        // The content fills the screen, shrinks by the IME padding when the keyboard is open,
        // scrolls vertically and then adds navigation bar padding.
        val scrollModifier = app.compat.bridge.WindowInsetsPadding.navigationBarsPadding(Scroll.verticalScroll(androidx.compose.ui.Modifier.fillMaxSize().imePadding(), scrollState, false, 14))
        val spacing = 24f
        // The scrolling column gets 24 padding on the left and right and none at the top or
        // bottom, so every child is inset by 24.
        val contentModifier = app.compat.calls.padding(scrollModifier, spacing, 0.0f, spacing, 0.0f, 10)
        val contentPolicy = app.compat.bridge.Column.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
        val contentKeyHash = composerImpl.compoundKeyHash
        val contentLocals = composerImpl.currentCompositionLocalMap
        val contentMaterialized = app.compat.bridge.ComposedModifier.materializeModifier(composer, contentModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        app.compat.bridge.Updater.set(composer, contentPolicy, setMeasurePolicy)
        app.compat.bridge.Updater.set(composer, contentLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
            app.compat.bridge.Updater.set(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
        }
        app.compat.bridge.Updater.set(composer, contentMaterialized, setModifier)

        val infoTitle = SystemBarsKt.resolveString(strings, "confirmation.info.title", composer)
        // Groups opened with startReplaceGroup must be closed with endReplaceGroup() before the next sibling group, or slot
        // positions drift between compositions.
        composerImpl.startReplaceGroup(1749069215)
        // The three changed checks are OR-ed, so a new title, phone or suffix rebuilds the text.
        // When none of them changes, the string remembered in this group's slot is reused.
        val titleChanged = composerImpl.changed(infoTitle)
        val phone = this.phone
        val phoneChanged = titleChanged or composerImpl.changed(phone)
        // In mode 0 input holds the suffix String placed after the phone number.
        val suffix = this.input as String?
        val inputChanged = phoneChanged or composerImpl.changed(suffix)
        var infoText = composerImpl.rememberedValue()
        if (inputChanged || infoText === empty) {
            // A leading plus sign is dropped from the phone, e.g. phone "+15551234" gives "15551234"
            // between title and suffix.
            infoText = StringConcat.concat(infoTitle, phone!!.removePrefix("+"), suffix)
            composerImpl.updateRememberedValue(infoText)
        }
        val text = infoText as String?
        composerImpl.endReplaceGroup()
        val textModifier = app.compat.calls.padding(
            app.compat.bridge.Size.fillMaxWidth(modifier, 1.0f), 0.0f, 45f, 0.0f, 0.0f, 13
        )
        val textColor = Palette.textPrimary
        val fontWeight = androidx.compose.ui.text.font.FontWeight.W500
        val fontSize = TextUnit.getSp(16)
        val lineHeight = TextUnit.getSp(24)
        Text.Text(text, textModifier, textColor, fontSize, fontWeight, 0L, null, app.compat.calls.TextAlign(3), lineHeight, 0, false, 0, null, null, composer, 199728, 6, 63952)
        // In mode 0 handler holds the list passed to smsCodeFields as its third argument, next to
        // the onChange list and the Function2 stored in onRatingChange.
        val selected = this.handler as List<*>?
        PhoneConfirmationScreenKt.smsCodeFields(this.onChange as List<*>?, this.onRatingChange as Function2<Any?, Any?, Any?>?, selected, composer, 0)
        // The replace group surrounds the conditional, so the slots stay in the same shape whether
        // or not the resend text is composed.
        composerImpl.startReplaceGroup(1749102365)
        val rating = this.rating
        // A negative rating hides the resend text. For example, rating -1 skips it, while 0 or 30
        // composes resendText with that value, showCloseButton and onSubmit.
        if (rating >= 0) {
            val onSubmit = this.onSubmit
            PhoneConfirmationScreenKt.resendText(strings, rating, this.showCloseButton, onSubmit, composer, 0)
        }
        composerImpl.endReplaceGroup()
        // The weight must be above zero and is capped at Float.MAX_VALUE; the constant 1.0 passes
        // both checks unchanged.
        if (!(1.0f > 0.0)) {
            val message = LayoutOutlines.buildMessage("invalid weight ", 1.0f, "; must be greater than zero").toString()
            throw IllegalArgumentException(message)
        }
        val weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
        app.compat.bridge.Spacer.Spacer(composer, LayoutWeightElement(weight, true))
        val buttonText = SystemBarsKt.resolveString(strings, "confirmation.button", composer)
        // The confirm button spans the full width, with 24 above and 30 below.
        val buttonModifier = app.compat.calls.padding(
            app.compat.bridge.Size.fillMaxWidth(modifier, 1.0f), 0.0f, spacing, 0.0f, 30f, 5
        )
        PrimaryButton.PrimaryButton(onConfirm, buttonModifier, enabled, null, null, null, null, false, buttonText, 0.0f, false, reportEnabled, null, null, 0L, null, null, false, 0L, 0, composer, 0, 0, 0, 2092536)
        // The three endNode() calls close the content column, the box and the outer column, in that
        // reverse order.
        composerImpl.endNode()
        // The shadow is emitted inside the box after the content column has closed, and it is
        // given whether the scroll can still move forward.
        BottomScrollShadow.BottomScrollShadow(scrollState.canScrollForward, composer, 0)
        composerImpl.endNode()
        composerImpl.endNode()
        return unit
    }

    /**
     * Builds the same outer column, box and scrolling column as the confirmation screen. The
     * scrolling column has no padding of its own, so each child adds 24 on the left and right. Its
     * children come in this order: a weighted spacer, the paid title and amount, optional payment
     * info and an optional invite card. After them come the rate title, a row of five star
     * buttons, the comment field, a second weighted spacer, the submit button, and either the
     * damage report button or a bottom spacer.
     */
    private fun FeedbackContent(composer: androidx.compose.runtime.Composer, changed: Int): Any? {
        val unit = Unit
        val empty = androidx.compose.runtime.Composer.Empty
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as androidx.compose.runtime.ComposerImpl
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return unit
            }
        }
        val modifier = androidx.compose.ui.Modifier
        val arrangement = androidx.compose.foundation.layout.Arrangement.Top
        val columnPolicy = app.compat.bridge.Column.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Start, composer, 0)
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        val columnKeyHash = composerImpl.compoundKeyHash
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = app.compat.bridge.ComposedModifier.materializeModifier(composer, modifier)
        val createNode = app.compat.bridge.ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = app.compat.bridge.ComposeUiNode.SetMeasurePolicy
        app.compat.bridge.Updater.set(composer, columnPolicy, setMeasurePolicy)
        val setLocals = app.compat.bridge.ComposeUiNode.SetResolvedCompositionLocals
        app.compat.bridge.Updater.set(composer, columnLocals, setLocals)
        val setKeyHash = app.compat.bridge.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            app.compat.bridge.Updater.set(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = app.compat.bridge.ComposeUiNode.SetModifier
        app.compat.bridge.Updater.set(composer, columnModifier, setModifier)
        val strings = this.strings
        // The top bar title is resolved from the key "feecback.title", which is spelled
        // differently from the "feedback.submit" key used below.
        ScreenTopBar.ScreenTopBar(null, SystemBarsKt.resolveString(strings, "feecback.title", composer), onDismiss, false, null, composer, 0, 53)

        val boxPolicy = app.compat.bridge.Box.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val boxKeyHash = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val boxModifier = app.compat.bridge.ComposedModifier.materializeModifier(composer, modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        app.compat.bridge.Updater.set(composer, boxPolicy, setMeasurePolicy)
        app.compat.bridge.Updater.set(composer, boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            app.compat.bridge.Updater.set(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        app.compat.bridge.Updater.set(composer, boxModifier, setModifier)

        val scrollState = Scroll.rememberScrollState(0, composer, 1)
        val scrollModifier = app.compat.bridge.WindowInsetsPadding.navigationBarsPadding(Scroll.verticalScroll(androidx.compose.ui.Modifier.fillMaxSize().imePadding(), scrollState, false, 14))
        val contentPolicy = app.compat.bridge.Column.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.CenterHorizontally, composer, 48)
        val contentKeyHash = composerImpl.compoundKeyHash
        val contentLocals = composerImpl.currentCompositionLocalMap
        // Unlike the confirmation screen, the scroll modifier is used directly, without the 24
        // horizontal padding.
        val contentMaterialized = app.compat.bridge.ComposedModifier.materializeModifier(composer, scrollModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        app.compat.bridge.Updater.set(composer, contentPolicy, setMeasurePolicy)
        app.compat.bridge.Updater.set(composer, contentLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
            app.compat.bridge.Updater.set(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
        }
        app.compat.bridge.Updater.set(composer, contentMaterialized, setModifier)

        val columnScope = ColumnScopeInstance
        app.compat.bridge.Spacer.Spacer(composer, with(columnScope) { modifier.weight(1.0f) })
        val paidTitle = SystemBarsKt.resolveString(strings, "paid.info.title", composer)
        val mediumWeight = androidx.compose.ui.text.font.FontWeight.W600
        val smallSize = TextUnit.getSp(14)
        val secondaryColor = Palette.textSecondary
        val smallLineHeight = TextUnit.getSp(19)
        val fullWidth = app.compat.bridge.Size.fillMaxWidth(modifier, 1.0f)
        val spacing = 24f
        Text.Text(paidTitle, app.compat.calls.padding(fullWidth, spacing, 30f, spacing, 0.0f, 8), secondaryColor, smallSize, mediumWeight, 0L, null,
            app.compat.calls.TextAlign(3), smallLineHeight, 0, false, 0, null, null, composer, 199680, 6, 63952)
        // In mode 1 input must be a RateRideArgs; a null value fails this non-null cast.
        val args = this.input as RateRideArgs
        val totalPaid = args.totalPaid
        // A null totalPaid is shown as an empty string, so the amount line still takes its place.
        val paidText = totalPaid ?: ""
        val amountSize = TextUnit.getSp(46)
        val amountColor = Palette.textPrimary
        val amountLineHeight = TextUnit.getSp(62)
        // This Text call takes the modifier first and the text second. It draws the amount at 46
        // sp with a 62 sp line height, 10 below the title.
        Text.Text(app.compat.calls.padding(app.compat.bridge.Size.fillMaxWidth(modifier, 1.0f),
            spacing, 10f, spacing, 0.0f, 8), paidText, amountColor, app.compat.calls.TextAlign(3), amountSize, mediumWeight, 0L, amountLineHeight, composer, 806903808, 416)
        composerImpl.startReplaceGroup(-1803515551)
        val paymentInfo = args.paymentInfo
        // Payment info is composed only when it is non-null and non-empty, for example "" or null
        // skips it. Its replace group keeps the slots stable when it toggles.
        if (paymentInfo != null && paymentInfo.length != 0) {
            val infoWeight = androidx.compose.ui.text.font.FontWeight.W500
            val infoSize = TextUnit.getSp(21)
            val infoLineHeight = TextUnit.getSp(28)
            val infoModifier = app.compat.calls.padding(app.compat.bridge.Size.fillMaxWidth(modifier,
                1.0f), spacing, 0.0f, spacing, 0.0f, 10)
            val align = app.compat.calls.TextAlign(3)
            Text.Text(args.paymentInfo, infoModifier, secondaryColor, infoSize, infoWeight, 0L, null, align, infoLineHeight, 0, false, 0, null, null, composer, 199728, 6,
                63952)
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(-1803493559)
        // The invite card appears only in mode 1 with showCloseButton set. It is given onConfirm
        // as its action and strings for its text.
        if (this.showCloseButton) {
            val closeComposer = composer as androidx.compose.runtime.ComposerImpl
            closeComposer.startReplaceGroup(-1555553176)
            // BrandColors is read from ThemeProvider.ThemeLocal inside its own replace group, and
            // its primary color becomes the ripple color.
            val palette = closeComposer.consume(ThemeProvider.ThemeLocal) as BrandColors
            closeComposer.endReplaceGroup()
            val rippleColor = palette.getPrimary()
            // Every state of the ripple uses the same alpha, 0.17.
            val rippleAlpha = androidx.compose.material.ripple.RippleAlpha(0.17f, 0.17f, 0.17f, 0.17f)
            val rippleConfiguration = app.compat.calls.RippleConfiguration(rippleColor, rippleAlpha)
            // The ripple configuration is provided through LocalRippleConfiguration to the invite
            // card content only, not to the rest of the screen.
            val providedRipple = LocalRippleConfiguration.provides(rippleConfiguration)
            val onConfirm = this.onConfirm
            CompositionLocalProvider.CompositionLocalProvider(providedRipple, app.compat.calls.rememberComposableLambda(2128842867, composer, InviteFriendsCard(onConfirm, strings)), composer, 56)
        }
        composerImpl.endReplaceGroup()
        val rateTitle = SystemBarsKt.resolveString(strings, "rate.ride", composer)
        val rateSize = TextUnit.getSp(14)
        val rateLineHeight = TextUnit.getSp(19)
        Text.Text(rateTitle,
            app.compat.calls.padding(app.compat.bridge.Size.fillMaxWidth(modifier, 1.0f),
            spacing, 32f, spacing, 0.0f, 8), secondaryColor, rateSize, mediumWeight, 0L, null, app.compat.calls.TextAlign(3), rateLineHeight, 0, false, 0, null, null, composer,
            199680, 6, 63952)

        // The star row has 16 padding on top, and its children are laid out from the start and
        // aligned to the top.
        val rowModifier = app.compat.calls.padding(modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
        val rowPolicy = Row.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
        val rowKeyHash = composerImpl.compoundKeyHash
        val rowLocals = composerImpl.currentCompositionLocalMap
        val rowMaterialized = app.compat.bridge.ComposedModifier.materializeModifier(composer, rowModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(createNode)
        } else {
            composerImpl.useNode()
        }
        app.compat.bridge.Updater.set(composer, rowPolicy, setMeasurePolicy)
        app.compat.bridge.Updater.set(composer, rowLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            app.compat.bridge.Updater.set(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        app.compat.bridge.Updater.set(composer, rowMaterialized, setModifier)
        val rememberedScope = composerImpl.rememberedValue()
        // On first composition a coroutine scope tied to the composition is created and remembered
        // through the canceller wrapper. Later compositions reuse the same scope. It is shared by
        // all five star click actions.
        val scope = ((if (rememberedScope === empty) CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer)).also { composerImpl.updateRememberedValue(it) } else rememberedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
        composerImpl.startReplaceGroup(912081782)
        val rating = this.rating
        // One button per star, five stars
        for (star in 0 until 5) {
            composerImpl.startReplaceGroup(-166607197)
            val onRatingChange = this.onRatingChange as Function1<Any?, Any?>?
            val starChanged = composerImpl.changed(onRatingChange) or composerImpl.changed(star) or composerImpl.changedInstance(scope) or composerImpl.changed(scrollState)
            var onStarClick = composerImpl.rememberedValue()
            if (starChanged || onStarClick === empty) {
                onStarClick = SubmitLambda(onRatingChange, star + 1, scope, scrollState)
                composerImpl.updateRememberedValue(onStarClick)
            }
            val starAction = onStarClick as Function0<Unit>
            composerImpl.endReplaceGroup()
            // Each icon is drawn by RateRideIconLambda from its own star index and the current
            // rating.
            IconButton.IconButton(starAction, null, false, null, app.compat.calls.rememberComposableLambda(-53419272, composer, RateRideIconLambda(star, rating)), composer, 196608, 30)
        }
        composerImpl.endReplaceGroup()
        // This closes the star row node; the following children belong to the scrolling column
        // again.
        composerImpl.endNode()

        // The focus manager is read from LocalFocusManager and is the key for rebuilding the Done
        // action below.
        val focusManager = composerImpl.consume(LocalFocusManager)
        val fieldModifier = app.compat.calls.padding(app.compat.bridge.Size.fillMaxWidth(modifier,
            1.0f), spacing, spacing, spacing, 0.0f, 8)
        val placeholder = app.compat.calls.rememberComposableLambda(523235981, composer, CommentPlaceholder(strings))
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done)
        composerImpl.startReplaceGroup(-1803322364)
        val focusChanged = composerImpl.changedInstance(focusManager)
        var onDone = composerImpl.rememberedValue()
        if (focusChanged || onDone === empty) {
            // The Done action is remembered, and a new FocusRequestAction is built only when a
            // different focus manager instance is provided.
            onDone = FocusRequestAction(focusManager, 4)
            composerImpl.updateRememberedValue(onDone)
        }
        val doneAction = onDone as Function1<*, *>
        composerImpl.endReplaceGroup()
        val keyboardActions = KeyboardActions(onDone = doneAction as KeyboardActionScope.() -> Unit)
        // In mode 1 phone holds the comment text, and onChange receives each edit. The keyboard is
        // set to plain text with a Done action.
        TextField.TextField(this.phone, this.onChange as Function1<Any?, Any?>?, fieldModifier, false, null, null, placeholder, null, false, null, keyboardOptions, keyboardActions, false, 0,
            0, null, null, composer, 12582912, 384, 1036152)
        app.compat.bridge.Spacer.Spacer(composer, with(columnScope) { modifier.weight(1.0f) })
        val submitText = SystemBarsKt.resolveString(strings, "feedback.submit", composer)
        // Submit is enabled only once a star has been chosen. For example, rating 0 gives false,
        // and 1 to 5 give true.
        val canSubmit = rating > 0
        val submitModifier = app.compat.bridge.Size.fillMaxWidth(app.compat.calls.padding(modifier,
            spacing, spacing, spacing, 0.0f, 8), 1.0f)
        // The submit button's action is onSubmit. Its enabled state is canSubmit, while the
        // enabled field goes in as the twelfth argument.
        PrimaryButton.PrimaryButton(onSubmit, submitModifier, canSubmit, null, null, null, null, false, submitText, 0.0f, false, enabled, null, null, 0L, null, null,
            false, 0L, 0, composer, 0, 0, 0, 2092536)
        // The report button needs both reportEnabled and a non-null args.damageReportingEnabled.
        // Otherwise a fixed spacer of Dimens.bottomSpacing takes its place. The two branches use
        // different group keys, so switching between them replaces the slots rather than reusing
        // them.
        if (reportEnabled && args.damageReportingEnabled != null) {
            composerImpl.startReplaceGroup(-67559238)
            val reportText = SystemBarsKt.resolveString(strings, "report.damage.title", composer)
            val reportSize = TextUnit.getSp(16)
            val reportLineHeight = TextUnit.getSp(21)
            val reportModifier = app.compat.calls.padding(modifier, spacing, 6f, spacing, 0.0f, 8)
            composerImpl.startReplaceGroup(-1803289669)
            val handler = this.handler as Function1<*, *>?
            val reportChanged = composerImpl.changed(handler) or composerImpl.changed(args)
            var onReport = composerImpl.rememberedValue()
            if (reportChanged || onReport === empty) {
                onReport = DamageReportClick(handler, args)
                composerImpl.updateRememberedValue(onReport)
            }
            val reportAction = onReport as Function0<Unit>
            composerImpl.endReplaceGroup()
            PrimaryButton.PrimaryButton(reportAction, reportModifier, false, null, null, null, false, 0L, reportText, reportSize, reportLineHeight, null, 0, 0.0f, composer, 0, 3456,
                116732)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-66718177)
            app.compat.bridge.Spacer.Spacer(composer, app.compat.calls.height(modifier, Dimens.bottomSpacing.value))
            composerImpl.endReplaceGroup()
        }
        // This closes the scrolling column. The shadow is then added to the box, and the box and
        // outer column close in that order.
        composerImpl.endNode()
        BottomScrollShadow.BottomScrollShadow(scrollState.canScrollForward, composer, 0)
        composerImpl.endNode()
        composerImpl.endNode()
        return unit
    }
}
