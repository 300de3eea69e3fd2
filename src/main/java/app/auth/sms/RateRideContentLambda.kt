package app.auth.sms

import A0.D2_2
import A0.E2_2
import A0.v1_2
import N7.g6_2
import N7.l7_2
import androidx.compose.foundation.layout.LayoutWeightElement
import buttons.CloseButtonContent
import callbacks.ArgsCallback
import components.ConfirmationItemsKt
import controls.ScrollIndicatorKt
import controls.TextFieldsKt
import h0.r0_2
import kotlin.jvm.functions.Function1
import localization.StringResolver
import app.navigation.NavigationDimens
import outlines.LayoutOutlines
import p0.e0_2
import p0.f0_2
import p1.h0_2
import placeholders.PlaceholderContent
import rating.StarClickHandler
import rating.StarIcon
import tormevan.app.ui.screens.rateride.RateRideArgs
import scopes.ScopeOutlines
import strings.StringResources
import text.StringConcat
import app.theme2.BrandColors
import app.theme2.Palette
import app.theme2.ThemeProvider
import toolbar.TopBarKt
import typography.AutoSizeTextKt
import widgets.Buttons
import app.ui.components.SubscriptionText

/**
 * Composable content of two screens: mode 0 is the confirmation screen, mode 1 the ride feedback screen.
 * The meaning of some fields depends on the mode.
 */
class RateRideContentLambda : ph.d_2 {
    /**
     * Selects which screen invoke draws; 0 is set only by the first constructor and 1 only by the
     * second.
     */
    @JvmField val mode: Int
    @JvmField val strings: StringResolver?
    @JvmField val onDismiss: ph.a_2?
    @JvmField val phone: String?
    @JvmField val input: Any?
    @JvmField val onChange: Any?
    @JvmField val onRatingChange: Zg.c_2?
    @JvmField val handler: Any?
    @JvmField val rating: Int
    @JvmField val showCloseButton: Boolean
    @JvmField val onSubmit: ph.a_2?
    @JvmField val onConfirm: ph.a_2?
    @JvmField val enabled: Boolean
    @JvmField val reportEnabled: Boolean

    constructor(
        strings: StringResolver?,
        onDismiss: ph.a_2?,
        phone: String?,
        input: String?,
        onChange: List<*>?,
        onRatingChange: ph.d_2?,
        handler: List<*>?,
        rating: Int,
        showCloseButton: Boolean,
        onSubmit: ph.a_2?,
        onConfirm: ph.a_2?,
        enabled: Boolean,
        reportEnabled: Boolean,
    ) {
        this.mode = 0
        this.strings = strings
        this.onDismiss = onDismiss
        this.phone = phone
        // In mode 0 this holds the phone suffix string appended to the info text; in mode 1 it
        // holds RateRideArgs, and FeedbackContent casts it without a null check.
        this.input = input
        // Mode 0 stores the item list for ItemList here; mode 1 stores the text-change callback
        // for InputField.
        this.onChange = onChange
        this.onRatingChange = onRatingChange
        // Mode 0 stores the selected items list; mode 1 stores the damage-report callback wrapped
        // by ArgsCallback.
        this.handler = handler
        // In mode 0 a negative rating hides SelectedItemRow; in mode 1 it is the star count shown
        // and submit requires it to be above 0.
        this.rating = rating
        this.showCloseButton = showCloseButton
        this.onSubmit = onSubmit
        this.onConfirm = onConfirm
        this.enabled = enabled
        this.reportEnabled = reportEnabled
    }

