/*
 * Renders one of two composable bodies chosen by an integer variant that each secondary
 * constructor fixes, while the untyped fields subject, current and selection are cast back to the
 * types that constructor stored. Variant 0 lays out a loyalty level card: it caches booleans for
 * whether the level is active and finished, colours shadow, background and title from them, then
 * emits detail rows followed by either a progress bar or an action button. Variant 1 compares the
 * converted maximum constraint against size, writes the result into the supplied state, and places
 * the day list content in a weighted box under provided selection colours. Both bodies open a
 * group or layout node, fill it and close it in reverse order, so every V or Z call must keep its
 * matching p call on the same path.
 */
package unnamed

import A0.D2_2
import A0.E2_2
import D0.V_2
import D0.e0_2
import D0.p0_2
import D0.u0_2
import J.K_2
import N7.Z5_2
import N7.l7_2
import P7.w4_2
import P7.x4_2
import Zg.z_2
import androidx.compose.foundation.layout.LayoutWeightElement
import h0.r0_2
import h0.t0_2
import h0.w_2
import h0.x_2
import h0.y_2
import m1.H_2
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.loyalty.LoyaltyLevel
import tormevan.rider.data.subscription.Subscription

/**
 * Composable content with two variants: 0 draws a loyalty level card,
 * 1 draws the subscription days list and reports whether the available height is compact.
 */
