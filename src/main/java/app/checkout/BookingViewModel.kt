/*
 * Holds one callable content object that, depending on caseIndex, draws one of four things: the
 * form body that RideScreens.showRideScreen places with its sheet state, a themed host for the
 * rider screen, a paged ride-history list, or a fleet picker. The three constructors fill the same
 * six untyped fields with different kinds of values, and invoke casts them back according to
 * caseIndex, so a field's value only makes sense together with the case. Layout nodes are opened
 * by a fixed sequence of impl calls and closed by matching impl.p(true) calls. Per-input objects
 * are cached through impl.L and impl.f0.
 */
package app.checkout

import D0.V_2
import D0.c1_2
import D0.d1_2
import D0.e0_2
import D0.p0_2
import N7.g6_2
import O7.y4_2
import P7.E2_2
import P7.F4_2
import P7.x4_2
import actions.ItemAction
import androidx.compose.foundation.layout.LayoutWeightElement
import c0.E0_2
import dimens.Spacing
import effects.ScrollIndicators
import h0.D0_2
import h0.m0_2
import history.RideHistoryContent
import java.util.WeakHashMap
import localization.Localizer
import navigation.HostContent
import p1.h0_2
import palette.Palette
import tormevan.rider.data.user.Fleet
import rider.RiderViewModel
import session.SessionActions
import text.LocalizedText
import theme.ThemeConfig
import theme.Themes
import toolbar.TopBars

/** Composable content shared by several screens; [caseIndex] selects which one is drawn. */
class BookingViewModel : ph.d_2 {
    /**
     * Selects the branch in invoke. The six-argument form constructor sets 0, the RiderViewModel
     * constructor sets 1, and the general constructor takes it from the caller; 2 selects ride
     * history and any other value the fleet list.
     */
    @JvmField val caseIndex: Int
    /**
     * Scroll state in case 0, RiderViewModel in case 1, Localizer in case 2 and the fleet case;
     * invoke casts it per case, so a value of another type throws ClassCastException.
     */
    @JvmField val source: Any?
    @JvmField val content: Any?
    @JvmField val navigation: Any?
    @JvmField val action: Any?
    @JvmField val option: Any?
    @JvmField val extra: Any?

    constructor(
        source: RiderViewModel,
        content: e0_2,
        navigation: f4.G_2,
        action: SessionActions,
        option: e0_2,
        extra: e0_2,
    ) {
        // Always case 1; the RiderViewModel supplies overlayState, which invoke draws after the
        // themed host.
        caseIndex = 1
        this.source = source
        this.content = content
        this.navigation = navigation
        this.action = action
        this.option = option
        this.extra = extra
    }