    constructor(
        strings: StringResolver?,
        onDismiss: ph.a_2?,
        input: RateRideArgs?,
        showCloseButton: Boolean,
        phone: String?,
        onChange: Function1<*, *>?,
        rating: Int,
        onSubmit: ph.a_2?,
        enabled: Boolean,
        reportEnabled: Boolean,
        handler: Function1<*, *>?,
        onConfirm: ph.a_2?,
        onRatingChange: Function1<*, *>?,
    ) {
        // Field meanings follow mode 1 here: input must be RateRideArgs or the cast in
        // FeedbackContent throws.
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

    override fun invoke(o: Any?, o2: Any?): Any? {
        return when (this.mode) {
            // Any mode other than 0 falls through to the feedback screen.
            0 -> ConfirmationContent(o as D0.m_2, (o2 as Number).toInt())
            else -> FeedbackContent(o as D0.m_2, (o2 as Number).toInt())
        }
    }

    private fun ConfirmationContent(composer: D0.m_2, changed: Int): Any? {
        val unit = Zg.z_2.a
        val empty = D0.l_2.a
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as D0.q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return unit
            }
        }
        val modifier = P0.n.a
        val arrangement = h0.l_2.c
        val columnPolicy = h0.x_2.a(arrangement, P0.b.m, composer, 0)
        val composerImpl = composer as D0.q_2
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = P0.a_2.c(composer, modifier)
        val createNode = o1.j_2.b
        // Every node follows the same order: start node, create or reuse it, then set measure
        // policy, locals, key hash and modifier; each must be closed later by p(true).
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = o1.j_2.f
        D0.d_2.b0(composer, columnPolicy, setMeasurePolicy)
        val setLocals = o1.j_2.e
        D0.d_2.b0(composer, columnLocals, setLocals)
        val setKeyHash = o1.j_2.g
        // The key hash is written only on first insertion or when the stored one differs, so
        // recomposition does not rewrite it needlessly.
        if (composerImpl.O || composerImpl.L() != columnKeyHash) {
            LayoutOutlines.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = o1.j_2.d
        D0.d_2.b0(composer, columnModifier, setModifier)
        val strings = this.strings
        TopBarKt.TopBar(null, StringResources.resolveString(strings, "confirmation.title", composer), onDismiss, false, null, composer, 24576, 37)

        val boxPolicy = h0.r_2.e(P0.b.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = P0.a_2.c(composer, modifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.i0()
        }
        D0.d_2.b0(composer, boxPolicy, setMeasurePolicy)
        D0.d_2.b0(composer, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != boxKeyHash) {
            LayoutOutlines.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        D0.d_2.b0(composer, boxModifier, setModifier)

        val scrollState = g6_2.e(0, composer, 1)
        val scrollModifier = h0.d_2.l(g6_2.f(h0.d_2.j(androidx.compose.foundation.layout.d_2.c), scrollState, false, 14))
        val spacing = 24f
        // Applies 24 on left and right only; the mask 10 marks top and bottom as defaults, left at
        // 0.
        val contentModifier = androidx.compose.foundation.layout.a_2.p(scrollModifier, spacing, 0.0f, spacing, 0.0f, 10)
        val contentPolicy = h0.x_2.a(arrangement, P0.b.n, composer, 48)
        val contentKeyHash = composerImpl.P
        val contentLocals = composerImpl.m()
        val contentMaterialized = P0.a_2.c(composer, contentModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.i0()
        }
        D0.d_2.b0(composer, contentPolicy, setMeasurePolicy)
        D0.d_2.b0(composer, contentLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != contentKeyHash) {
            LayoutOutlines.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
        }
        D0.d_2.b0(composer, contentMaterialized, setModifier)

        val infoTitle = StringResources.resolveString(strings, "confirmation.info.title", composer)
        // Groups opened with V must be closed with p(false) before the next sibling group, or slot
        // positions drift between compositions.
        composerImpl.V(1749069215)
        val titleChanged = composerImpl.f(infoTitle)
        val phone = this.phone
        val phoneChanged = titleChanged or composerImpl.f(phone)
        val suffix = this.input as String?
        val inputChanged = phoneChanged or composerImpl.f(suffix)
        var infoText = composerImpl.L()
        // The concatenated text is cached and rebuilt only when title, phone or suffix changes, or
        // on first composition when the slot still holds the empty marker.
        if (inputChanged || infoText === empty) {
            // The phone is prefixed with a plus sign, e.g. phone "15551234" gives "+15551234"
            // between title and suffix.
            infoText = StringConcat.concat(infoTitle, yh.o_2.K(phone, "+"), suffix)
            composerImpl.f0(infoText)
        }
        val text = infoText as String?
        composerImpl.p(false)
        val textModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0.0f, 45f, 0.0f, 0.0f, 13
        )
        val textColor = BrandColors.textPrimary
        val fontWeight = C1.u_2.e
        val fontSize = l7_2.e(16)
        val lineHeight = l7_2.e(24)
        SubscriptionText.Text(text, textModifier, textColor, fontSize, fontWeight, 0L, null, I1.i_2(3), lineHeight, 0, false, 0, null, null, composer, 199728, 6, 63952)
        val selected = this.handler as List<*>?
        ConfirmationItemsKt.ItemList(this.onChange as List<*>?, this.onRatingChange as ph.d_2?, selected, composer, 0)
        composerImpl.V(1749102365)
        val rating = this.rating
        // A rating of 0 still shows the selected row; only negative values hide it.
        if (rating >= 0) {
            val onSubmit = this.onSubmit
            ConfirmationItemsKt.SelectedItemRow(strings, rating, this.showCloseButton, onSubmit, composer, 0)
        }
        composerImpl.p(false)
        // The weight is a constant 1.0, so this check and the clamp below never change the result;
        // the spacer takes all leftover height and pushes the button to the bottom.
        if (!(1.0f > 0.0)) {
            val message = LayoutOutlines.buildMessage("invalid weight ", 1.0f, "; must be greater than zero").toString()
            throw IllegalArgumentException(message)
        }
        val weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
        h0.d_2.b(composer, LayoutWeightElement(weight, true))
        val buttonText = StringResources.resolveString(strings, "confirmation.button", composer)
        val buttonModifier = androidx.compose.foundation.layout.a_2.p(
            androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0.0f, spacing, 0.0f, 30f, 5
        )
        // onConfirm and enabled control the button; reportEnabled is passed as the other flag, so
        // the two mode-dependent booleans are not interchangeable.
        Buttons.PrimaryButton(onConfirm, buttonModifier, enabled, null, null, null, null, false, buttonText, 0.0f, false, reportEnabled, null, null, 0L, null, null, false, 0L, 0, composer, 0, 0, 0, 2092536)
        // The three p(true) calls close the content column, the box and the outer column, in that
        // reverse order.
        composerImpl.p(true)
        // The indicator is drawn after the content column closes so it sits inside the box, above
        // the scrolling content.
        ScrollIndicatorKt.ScrollIndicator(scrollState.c(), composer, 0)
        composerImpl.p(true)
        composerImpl.p(true)
        return unit
    }

    private fun FeedbackContent(composer: D0.m_2, changed: Int): Any? {
        val unit = Zg.z_2.a
        val empty = D0.l_2.a
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2) {
            val composerImpl = composer as D0.q_2
            if (composerImpl.C()) {
                composerImpl.P()
                return unit
            }
        }
        val modifier = P0.n.a
        val arrangement = h0.l_2.c
        val columnPolicy = h0.x_2.a(arrangement, P0.b.m, composer, 0)
        val composerImpl = composer as D0.q_2
        val columnKeyHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnModifier = P0.a_2.c(composer, modifier)
        val createNode = o1.j_2.b
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.i0()
        }
        val setMeasurePolicy = o1.j_2.f
        D0.d_2.b0(composer, columnPolicy, setMeasurePolicy)
        val setLocals = o1.j_2.e
        D0.d_2.b0(composer, columnLocals, setLocals)
        val setKeyHash = o1.j_2.g
        if (composerImpl.O || composerImpl.L() != columnKeyHash) {
            LayoutOutlines.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = o1.j_2.d
        D0.d_2.b0(composer, columnModifier, setModifier)
        val strings = this.strings
        // The key "feecback.title" is looked up as spelled; it must match the resource key
        // exactly.
        TopBarKt.TopBar(null, StringResources.resolveString(strings, "feecback.title", composer), onDismiss, false, null, composer, 0, 53)

        val boxPolicy = h0.r_2.e(P0.b.a, false)
        val boxKeyHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = P0.a_2.c(composer, modifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.i0()
        }
        D0.d_2.b0(composer, boxPolicy, setMeasurePolicy)
        D0.d_2.b0(composer, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != boxKeyHash) {
            LayoutOutlines.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        D0.d_2.b0(composer, boxModifier, setModifier)

        val scrollState = g6_2.e(0, composer, 1)
        val scrollModifier = h0.d_2.l(g6_2.f(h0.d_2.j(androidx.compose.foundation.layout.d_2.c), scrollState, false, 14))
        val contentPolicy = h0.x_2.a(arrangement, P0.b.n, composer, 48)
        val contentKeyHash = composerImpl.P
        val contentLocals = composerImpl.m()
        // Unlike the confirmation screen, no horizontal padding is applied here; each child adds
        // its own 24 side padding.
        val contentMaterialized = P0.a_2.c(composer, scrollModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.i0()
        }
        D0.d_2.b0(composer, contentPolicy, setMeasurePolicy)
        D0.d_2.b0(composer, contentLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != contentKeyHash) {
            LayoutOutlines.updateCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
        }
        D0.d_2.b0(composer, contentMaterialized, setModifier)

        val columnScope = h0.A_2.a
        h0.d_2.b(composer, columnScope.b(modifier, 1.0f))
        val paidTitle = StringResources.resolveString(strings, "paid.info.title", composer)
        val mediumWeight = C1.u_2.f
        val smallSize = l7_2.e(14)
        val secondaryColor = BrandColors.textSecondary
        val smallLineHeight = l7_2.e(19)
        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
        val spacing = 24f
        SubscriptionText.Text(paidTitle, androidx.compose.foundation.layout.a_2.p(fullWidth, spacing, 30f, spacing, 0.0f, 8), secondaryColor, smallSize, mediumWeight, 0L, null,
            I1.i_2(3), smallLineHeight, 0, false, 0, null, null, composer, 199680, 6, 63952)
        val args = this.input as RateRideArgs
        val totalPaid = args.totalPaid
        // A null total paid shows as empty text rather than hiding the amount.
        val paidText = totalPaid ?: ""
        val amountSize = l7_2.e(46)
        val amountColor = BrandColors.textPrimary
        val amountLineHeight = l7_2.e(62)
        AutoSizeTextKt.AutoSizeText(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
            spacing, 10f, spacing, 0.0f, 8), paidText, amountColor, I1.i_2(3), amountSize, mediumWeight, 0L, amountLineHeight, composer, 806903808, 416)
        composerImpl.V(-1803515551)
        val paymentInfo = args.paymentInfo
        // Payment info is shown only when non-null and non-empty; an empty string draws nothing.
        if (paymentInfo != null && paymentInfo.length != 0) {
            val infoWeight = C1.u_2.e
            val infoSize = l7_2.e(21)
            val infoLineHeight = l7_2.e(28)
            val infoModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier,
                1.0f), spacing, 0.0f, spacing, 0.0f, 10)
            val align = I1.i_2(3)
            SubscriptionText.Text(args.paymentInfo, infoModifier, secondaryColor, infoSize, infoWeight, 0L, null, align, infoLineHeight, 0, false, 0, null, null, composer, 199728, 6,
                63952)
        }
        composerImpl.p(false)
        composerImpl.V(-1803493559)
        if (this.showCloseButton) {
            val closeComposer = composer as D0.q_2
            closeComposer.V(-1555553176)
            val palette = closeComposer.k(ThemeProvider.localPalette) as Palette
            closeComposer.p(false)
            val rippleColor = palette.rippleColor()
            // The same alpha 0.17 is used for all four ripple states, so pressed, focused, dragged
            // and hovered look alike.
            val rippleAlpha = z0.i_2(0.17f, 0.17f, 0.17f, 0.17f)
            val rippleConfiguration = D2_2(rippleColor, rippleAlpha)
            val providedRipple = E2_2.b.a(rippleConfiguration)
            val onConfirm = this.onConfirm
            D0.d_2.a(providedRipple, L0.c_2.d(2128842867, composer, CloseButtonContent(5, onConfirm, strings)), composer, 56)
        }
        composerImpl.p(false)
        val rateTitle = StringResources.resolveString(strings, "rate.ride", composer)
        val rateSize = l7_2.e(14)
        val rateLineHeight = l7_2.e(19)
        SubscriptionText.Text(rateTitle,
            androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
            spacing, 32f, spacing, 0.0f, 8), secondaryColor, rateSize, mediumWeight, 0L, null, I1.i_2(3), rateLineHeight, 0, false, 0, null, null, composer,
            199680, 6, 63952)

        val rowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 16f, 0.0f, 0.0f, 13)
        val rowPolicy = r0_2.b(h0.l_2.a, P0.b.j, composer, 0)
        val rowKeyHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = P0.a_2.c(composer, rowModifier)
        composerImpl.Z()
        if (composerImpl.O) {
            composerImpl.l(createNode)
        } else {
            composerImpl.i0()
        }
        D0.d_2.b0(composer, rowPolicy, setMeasurePolicy)
        D0.d_2.b0(composer, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
            LayoutOutlines.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        D0.d_2.b0(composer, rowMaterialized, setModifier)
        val rememberedScope = composerImpl.L()
        // The coroutine scope is remembered once per composition position and reused, so star
        // clicks launch in a scope tied to this composition.
        val scope = ((if (rememberedScope === empty) ScopeOutlines.rememberCompositionScope(D0.d_2.C(composer), composerImpl) else rememberedScope) as D0.z_2).a
        composerImpl.V(912081782)
        val rating = this.rating
        // One button per star, five stars
        for (star in 0 until 5) {
            composerImpl.V(-166607197)
            val onRatingChange = this.onRatingChange as Function1<*, *>?
            val starChanged = composerImpl.f(onRatingChange) or composerImpl.d(star) or composerImpl.h(scope) or composerImpl.f(scrollState)
            var onStarClick = composerImpl.L()
            if (starChanged || onStarClick === empty) {
                onStarClick = StarClickHandler(onRatingChange, star, scope, scrollState)
                composerImpl.f0(onStarClick)
            }
            val starAction = onStarClick as ph.a_2
            composerImpl.p(false)
            // Star buttons are not keyed by index; their identity relies on the loop running
            // exactly five times every composition.
            v1_2.h(starAction, null, false, null, L0.c_2.d(-53419272, composer, StarIcon(star, rating)), composer, 196608, 30)
        }
        composerImpl.p(false)
        composerImpl.p(true)

        val focusManager = composerImpl.k(h0_2.g) as U0.g_2
        val fieldModifier = androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(modifier,
            1.0f), spacing, spacing, spacing, 0.0f, 8)
        val placeholder = L0.c_2.d(523235981, composer, PlaceholderContent(3, strings))
        val keyboardOptions = f0_2(0, null, 1, 7, null, 115)
        composerImpl.V(-1803322364)
        val focusChanged = composerImpl.h(focusManager)
        var onDone = composerImpl.L()
        // The Done handler is cached per focus manager so keyboard actions keep a stable instance.
        if (focusChanged || onDone === empty) {
            onDone = FocusManagerCallback(focusManager, 4)
            composerImpl.f0(onDone)
        }
        val doneAction = onDone as Function1<*, *>
        composerImpl.p(false)
        val keyboardActions = e0_2(doneAction, null, null, 62)
        TextFieldsKt.InputField(this.phone, this.onChange as Function1<*, *>?, fieldModifier, false, null, null, placeholder, null, false, null, keyboardOptions, keyboardActions, false, 0,
            0, null, null, composer, 12582912, 384, 1036152)
        h0.d_2.b(composer, columnScope.b(modifier, 1.0f))
        val submitText = StringResources.resolveString(strings, "feedback.submit", composer)
        // Submit stays disabled until at least one star is chosen (rating 1 to 5).
        val canSubmit = rating > 0
        val submitModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.p(modifier,
            spacing, spacing, spacing, 0.0f, 8), 1.0f)
        Buttons.PrimaryButton(onSubmit, submitModifier, canSubmit, null, null, null, null, false, submitText, 0.0f, false, enabled, null, null, 0L, null, null,
            false, 0L, 0, composer, 0, 0, 0, 2092536)
        // The damage link needs both the flag and a non-null damageReportingEnabled in args;
        // otherwise a bottom spacer of navigation height is drawn instead.
        if (reportEnabled && args.damageReportingEnabled != null) {
            // Both branches open distinct group keys so switching between link and spacer replaces
            // the slots instead of reusing them.
            composerImpl.V(-67559238)
            val reportText = StringResources.resolveString(strings, "report.damage.title", composer)
            val reportSize = l7_2.e(16)
            val reportLineHeight = l7_2.e(21)
            val reportModifier = androidx.compose.foundation.layout.a_2.p(modifier, spacing, 6f, spacing, 0.0f, 8)
            composerImpl.V(-1803289669)
            val handler = this.handler as Function1<*, *>?
            val reportChanged = composerImpl.f(handler) or composerImpl.f(args)
            var onReport = composerImpl.L()
            if (reportChanged || onReport === empty) {
                onReport = ArgsCallback(7, handler, args)
                composerImpl.f0(onReport)
            }
            val reportAction = onReport as ph.a_2
            composerImpl.p(false)
            Buttons.LinkButton(reportAction, reportModifier, false, null, null, null, false, 0L, reportText, reportSize, reportLineHeight, null, 0, 0.0f, composer, 0, 3456,
                116732)
            composerImpl.p(false)
        } else {
            composerImpl.V(-66718177)
            h0.d_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, NavigationDimens.bottomSpacing))
            composerImpl.p(false)
        }
        composerImpl.p(true)
        ScrollIndicatorKt.ScrollIndicator(scrollState.c(), composer, 0)
        composerImpl.p(true)
        composerImpl.p(true)
        return unit
    }
}