class LoyaltyLevelContent private constructor(
    val variant: Int,
    val subject: Any?,
    val size: Float,
    val translations: Lk.a_2,
    val current: Any?,
    val selection: Any?,
    val onSelect: Function1<*, *>
) : ph.e_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds variant 1: compactState goes into subject, subscription into current and days into
     * selection, and invoke casts them back in its else branch.
     */
    constructor(
        compactState: e0_2<Boolean>,
        size: Float,
        translations: Lk.a_2,
        subscription: Subscription?,
        days: List<*>,
        onSelect: Function1<*, *>
    ) : this(1, compactState, size, translations, subscription, days, onSelect)

    /**
     * Builds variant 0: level goes into subject, activeLevel into current and selectedLevelId into
     * selection; branch 0 of invoke casts them back to exactly these types, so this placement must
     * stay in step with that branch.
     */
    constructor(
        level: LoyaltyLevel,
        activeLevel: ActiveLevel?,
        size: Float,
        translations: Lk.a_2,
        selectedLevelId: Int?,
        onSelect: Function1<*, *>
    ) : this(0, level, size, translations, activeLevel, selectedLevelId, onSelect)

    /**
     * Dispatches on variant and returns z_2.a in every case; scope is read only by variant 1,
     * where it must be the constraints scope, and variant 0 ignores it.
     */
    override fun invoke(scope: Any?, rawComposer: Any?, flags: Any?): Any? {
        // Only 0 selects the card; any other value runs the day list body.
        when (variant) {
            0 -> {
                val composer = rawComposer as D0.q_2
                // When the bits of flags under 0x11 equal 16 and composer.C() holds, composer.P()
                // skips the card; flags 16 masks to 16 and may skip, while flags 17 masks to 17
                // and always redraws.
                if (((flags as Number).toInt() and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val level = subject as LoyaltyLevel
                    val levelId = level.id
                    // Opens the group holding the cached isActive value, closed by the
                    // composer.p(false) after it.
                    composer.V(-1756943348)
                    val activeLevel = current as ActiveLevel?
                    val activeChanged = composer.f(activeLevel)
                    // The cached flag is recomputed when the active level or the level id changed,
                    // or when the slot still holds the empty marker D0.l_2.a on first composition.
                    val activeInvalid = composer.d(levelId) or activeChanged
                    var isActiveValue = composer.L()
                    val empty: V_2 = D0.l_2.a
                    val id = level.id
                    if (activeInvalid || isActiveValue === empty) {
                        // With no active level every card counts as active; activeLevel null gives
                        // true, while levelId 3 on a card with id 5 gives false.
                        isActiveValue = activeLevel == null || activeLevel.levelId == id
                        composer.f0(isActiveValue)
                    }
                    val isActive = isActiveValue as Boolean
                    composer.p(false)
                    val modifier = P0.n.a
                    val elevation = 1f
                    composer.V(-1756927832)
                    val disabled = level.disabled
                    val shadowColor: Long
                    // Only an enabled, active card takes its shadow colour from colors.d() of the
                    // hl.a_2 read via composer.k(hl.d_2.a); disabled or inactive cards fall back
                    // to hl.b.e.
                    if (!disabled && isActive) {
                        composer.V(-1555553176)
                        val colors = composer.k(hl.d_2.a) as hl.a_2
                        composer.p(false)
                        shadowColor = colors.d()
                    } else {
                        shadowColor = hl.b.e
                    }
                    composer.p(false)
                    val padding = 20f
                    // The 20f value is used both as the o0.g_2.b argument for shadow and
                    // background and as the side padding of the texts below.
                    val shadowed = Z5_2.c(modifier, elevation, shadowColor, o0.g_2.b(padding))
                    composer.V(-1756913924)
                    val backgroundColor: Long
                    if (!disabled && isActive) {
                        composer.V(-1555553176)
                        val colors = composer.k(hl.d_2.a) as hl.a_2
                        composer.p(false)
                        // The active background is W0.v_2.c applied to the same colors.d() with
                        // 0.05f, so shadow and background come from one colour.
                        backgroundColor = W0.v_2.c(colors.d(), 0.05f)
                    } else {
                        backgroundColor = hl.b.f
                    }
                    composer.p(false)
                    // Modifier order is shadow, then background, then d_2.t with size, so the
                    // constructor's size argument is applied to the whole card.
                    val cardModifier = androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.a_2.b(shadowed, backgroundColor, o0.g_2.b(padding)),
                        size
                    )
                    // Column node for the card body; every element emitted until the final
                    // composer.p(true) of this branch becomes its child.
                    val columnPolicy: y_2 = x_2.a(h0.l_2.c, P0.b.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: p0_2 = composer.m()
                    val columnModifier = P0.a_2.c(composer, cardModifier)
                    val factory = o1.j_2.b
                    // Z opens the node; O is true while inserting, so factory creates a new node
                    // then, and i0 reuses the existing node otherwise.
                    composer.Z()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = o1.j_2.f
                    D0.d_2.b0(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o1.j_2.e
                    D0.d_2.b0(composer, columnLocals, setLocals)
                    val setHash = o1.j_2.g
                    // The hash is written only on insertion or when the stored value differs from
                    // columnHash, not on every recomposition.
                    if (composer.O || composer.L() != columnHash) {
                        K_2.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = o1.j_2.d
                    D0.d_2.b0(composer, columnModifier, setModifier)
                    // An h0.d_2.b element sized by d_2.g with 20f leads the card before the title.
                    h0.d_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, padding))
                    val titleWeight = C1.u_2.f
                    val titleSize = l7_2.e(20)
                    // The title colour follows the same enabled-and-active rule as shadow and
                    // background.
                    val titleColor = if (!disabled && isActive) hl.b.b else hl.b.c
                    val titleLineHeight = l7_2.e(27)
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                        padding, 0.0f, padding, 0.0f, 10
                    )
                    w4_2.a(
                        level.title, titleModifier, titleColor, titleSize, titleWeight, 0L, null, null,
                        titleLineHeight, 0, false, 1, null, null, composer, 199728, 3078, 56272
                    )
                    val bodyWeight = C1.u_2.c
                    val bodySize = l7_2.e(14)
                    val bodyColor = hl.b.c
                    val bodyLineHeight = l7_2.e(24)
                    val descriptionModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                        padding, 2f, padding, 0.0f, 8
                    )
                    // The description uses bodyWeight at size 14 with line height 24 and 2f of top
                    // padding; bodyWeight is reused for the progress labels.
                    w4_2.a(
                        level.description, descriptionModifier, bodyColor, bodySize, bodyWeight, 0L, null, null,
                        bodyLineHeight, 0, false, 2, null, null, composer, 199680, 3078, 56272
                    )
                    val gap = 4f
                    // A 4f element separates the description from the detail rows; gap is reused
                    // as start padding of the target label.
                    h0.d_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, gap))
                    composer.V(1447208802)
                    // Second cached flag, recomputed when activeLevel or id changes, or on first
                    // composition.
                    val finishedInvalid = composer.f(activeLevel) or composer.d(id)
                    var finishedValue = composer.L()
                    if (finishedInvalid || finishedValue === empty) {
                        // Finished means this card is the active level and that level has a
                        // validTill; levelId 5 with validTill set gives true on card 5, while
                        // validTill null gives false.
                        finishedValue = activeLevel?.validTill != null && activeLevel.levelId == id
                        composer.f0(finishedValue)
                    }
                    val finished = finishedValue as Boolean
                    composer.p(false)
                    composer.V(1447214964)
                    val translations = this.translations
                    // Goal and duration rows appear only while the level is not finished.
                    if (!finished) {
                        LevelDetailRow.show(Vk.m_2.i(translations, "loyalty.goal", composer), level.goal, false, 0, composer, 0, 12)
                        LevelDetailRow.show(Vk.m_2.i(translations, "loyalty.duration", composer), level.duration, false, 0, composer, 0, 12)
                    }
                    composer.p(false)
                    // The reward row is always shown and receives finished and 2, where the other
                    // rows pass false and 0.
                    LevelDetailRow.show(Vk.m_2.i(translations, "loyalty.reward", composer), level.reward, finished, 2, composer, 3072, 0)
                    composer.V(1447245614)
                    // Finished cards add usage and validity rows, using an empty string when the
                    // active level has no value.
                    if (finished) {
                        val usageLabel = Vk.m_2.i(translations, "loyalty.usage", composer)
                        val usage = activeLevel?.usage ?: ""
                        LevelDetailRow.show(usageLabel, usage, false, 0, composer, 0, 12)
                        val validTillLabel = Vk.m_2.i(translations, "loyalty.valid.till", composer)
                        val validTill = activeLevel?.validTill ?: ""
                        LevelDetailRow.show(validTillLabel, validTill, false, 0, composer, 384, 8)
                    }
                    composer.p(false)
                    // Progress counts only for the card whose id matches the active level; every
                    // other card gets null.
                    val progress: Float? =
                        if (activeLevel != null && activeLevel.levelId == id) activeLevel.progress else null
                    // The bar appears only for the matching active level with non-null progress
                    // and no validTill, so finished cards and cards without progress take the
                    // button branch instead.
                    if (activeLevel != null && progress != null && activeLevel.validTill == null) {
                        // Progress bar of the active level with its labels underneath
                        composer.V(1915851670)
                        val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        val barPadding = 22f
                        // Track margins are 22f on both sides and 26f above.
                        val barOuter = androidx.compose.foundation.layout.a_2.p(fullWidth, barPadding, 26f, barPadding, 0.0f, 8)
                        val trackColor = hl.b.e
                        val barRadius = 19f
                        // The track is a 3f tall strip with hl.b.e background and 19f passed to
                        // o0.g_2.b; its box hosts the fill as a child.
                        val track = androidx.compose.foundation.a_2.b(barOuter, trackColor, o0.g_2.b(barRadius))
                        val barHeight = 3f
                        val trackModifier = androidx.compose.foundation.layout.d_2.g(track, barHeight)
                        val topStart = P0.b.a
                        val trackPolicy: H_2 = h0.r_2.e(topStart, false)
                        val trackHash = composer.P
                        val trackLocals: p0_2 = composer.m()
                        val trackNodeModifier = P0.a_2.c(composer, trackModifier)
                        composer.Z()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.i0()
                        }
                        D0.d_2.b0(composer, trackPolicy, setMeasurePolicy)
                        D0.d_2.b0(composer, trackLocals, setLocals)
                        if (composer.O || composer.L() != trackHash) {
                            K_2.s(trackHash, composer, trackHash, setHash)
                        }
                        D0.d_2.b0(composer, trackNodeModifier, setModifier)
                        composer.V(-1555553176)
                        val colors = composer.k(hl.d_2.a) as hl.a_2
                        composer.p(false)
                        // The fill uses colors.d() and passes progress to d_2.e, the call that
                        // takes 1.0f for the full-width modifiers above; a progress of 0.5
                        // replaces that 1.0f with 0.5.
                        val fillModifier = androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.d_2.g(
                                androidx.compose.foundation.a_2.b(modifier, colors.d(), o0.g_2.b(barRadius)),
                                barHeight
                            ),
                            progress
                        )
                        val fillPolicy: H_2 = h0.r_2.e(topStart, false)
                        val fillHash = composer.P
                        val fillLocals: p0_2 = composer.m()
                        val fillNodeModifier = P0.a_2.c(composer, fillModifier)
                        composer.Z()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.i0()
                        }
                        D0.d_2.b0(composer, fillPolicy, setMeasurePolicy)
                        D0.d_2.b0(composer, fillLocals, setLocals)
                        if (composer.O || composer.L() != fillHash) {
                            K_2.s(fillHash, composer, fillHash, setHash)
                        }
                        D0.d_2.b0(composer, fillNodeModifier, setModifier)
                        // These two closes end the fill box and then the track box, the reverse of
                        // their opening order.
                        composer.p(true)
                        composer.p(true)
                        // Label row below the bar with 22f sides, 6f top and 22f bottom.
                        val labelsModifier = androidx.compose.foundation.layout.a_2.o(modifier, barPadding, 6f, barPadding, barPadding)
                        val rowPolicy: t0_2 = r0_2.b(h0.l_2.a, P0.b.j, composer, 0)
                        val rowHash = composer.P
                        val rowLocals: p0_2 = composer.m()
                        val rowModifier = P0.a_2.c(composer, labelsModifier)
                        composer.Z()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.i0()
                        }
                        D0.d_2.b0(composer, rowPolicy, setMeasurePolicy)
                        D0.d_2.b0(composer, rowLocals, setLocals)
                        if (composer.O || composer.L() != rowHash) {
                            K_2.s(rowHash, composer, rowHash, setHash)
                        }
                        D0.d_2.b0(composer, rowModifier, setModifier)
                        // A missing label is drawn as an empty string rather than leaving the text
                        // out.
                        val currentLabelValue = activeLevel.currentLabel
                        val currentLabel = currentLabelValue ?: ""
                        val labelSize = l7_2.e(14)
                        val labelColor = hl.b.g
                        val labelLineHeight = l7_2.e(19)
                        // The current label gets d_2.e with 0.4f, and the target label after it is
                        // weighted with LayoutWeightElement(weight, true) plus 4f start padding.
                        w4_2.a(
                            currentLabel, androidx.compose.foundation.layout.d_2.e(modifier, 0.4f), labelColor, labelSize,
                            bodyWeight, 0L, null, null, labelLineHeight, 0, false, 1, null, null, composer, 199728, 3078, 56272
                        )
                        val targetLabelValue = activeLevel.targetLabel
                        val targetLabel = targetLabelValue ?: ""
                        val targetSize = l7_2.e(14)
                        val targetLineHeight = l7_2.e(19)
                        if (!(1.0f > 0.0)) {
                            val message = K_2.n("invalid weight ", 1.0f, "; must be greater than zero").toString()
                            throw IllegalArgumentException(message)
                        }
                        val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                        w4_2.a(
                            targetLabel,
                            androidx.compose.foundation.layout.a_2.p(LayoutWeightElement(weight, true), gap, 0.0f, 0.0f, 0.0f, 14),
                            labelColor, targetSize, bodyWeight, 0L, null, I1.i_2(6), targetLineHeight, 0, false, 2, null,
                            null, composer, 199680, 3078, 55760
                        )
                        // Closes the label row, then the group opened for the progress branch.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.V(1918452353)
                        composer.V(1447359404)
                        // Button text is cached and looked up again only when translations or
                        // finished change; finished picks the loyalty.level.finished key,
                        // otherwise loyalty.join.
                        val textInvalid = composer.f(translations) or composer.g(finished)
                        var buttonTextValue = composer.L()
                        if (textInvalid || buttonTextValue === empty) {
                            buttonTextValue = translations.a(if (finished) "loyalty.level.finished" else "loyalty.join")
                            composer.f0(buttonTextValue)
                        }
                        val buttonText = buttonTextValue as String
                        composer.p(false)
                        val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                            padding, 6f, padding, padding
                        )
                        val selectedId = selection as Int?
                        val loading = selectedId != null && selectedId == id
                        val enabled = !disabled
                        composer.V(1447375070)
                        val onSelect = this.onSelect
                        // The click handler built by Cf.j_2 from onSelect and level is cached and
                        // rebuilt only when either changes, so the button gets the same object
                        // between recompositions.
                        val clickInvalid = composer.f(onSelect) or composer.h(level)
                        var onClickValue = composer.L()
                        if (clickInvalid || onClickValue === empty) {
                            onClickValue = Cf.j_2(12, onSelect, level)
                            composer.f0(onClickValue)
                        }
                        val onClick = onClickValue as ph.a_2<*>
                        composer.p(false)
                        // Besides enabled, loading and the cached text, finished is passed to
                        // x4_2.a as well.
                        x4_2.a(
                            onClick, buttonModifier, enabled, null, null, null, null, false, buttonText, 0.0f, false,
                            loading, null, null, 0L, null, null, finished, 0L, 0, composer, 0, 0, 0, 1830392
                        )
                        composer.p(false)
                    }
                    // Closes the card column opened near the start of this branch.
                    composer.p(true)
                }
            }
            else -> {
                val constraintsScope = scope as w_2
                val composer = rawComposer as D0.q_2
                val flagsValue = (flags as Number).toInt()
                // When the bits under 6 are clear, adds 4 if composer.f reports the constraints
                // scope changed and 2 otherwise; flags 16 with an unchanged scope gives dirty 18.
                val dirty = if ((flagsValue and 6) == 0) {
                    flagsValue or (if (composer.f(constraintsScope)) 4 else 2)
                } else {
                    flagsValue
                }
                // Only a masked value of 18 under 0x13 with composer.C() true skips; a changed
                // scope gives dirty 20, which masks to 16 and redraws.
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.P()
                } else {
                    val boxScope = constraintsScope as androidx.compose.foundation.layout.c_2
                    // Converts the maximum from K1.a_2.j(boxScope.b) through boxScope.a.I and
                    // compares it with size plus one; with size 300, a result of 301 is compact
                    // while 301.5 is not.
                    val maxPx = K1.a_2.j(boxScope.b)
                    val compact: Boolean = boxScope.a.I(maxPx).compareTo(size + 1) <= 0
                    @Suppress("UNCHECKED_CAST")
                    (subject as e0_2<Boolean>).setValue(compact)
                    val modifier = P0.n.a
                    val columnPolicy: y_2 = x_2.a(h0.l_2.c, P0.b.m, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: p0_2 = composer.m()
                    val columnModifier = P0.a_2.c(composer, modifier)
                    val factory = o1.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = o1.j_2.f
                    D0.d_2.b0(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = o1.j_2.e
                    D0.d_2.b0(composer, columnLocals, setLocals)
                    val setHash = o1.j_2.g
                    if (composer.O || composer.L() != columnHash) {
                        K_2.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = o1.j_2.d
                    D0.d_2.b0(composer, columnModifier, setModifier)
                    val translations = this.translations
                    // The title text is resolved here and handed to the list content instead of
                    // being drawn in this column.
                    val title = Vk.m_2.i(translations, "subscription.days.title", composer)
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val defaultWeight = 1.0f
                    if (!(1.0f > 0.0)) {
                        val message = K_2.n("invalid weight ", 1.0f, "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    val weight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else defaultWeight
                    // The list box fills the size, takes weight 1 with fill, and has 27f of top
                    // padding.
                    val listModifier = androidx.compose.foundation.layout.a_2.p(
                        fillMaxSize.i(LayoutWeightElement(weight, true)),
                        0.0f, 27f, 0.0f, 0.0f, 13
                    )
                    val boxPolicy: H_2 = h0.r_2.e(P0.b.a, false)
                    val boxHash = composer.P
                    val boxLocals: p0_2 = composer.m()
                    val boxModifier = P0.a_2.c(composer, listModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    D0.d_2.b0(composer, boxPolicy, setMeasurePolicy)
                    D0.d_2.b0(composer, boxLocals, setLocals)
                    if (composer.O || composer.L() != boxHash) {
                        K_2.s(boxHash, composer, boxHash, setHash)
                    }
                    D0.d_2.b0(composer, boxModifier, setModifier)
                    composer.V(-1341206992)
                    // Without a subscription the box stays empty and nothing is provided.
                    val subscription = current as Subscription?
                    if (subscription != null) {
                        composer.V(-1555553176)
                        val colors = composer.k(hl.d_2.a) as hl.a_2
                        composer.p(false)
                        val primary = colors.d()
                        // Selection colours pair colors.d() with four equal 0.17f values, and
                        // E2_2.b.a turns them into the provided value.
                        val rippleAlpha = z0.i_2(0.17f, 0.17f, 0.17f, 0.17f)
                        val selectionColors = D2_2(primary, rippleAlpha)
                        val provided: u0_2 = E2_2.b.a(selectionColors)
                        val days = selection as List<*>
                        val onSelect = this.onSelect
                        // Provides the selection colours around the content built by Fj.k_2 from
                        // days, subscription, onSelect, title and translations, keyed as
                        // -1716702291.
                        D0.d_2.a(
                            provided,
                            L0.c_2.d(-1716702291, composer, Fj.k_2(days, subscription, onSelect, title, translations)),
                            composer,
                            56
                        )
                    }
                    K_2.t(composer, false, true, true)
                }
            }
        }
        // Both variants, including the skipped paths, return the same z_2.a value.
        return z_2.a
    }
}
