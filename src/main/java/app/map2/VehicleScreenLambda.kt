package app.map2

import app.actions.StateToggleAction
import app.addons.AddonClickAction
import app.common.IntStateSetter
import app.common.ToggleIconContent
import app.payment.PriceInfoLambda
import app.pricing.SelectedPricingPackage
import app.theme.AppColors
import app.theme.AppThemeLocals
import app.theme2.Palette
import app.ui.components.AlphaModifiers
import app.ui.components.ComposeComponents
import app.ui.components.ShadowModifiers
import app.ui.components2.AddonInfoLambda
import app.ui.components2.InfoLabel
import app.ui.components2.PricingInfo
import app.ui.list.ItemStyle
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * Composable content of the vehicle screen. [kind] selects the content:
 * 0 - the side panel with the menu buttons, 1 - the pricing row with its addons, 2 - a header row.
 */
class VehicleScreenLambda private constructor(
    val kind: Int,
    val subject: Any?,
    val state: Any?,
    val style: Any?,
    val callback: Any?,
    val items: Any?,
    val selection: Any?,
    val extra: Any?,
    val showExtra: Boolean,
    val altMode: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Side-panel form (kind 0). The three D0.b0_2 values and extraState are the panel offset,
     * heights and extra toggle state; the two lambdas are the menu and secondary button handlers.
     */
    constructor(
        vehicle: SharingVehicle?,
        panelOffset: androidx.compose.runtime.MutableIntState,
        topHeight: androidx.compose.runtime.MutableIntState,
        bottomHeight: androidx.compose.runtime.MutableIntState,
        onMenuClick: Function0<*>,
        onSecondaryClick: Function0<*>,
        showExtra: Boolean,
        extraState: androidx.compose.runtime.MutableState<Boolean>,
        altMode: Boolean
    ) : this(0, vehicle, panelOffset, topHeight, bottomHeight, onMenuClick, onSecondaryClick, extraState, showExtra, altMode)

    /**
     * Pricing form (kind 1). The slots hold pricingPackage in state, addons in items,
     * selectedPairs in selection and selectedIds in extra.
     */
    constructor(
        vehicle: SharingVehicle?,
        pricingPackage: SelectedPricingPackage?,
        style: ItemStyle?,
        onSelect: Function1<*, *>?,
        showExtra: Boolean,
        addons: List<*>?,
        altMode: Boolean,
        selectedPairs: Set<*>?,
        selectedIds: List<*>?
    ) : this(1, vehicle, pricingPackage, style, onSelect, addons, selectedPairs, selectedIds, showExtra, altMode)

    /**
     * Header-row form (kind 2). The texts, price info, badge and trailing content fill the generic
     * slots in that order.
     */
    constructor(
        showExtra: Boolean,
        altMode: Boolean,
        content: androidx.compose.runtime.internal.ComposableLambdaImpl?,
        text: String?,
        secondText: String?,
        thirdText: String?,
        priceInfo: PriceInfoLambda?,
        badge: String?,
        trailing: androidx.compose.runtime.internal.ComposableLambdaImpl?
    ) : this(2, content, text, secondText, thirdText, priceInfo, badge, trailing, showExtra, altMode)

    /**
     * Receives the scope or the expanded or visible flag, then the composer and the changed
     * bitmask; every branch returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = D0.l_2.a
        val modifier = P0.n.a
        when (kind) {
            0 -> {
                val scope = receiver as h0.w_2
                val composer = composerArg as D0.q_2
                val intValue = (changedArg as Number).toInt()
                // Nothing changed: skip the group
                if (((if ((intValue and 6) == 0) intValue or (if (composer.f(scope)) 4 else 2) else intValue) and 0x13) == 18) {
                    if (composer.C()) {
                        composer.P()
                        return Unit
                    }
                }
                val density = p1.h0_2.f
                // Maximum panel height in pixels, converted through the current density from the
                // layout scope's constraint.
                val maxHeightPx = (composer.k(density) as K1.b).Y((scope as androidx.compose.foundation.layout.c_2).b())
                composer.V(-1470782964)
                var heightState = composer.L()
                // The content height starts at 0 and is kept across recompositions; the size
                // callback below updates it.
                if (heightState === empty) {
                    heightState = D0.d_2.P(0)
                    composer.f0(heightState)
                }
                val contentHeight = heightState as androidx.compose.runtime.MutableIntState
                var paddingState = c0.q0_2.l(-1470780340, composer, false)
                if (paddingState === empty) {
                    paddingState = D0.d_2.P(0)
                    composer.f0(paddingState)
                }
                val bottomPadding = paddingState as androidx.compose.runtime.MutableIntState
                composer.p(false)
                // An 8 dp gap converted to pixels, used by the offset effect.
                val spacingPx = (composer.k(density) as K1.b).Y(8f)
                val vehicle = subject as SharingVehicle?
                val keys = arrayOf<Any?>(
                    (contentHeight as D0.i0_2).f(),
                    maxHeightPx,
                    ((style as androidx.compose.runtime.MutableIntState) as D0.i0_2).f(),
                    ((callback as androidx.compose.runtime.MutableIntState) as D0.i0_2).f(),
                    vehicle == null
                )
                composer.V(-1470766336)
                val heightChanged = composer.d(maxHeightPx)
                val invalid = composer.f(state as androidx.compose.runtime.MutableIntState) or heightChanged or composer.h(vehicle) or composer.d(spacingPx)
                var offsetEffect = composer.L()
                // The effect object is rebuilt only when its captured inputs change, so a running
                // effect never sees stale height or spacing.
                if (invalid || offsetEffect === empty) {
                    offsetEffect = PanelOffsetEffect(
                        maxHeightPx,
                        vehicle,
                        spacingPx,
                        contentHeight,
                        state as androidx.compose.runtime.MutableIntState,
                        style as androidx.compose.runtime.MutableIntState,
                        callback as androidx.compose.runtime.MutableIntState,
                        bottomPadding,
                        null
                    )
                    composer.f0(offsetEffect)
                }
                composer.p(false)
                D0.d_2.j(keys, offsetEffect as Function2<*, *, *>, composer)
                composer.V(-1470736723)
                // Starts false so the panel is first drawn fully transparent; RevealEffect then
                // switches it on.
                var visibleState = composer.L()
                if (visibleState === empty) {
                    visibleState = D0.d_2.R(false, D0.V_2.f)
                    composer.f0(visibleState)
                }
                @Suppress("UNCHECKED_CAST")
                val visible = visibleState as androidx.compose.runtime.MutableState<Boolean>
                var revealEffect = c0.q0_2.l(-1470734229, composer, false)
                // Created once with no keys, so the reveal runs only when this first enters the
                // composition.
                if (revealEffect === empty) {
                    revealEffect = RevealEffect(visible, null)
                    composer.f0(revealEffect)
                }
                composer.p(false)
                D0.d_2.g(composer, Unit, revealEffect as Function2<*, *, *>)
                val a3 = P0.n.a
                // The bottom padding comes from bottomPadding, which the offset effect sets,
                // converted from pixels to dp.
                val panelModifier = ShadowModifiers.shadow(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.a_2.p(a3, 0f, 0f, 12f, 0f, 11)
                            .i(
                                if (visible.value) androidx.compose.animation.b.a(a3, b0.e_2.s(0, 0, null, 7), 2)
                                else AlphaModifiers.alpha(a3, 0f)
                            ),
                        0f, 0f, 0f, (composer.k(density) as K1.b).I((bottomPadding as D0.i0_2).f()), 7
                    ),
                    o0.g_2.a(50)
                )
                composer.V(573600962)
                val colorsLocal = AppThemeLocals.localColors
                val colors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    panelModifier,
                    (colors.background.value as W0.v_2).a,
                    W0.T_2.a
                )
                composer.V(-1470707058)
                var sizeCallback = composer.L()
                // Writes the measured panel height into contentHeight, which is a key of the
                // offset effect, so a new size reruns it.
                if (sizeCallback === empty) {
                    sizeCallback = IntStateSetter(contentHeight, 18)
                    composer.f0(sizeCallback)
                }
                composer.p(false)
                val measuredModifier = androidx.compose.ui.layout.a_2.e(backgroundModifier, sizeCallback as Function1<*, *>)
                val measurePolicy = h0.x_2.a(h0.l_2.c, P0.b.m, composer, 0)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = P0.a_2.c(composer, measuredModifier)
                val factory = o1.j_2.b
                composer.Z()
                // While inserting, the layout node is created through the factory; otherwise the
                // existing node is reused.
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                D0.d_2.b0(composer, measurePolicy, o1.j_2.f)
                D0.d_2.b0(composer, localMap, o1.j_2.e)
                val setKeyHash = o1.j_2.g
                // The composite key hash is written only on insert or when it differs from the
                // stored one.
                if (composer.O || composer.L() != keyHash) {
                    J.K_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                D0.d_2.b0(composer, materialized, o1.j_2.d)
                val buttonSize = 44f
                val menuModifier = androidx.compose.ui.platform.a_2.a(
                    androidx.compose.foundation.layout.d_2.p(a3, buttonSize),
                    "menu"
                )
                val menuIcon = VehicleScreenSingletons.menuIcon
                A0.v1_2.h(items as Function0<*>, menuModifier, false, null, menuIcon, composer, 196656, 28)
                composer.V(573600962)
                val dividerColors = composer.k(colorsLocal) as AppColors
                composer.p(false)
                A0.v1_2.g(
                    0f, 6, 2, W0.v_2.c(dividerColors.content(), 0.2f), composer,
                    androidx.compose.foundation.layout.d_2.t(a3, buttonSize)
                )
                val secondaryModifier = androidx.compose.foundation.layout.d_2.p(a3, buttonSize)
                val secondaryIcon = VehicleScreenSingletons.secondaryIcon
                A0.v1_2.h(selection as Function0<*>, secondaryModifier, false, null, secondaryIcon, composer, 196656, 28)
                composer.V(1104775850)
                // The divider and the extra toggle button appear only when showExtra is set.
                if (showExtra) {
                    composer.V(573600962)
                    val extraColors = composer.k(colorsLocal) as AppColors
                    composer.p(false)
                    A0.v1_2.g(
                        0f, 6, 2, W0.v_2.c(extraColors.content(), 0.2f), composer,
                        androidx.compose.foundation.layout.d_2.t(a3, buttonSize)
                    )
                    composer.V(1104786183)
                    @Suppress("UNCHECKED_CAST")
                    val extraState = extra as androidx.compose.runtime.MutableState<Boolean>
                    val extraChanged = composer.f(extraState)
                    var toggle = composer.L()
                    // The toggle action is rebuilt only when the extraState instance changes.
                    if (extraChanged || toggle === empty) {
                        toggle = StateToggleAction(25, extraState)
                        composer.f0(toggle)
                    }
                    composer.p(false)
                    val extraModifier = androidx.compose.foundation.layout.d_2.p(a3, buttonSize)
                    val flag = altMode
                    A0.v1_2.h(
                        toggle as Function0<*>, extraModifier, false, null,
                        L0.c_2.d(-2143486962, composer, ToggleIconContent(flag, 7)), composer, 196656, 28
                    )
                }
                composer.p(false)
                composer.p(true)
                return Unit
            }
            1 -> {
                // In this form the receiver is the expanded flag passed to each row.
                val expanded = receiver as Boolean
                val composer = composerArg as D0.q_2
                var intValue = (changedArg as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (!composer.g(expanded)) 2 else 4)
                }
                if ((intValue and 0x13) == 18) {
                    if (composer.C()) {
                        composer.P()
                        return Unit
                    }
                }
                // Here the vehicle must not be null; the cast fails on null.
                val vehicle = subject as SharingVehicle
                val vehicleName = vehicle.name
                composer.V(-1790184834)
                val pricingPackage = state as SelectedPricingPackage?
                val nameChanged = composer.f(pricingPackage) or composer.f(vehicleName)
                val showVehicleName = vehicle.showVehicleName
                val invalidTitle = nameChanged or composer.g(showVehicleName)
                var title = composer.L()
                // The title is cached and recomputed only when the package, the vehicle name or
                // showVehicleName changes; a missing name falls back to "".
                if (invalidTitle || title === empty) {
                    // The package name wins unless the vehicle's own name is to be shown
                    title = if (showVehicleName) vehicle.name ?: "" else pricingPackage?.name ?: vehicle.name ?: ""
                    composer.f0(title)
                }
                val label = title as String
                composer.p(false)
                composer.V(-1790167531)
                val onSelect = callback as Function1<*, *>?
                val invalidClick = composer.h(vehicle) or composer.f(pricingPackage) or composer.f(onSelect) or composer.g(showExtra)
                var onClick = composer.L()
                if (invalidClick || onClick === empty) {
                    onClick = PricingClickAction(vehicle, pricingPackage, onSelect, showExtra)
                    composer.f0(onClick)
                }
                composer.p(false)
                // Moves the expanded flag's change bits into the parameter slot PricingInfo
                // expects.
                PricingInfo(style as ItemStyle?, label, onClick as Function0<*>, expanded, composer, (intValue shl 9) and 0x1C00, 0)
                @Suppress("UNCHECKED_CAST")
                for (addon in items as List<Addon>) {
                    val inset = 24f
                    val dividerModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1f),
                        inset, 0f, inset, 0f, 10
                    )
                    A0.v1_2.g(0f, 6, 2, Palette.divider, composer, dividerModifier)
                    composer.V(-1715753991)
                    val useIdList = altMode
                    val modeChanged = composer.g(useIdList)
                    val selectedPairs = selection as Set<*>?
                    val invalidPairs = modeChanged or composer.f(selectedPairs) or composer.f(addon)
                    @Suppress("UNCHECKED_CAST")
                    val selectedIds = extra as List<Any?>?
                    val invalidSelected = invalidPairs or composer.f(selectedIds)
                    var selectedState = composer.L()
                    if (invalidSelected || selectedState === empty) {
                        // altMode picks the source. In that mode selectedIds must be non-null,
                        // since `!!` throws on null. Otherwise the first element of each pair is
                        // matched against the addon id, e.g. pairs (3, x) and (5, y) select addons
                        // 3 and 5.
                        val contains = if (useIdList) {
                            selectedIds!!.contains(addon.id)
                        } else {
                            (selectedPairs as Iterable<*>)
                                .map { ((it as Pair<*, *>).first as Number).toInt() }
                                .contains(addon.id)
                        }
                        selectedState = contains
                        composer.f0(selectedState)
                    }
                    val isSelected = selectedState as Boolean
                    composer.p(false)
                    val addonTitle = addon.title
                    composer.V(-1715736901)
                    val onToggle = callback as Function1<*, *>?
                    val invalidToggle = composer.f(onToggle) or composer.h(addon) or composer.g(isSelected) or
                        composer.h(vehicle) or composer.g(useIdList)
                    var onAddonClick = composer.L()
                    // The click action captures isSelected, so it has to be rebuilt whenever the
                    // selection flips.
                    if (invalidToggle || onAddonClick === empty) {
                        onAddonClick = AddonClickAction(onToggle, addon, isSelected, vehicle, useIdList)
                        composer.f0(onAddonClick)
                    }
                    composer.p(false)
                    val addonDescription = addon.description
                    AddonInfoLambda(
                        style as ItemStyle?,
                        addonTitle,
                        addonDescription,
                        isSelected,
                        onAddonClick as Function0<*>,
                        expanded,
                        composer,
                        (intValue shl 15) and 0x70000,
                        0
                    )
                }
                return Unit
            }
            else -> {
                val visible = receiver as Boolean
                val composer = composerArg as D0.q_2
                val intValue = (changedArg as Number).toInt()
                // The same skip check as the panel, keyed on the visible flag.
                if (((if ((intValue and 6) == 0) intValue or (if (!composer.g(visible)) 2 else 4) else intValue) and 0x13) == 18) {
                    if (composer.C()) {
                        composer.P()
                        return Unit
                    }
                }
                val arrangement = h0.l_2.g(12f)
                val alignment = P0.b.k
                composer.W(693286680)
                val rowPolicy = h0.r0_2.b(arrangement, alignment, composer, 54)
                composer.W(-1323940314)
                val keyHash = composer.P
                val localMap = composer.m()
                val factory = o1.j_2.b
                val rowContent = m1.Z_2.h(modifier)
                composer.Z()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.i0()
                }
                D0.d_2.b0(composer, rowPolicy, o1.j_2.f)
                D0.d_2.b0(composer, localMap, o1.j_2.e)
                val setKeyHash = o1.j_2.g
                if (composer.O || composer.L() != keyHash) {
                    J.K_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutOutlines.applyMaterializer(0, rowContent, D0.G0_2(composer), composer, 2058660585)
                val rowScope = h0.v0_2.a
                val content = subject as androidx.compose.runtime.internal.ComposableLambdaImpl?
                ComposeComponents.observeLifecycle(
                    showExtra,
                    altMode,
                    content,
                    state as String?,
                    style as String?,
                    callback as String?,
                    items as PriceInfoLambda?,
                    composer,
                    0
                )
                composer.V(-2131526426)
                // A weighted spacer fills the space left, pushing the badge and trailing content
                // to the row's end.
                h0.d_2.b(composer, rowScope.a(modifier, 1f, true))
                composer.p(false)
                composer.V(-2131522430)
                val badge = selection as String?
                if (badge != null) {
                    InfoLabel(badge, null, false, false, composer, 0, 14)
                }
                composer.p(false)
                composer.V(-2131519522)
                val trailing = extra as androidx.compose.runtime.internal.ComposableLambdaImpl?
                if (trailing != null && visible) {
                    trailing.invoke(rowScope, composer, 6)
                }
                A0.k3_2.l(composer, false, false, true, false)
                composer.p(false)
                return Unit
            }
        }
    }
}