    /**
     * Draws the branch chosen by caseIndex and always returns Zg.z_2.a. Every branch starts with
     * the same guard: only when the low two bits of changedArg equal 2 and impl.C() returns true
     * does it call impl.P() and return without drawing.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Compared by identity with impl.L(). A match means nothing is stored yet, so the branch
        // builds a new object and stores it with impl.f0; otherwise the stored object is reused
        // unless its inputs changed.
        val emptyMarker: V_2 = D0.l_2.a
        val unit = Zg.z_2.a
        val action = this.action
        val extra = extra
        val option = this.option
        val content = content
        val navigation = this.navigation
        val source = this.source
        when (this.caseIndex) {
            0 -> {
                val composer = composerArg as D0.m_2
                // Worked example: changedArg 6 is binary 110, and 6 and 3 is 2, so impl.C() is
                // consulted; changedArg 3 gives 3 and the body always runs.
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as D0.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                val onBack = navigation as ph.a_2?
                val interactor = content as jf.q_2?
                val title: L0.b = L0.c_2.d(-430365911, composer, ContentLambda(1, interactor, onBack))
                val state = extra as FormState?
                val onPrimary = action as ph.a_2?
                val onSecondary = option as ph.a_2?
                O7.B_2.a(title, L0.c_2.d(1449160712, composer, FormButtonsLambda(interactor, state, onPrimary, onSecondary, 0)), null, source as E0_2?, composer, 54, 4)
                return unit
            }
            1 -> {
                val composer = composerArg as D0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as D0.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                // themeState.value is cast to Zg.i_2 twice, taking its a as the Palette and its b
                // as the ThemeConfig; any other value type throws ClassCastException.
                val themeState: c1_2 = content as e0_2
                val palette = (themeState.value as Zg.i_2).a as Palette?
                val config = (themeState.value as Zg.i_2).b as ThemeConfig?
                val secondState = extra as e0_2?
                val viewModel = source as RiderViewModel
                val navController = navigation as f4.G_2?
                val sessionActions = action as SessionActions?
                val firstState = option as e0_2?
                Themes.provide(palette, config, L0.c_2.d(-2005903680, composer, HostContent(navController, sessionActions, firstState, secondState, viewModel, 1)), composer, 384)
                // Called after Themes.provide returns, outside the content lambda given to it. The
                // overlay is therefore drawn as a sibling of the themed host, not inside
                // HostContent.
                E2_2.b(viewModel.overlayState, composer, 8)
                return unit
            }
            2 -> {
                val composer = composerArg as D0.m_2
                if (((changedArg as Number).toInt() and 3) == 2) {
                    val impl = composer as D0.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                // Opens the outer column. The policy, the locals from impl.m() and the modifier
                // are computed first, then impl.Z() runs, and impl.l creates the node only when
                // impl.O is true; otherwise impl.i0() is called.
                val modifier = P0.n.a
                val columnPolicy: h0.y_2 = h0.x_2.a(h0.l_2.c, P0.b.m, composer, 0)
                val impl = composer as D0.q_2
                val columnKey = impl.P
                val columnLocals: p0_2 = impl.m()
                val columnModifier: P0.q_2 = P0.a_2.c(composer, modifier)
                val nodeConstructor: o1.i_2 = o1.j_2.b
                impl.Z()
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.i0()
                }
                // The policy, locals, key and modifier are applied with D0.d_2.b0 in this order;
                // the same sequence repeats for every column and box in this class.
                val setPolicy: o1.h_2 = o1.j_2.f
                D0.d_2.b0(composer, columnPolicy, setPolicy)
                val setLocals: o1.h_2 = o1.j_2.e
                D0.d_2.b0(composer, columnLocals, setLocals)
                val setKey: o1.h_2 = o1.j_2.g
                // The key is written only when impl.O is true or the value from impl.L() differs
                // from columnKey.
                if (impl.O || impl.L() != columnKey) {
                    J.K_2.s(columnKey, impl, columnKey, setKey)
                }
                val setModifier: o1.h_2 = o1.j_2.d
                D0.d_2.b0(composer, columnModifier, setModifier)
                val localizer = source as Localizer?
                TopBars.topBar(null, LocalizedText.resolve(localizer, "menu.ride.history", composer), navigation as ph.a_2?, false, null, composer, 0, 53)
                val items: k4.c_2 = k4.h_2.a(content as Eh.i_2?, composer)
                // Group opened with impl.V and closed at the impl.p(false) below. Inside it,
                // bottomInset is computed by density.I from insets.e.e().d.
                impl.V(946106002)
                val localDensity: d1_2 = h0_2.f
                val density = impl.k(localDensity) as K1.b
                val insetsHolders: WeakHashMap<*, *> = D0_2.v
                val insets: D0_2 = h0.V_2.d(composer)
                val currentDensity = impl.k(localDensity) as K1.b?
                val bottomInset = density.I(insets.e.e().d)
                impl.p(false)
                impl.V(1160006263)
                val listState: i0.w_2
                // When items.c.value reports d() equal to 0, a list state starting at 0, 0 is kept
                // through impl.L/impl.f0 and replaced whenever impl.f(items) reports a change, so
                // each new items object restarts the list at the top. Otherwise i0.y_2.a supplies
                // the state.
                if ((items.c.value as app.paging.A_2).d() == 0) {
                    impl.V(2025179730)
                    impl.V(1866443696)
                    val itemsChanged = impl.f(items)
                    var rememberedState = impl.L()
                    if (itemsChanged || rememberedState === emptyMarker) {
                        rememberedState = i0.w_2(0, 0)
                        impl.f0(rememberedState)
                    }
                    listState = rememberedState as i0.w_2
                    impl.p(false)
                    impl.p(false)
                } else {
                    impl.V(1866448257)
                    listState = i0.y_2.a(0, impl, 3)
                    impl.p(false)
                }
                impl.p(false)
                // Opens the box that holds the list and its indicator, using the same node
                // sequence as the column; the first of the two final impl.p(true) calls closes it.
                val boxPolicy: m1.H_2 = h0.r_2.e(P0.b.a, false)
                val boxKey = impl.P
                val boxLocals: p0_2 = impl.m()
                val boxModifier: P0.q_2 = P0.a_2.c(composer, modifier)
                impl.Z()
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.i0()
                }
                D0.d_2.b0(composer, boxPolicy, setPolicy)
                D0.d_2.b0(composer, boxLocals, setLocals)
                if (impl.O || impl.L() != boxKey) {
                    J.K_2.s(boxKey, impl, boxKey, setKey)
                }
                D0.d_2.b0(composer, boxModifier, setModifier)
                val spacing = 8f
                // Top padding is 16f and bottom padding is spacing plus bottomInset, so with
                // bottomInset 24f the list's bottom padding is 32f. listModifier adds a further 8f
                // through a_2.p.
                val contentPadding: m0_2 = androidx.compose.foundation.layout.a_2.c(0.0f, 16f, 0.0f, spacing + bottomInset, 5)
                val listModifier: P0.q_2 = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                impl.V(-984789498)
                // RideHistoryContent is rebuilt when items, onSelect, localizer, onRetry or label
                // changes, or when nothing is stored yet. Boolean or does not short-circuit, so
                // every impl.h/impl.f check runs each time.
                val itemsChanged = impl.h(items)
                val onSelect = option as Function1<*, *>?
                val inputsChanged = itemsChanged or impl.f(onSelect) or impl.h(localizer)
                val onRetry = action as ph.a_2?
                val actionChanged = inputsChanged or impl.f(onRetry)
                val label = extra as String?
                val labelChanged = actionChanged or impl.f(label)
                var rememberedContent = impl.L()
                if (labelChanged || rememberedContent === emptyMarker) {
                    val historyContent = RideHistoryContent(items, onSelect, localizer, onRetry, label)
                    impl.f0(historyContent)
                    rememberedContent = historyContent
                }
                val listContent = rememberedContent as Function1<*, *>?
                impl.p(false)
                // The list receives listModifier, listState, the padding and the cached content;
                // listState.c() then drives ScrollIndicators.indicator.
                y4_2.a(listModifier, listState, contentPadding, null, null, null, false, listContent, composer, 6, 248)
                ScrollIndicators.indicator(listState.c(), composer, 0)
                // The first impl.p(true) closes the box, the second the outer column.
                impl.p(true)
                impl.p(true)
                return unit
            }
            else -> {
                val composer = composerArg as D0.m_2
                if ((3 and (changedArg as Number).toInt()) == 2) {
                    val impl = composer as D0.q_2
                    if (impl.C()) {
                        impl.P()
                        return unit
                    }
                }
                val modifier = P0.n.a
                val vertical: h0.V_2 = h0.l_2.c
                val start: P0.g_2 = P0.b.m
                val columnPolicy: h0.y_2 = h0.x_2.a(vertical, start, composer, 0)
                val impl = composer as D0.q_2
                val columnKey = impl.P
                val columnLocals: p0_2 = impl.m()
                val columnModifier: P0.q_2 = P0.a_2.c(composer, modifier)
                val nodeConstructor: o1.i_2 = o1.j_2.b
                impl.Z()
                if (impl.O) {
                    impl.l(nodeConstructor)
                } else {
                    impl.i0()
                }
                val setPolicy: o1.h_2 = o1.j_2.f
                D0.d_2.b0(composer, columnPolicy, setPolicy)
                val setLocals: o1.h_2 = o1.j_2.e
                D0.d_2.b0(composer, columnLocals, setLocals)
                val setKey: o1.h_2 = o1.j_2.g
                if (impl.O || impl.L() != columnKey) {
                    J.K_2.s(columnKey, impl, columnKey, setKey)
                }
                val setModifier: o1.h_2 = o1.j_2.d
                D0.d_2.b0(composer, columnModifier, setModifier)
                val localizer = source as Localizer?
                TopBars.topBar(null, LocalizedText.resolve(localizer, "menu.fleet", composer), navigation as ph.a_2?, false, null, composer, 0, 53)
                impl.V(-732490804)
                // With a null list or a null selected id only the top bar is drawn; the group from
                // impl.V above is still closed by impl.p(false) near the end.
                val fleets = content as List<*>?
                if (fleets != null) {
                    val selectedId = option as Int?
                    if (selectedId != null) {
                        val boxPolicy: m1.H_2 = h0.r_2.e(P0.b.a, false)
                        val boxKey = impl.P
                        val boxLocals: p0_2 = impl.m()
                        val boxModifier: P0.q_2 = P0.a_2.c(composer, modifier)
                        impl.Z()
                        if (impl.O) {
                            impl.l(nodeConstructor)
                        } else {
                            impl.i0()
                        }
                        D0.d_2.b0(composer, boxPolicy, setPolicy)
                        D0.d_2.b0(composer, boxLocals, setLocals)
                        if (impl.O || impl.L() != boxKey) {
                            J.K_2.s(boxKey, impl, boxKey, setKey)
                        }
                        D0.d_2.b0(composer, boxModifier, setModifier)
                        // scrollState is shared by the inner column's modifier and by the
                        // indicator drawn after that column closes.
                        val scrollState: E0_2 = g6_2.e(0, composer, 1)
                        val scrollModifier: P0.q_2 = h0.d_2.l(g6_2.f(androidx.compose.foundation.layout.d_2.c, scrollState, false, 14))
                        val innerPolicy: h0.y_2 = h0.x_2.a(vertical, start, composer, 0)
                        val innerKey = impl.P
                        val innerLocals: p0_2 = impl.m()
                        val innerModifier: P0.q_2 = P0.a_2.c(composer, scrollModifier)
                        impl.Z()
                        if (impl.O) {
                            impl.l(nodeConstructor)
                        } else {
                            impl.i0()
                        }
                        D0.d_2.b0(composer, innerPolicy, setPolicy)
                        D0.d_2.b0(composer, innerLocals, setLocals)
                        if (impl.O || impl.L() != innerKey) {
                            J.K_2.s(innerKey, impl, innerKey, setKey)
                        }
                        D0.d_2.b0(composer, innerModifier, setModifier)
                        // Adds a 30f element before the first fleet row.
                        h0.d_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 30f))
                        impl.V(-1400055045)
                        for (item in fleets) {
                            // Each element must be a Fleet, or ClassCastException is thrown. An
                            // empty list draws no rows but still shows the join button.
                            val fleet = item as Fleet
                            val fleetName = fleet.name
                            impl.V(904579942)
                            val onFleetSelected = extra as Function1<*, *>?
                            val fleetChanged = impl.f(onFleetSelected) or impl.h(fleet)
                            var rememberedClick = impl.L()
                            if (fleetChanged || rememberedClick === emptyMarker) {
                                rememberedClick = ItemAction(10, onFleetSelected, fleet)
                                impl.f0(rememberedClick)
                            }
                            val onClick = rememberedClick as ph.a_2?
                            impl.p(false)
                            // Each row passes the fleet name, the cached click and a lambda from
                            // ContentLambda(17, fleet, selectedId) to F4_2.c.
                            F4_2.c(fleetName, 0L, onClick, false, false, L0.c_2.d(1936595207, composer, ContentLambda(17, fleet, selectedId)),
                                    null, 0L, null, 0L, null, composer, 196608, 0, 4058)
                        }
                        impl.p(false)
                        // The weight is the constant 1.0f, so this check never throws and the
                        // clamp below keeps 1.0f.
                        if (!(1.0f > 0.0)) {
                            val message = J.K_2.n("invalid weight ", 1.0f, "; must be greater than zero").toString()
                            throw IllegalArgumentException(message)
                        }
                        val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                        // LayoutWeightElement with weight 1 and fill true takes the remaining
                        // height of the inner column, placing the join button after that space.
                        h0.d_2.b(composer, LayoutWeightElement(weight, true))
                        val joinLabel = LocalizedText.resolve(localizer, "fleet.join.with.code", composer)
                        val fullWidth: P0.q_2 = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        val edge = 24f
                        // The full-width button uses edge for three padding values and
                        // Spacing.bottom for the last.
                        val buttonModifier: P0.q_2 = androidx.compose.foundation.layout.a_2.o(fullWidth, edge, edge, edge, Spacing.bottom)
                        x4_2.a(action as ph.a_2?, buttonModifier, false, null, null, null, null, false, joinLabel, 0.0f, false, false, null,
                                null, 0L, null, null, false, 0L, 0, composer, 0, 0, 0, 2096636)
                        // Closes the inner column, draws the indicator from scrollState.c(), then
                        // closes the box.
                        impl.p(true)
                        ScrollIndicators.indicator(scrollState.c(), composer, 0)
                        impl.p(true)
                    }
                }
                // impl.p(false) ends the group opened before the null checks and impl.p(true)
                // closes the outer column, on both the drawn and the empty path.
                impl.p(false)
                impl.p(true)
                return unit
            }
        }
    }

    constructor(
        source: Localizer,
        navigation: ph.a_2,
        content: Any?,
        option: Any?,
        action: ph.a_2,
        extra: Any?,
        caseIndex: Int,
    ) {
        // The caller chooses caseIndex: 2 gives ride history and values outside 0..2 the fleet
        // list. With 0 or 1, invoke would cast these fields to the other constructors' types.
        this.caseIndex = caseIndex
        this.source = source
        this.navigation = navigation
        this.content = content
        this.option = option
        this.action = action
        this.extra = extra
    }

    constructor(
        source: E0_2,
        content: jf.q_2,
        navigation: ph.a_2,
        extra: FormState,
        action: ph.a_2,
        option: ph.a_2,
    ) {
        // Always case 0; RideScreens.showRideScreen passes its scroll state, interactor, onBack,
        // FormState, onPrimary and onDismiss here.
        caseIndex = 0
        this.source = source
        this.content = content
        this.navigation = navigation
        this.extra = extra
        this.action = action
        this.option = option
    }
}
