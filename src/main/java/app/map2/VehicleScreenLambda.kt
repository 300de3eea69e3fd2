/*
 * Renders one of three Compose contents of the vehicle screen, chosen by kind, by driving the
 * composer directly: remembered values, replace groups and layout nodes are opened and closed in a
 * fixed order. Each public constructor packs its arguments into the same generic fields, which
 * invoke casts back according to kind, so a field's meaning differs per kind. Kind 0 lays out a
 * column of icon buttons whose height and padding states are shared with SlotHeightCalculator
 * through a LaunchedEffect. Kind 1 builds the pricing row and one selectable entry per addon. Kind
 * 2 builds a row with an optional badge and trailing content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.map2

import app.compat.calls.asComposable

import app.actions.StateToggleAction
import app.addons.AddonClickAction
import app.common.IntStateSetter
import app.common.ToggleIconContent
import app.payment.PriceInfoLambda
import app.pricing.SelectedPricingPackage
import app.theme.AppColors
import app.theme2.Palette
import app.ui.components.ComposeComponents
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
     * Kind 0: vehicle goes to subject, panelOffset to state, topHeight to style and bottomHeight
     * to callback. The two click handlers go to items and selection, and extraState goes to extra.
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
     * Kind 1: pricingPackage goes to state, onSelect to callback, addons to items, selectedPairs
     * to selection and selectedIds to extra. The parameter order therefore differs from the field
     * order, and onSelect feeds both the pricing click action and every addon click action.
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
     * Kind 2: content goes to subject, and the three texts go to state, style and callback.
     * priceInfo goes to items, badge to selection and trailing to extra.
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
     * Composes the content for kind and returns Unit on every path. The receiver is a
     * BoxWithConstraintsScope for kind 0 and a Boolean for the other kinds; composerArg is the
     * ComposerImpl and changedArg is the change bitmask.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Composer.Empty marks a slot that has no remembered value yet, and every remembered-value
        // check below compares against it by identity.
        val empty = androidx.compose.runtime.Composer.Empty
        val modifier = androidx.compose.ui.Modifier
        // kind is fixed by the constructor that was used, so an instance always takes the same
        // branch; any kind other than 0 and 1 takes the header branch.
        when (kind) {
            0 -> {
                val scope = receiver as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = composerArg as androidx.compose.runtime.ComposerImpl
                // If bits 6 of changedArg are clear, the caller gave no information and the
                // composer compares the scope itself: it ORs in 4 if the scope changed and 2 if it
                // did not. A masked value of 18 under 0x13 is the skip case. For example,
                // changedArg 16 with an unchanged scope gives 16 or 2 = 18, and the group is then
                // skipped only if the composer is also skipping.
                val intValue = (changedArg as Number).toInt()
                // Nothing changed: skip the group
                if (((if ((intValue and 6) == 0) intValue or (if (composer.changed(scope)) 4 else 2) else intValue) and 0x13) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val density = androidx.compose.ui.platform.LocalDensity
                // Converts the box's maximum height from dp to whole pixels with the current
                // density.
                val maxHeightPx = app.compat.calls.roundToPx(composer.consume(density) as androidx.compose.ui.unit.Density, (scope as androidx.compose.foundation.layout.BoxWithConstraintsScope).maxHeight.value)
                composer.startReplaceGroup(-1470782964)
                // The panel's height in pixels starts at 0 and is remembered across
                // recompositions. It is handed to the size callback and to SlotHeightCalculator,
                // and its value is the first LaunchedEffect key.
                var heightState = composer.rememberedValue()
                if (heightState === empty) {
                    heightState = androidx.compose.runtime.mutableIntStateOf(0)
                    composer.updateRememberedValue(heightState)
                }
                val contentHeight = heightState as androidx.compose.runtime.MutableIntState
                // The result of startNextReplaceGroup is checked against Empty like a remembered
                // value. It holds the panel's bottom padding in pixels, starting at 0.
                var paddingState = app.compat.calls.startNextReplaceGroup(-1470780340, composer, false)
                if (paddingState === empty) {
                    paddingState = androidx.compose.runtime.mutableIntStateOf(0)
                    composer.updateRememberedValue(paddingState)
                }
                val bottomPadding = paddingState as androidx.compose.runtime.MutableIntState
                composer.endReplaceGroup()
                // 8 dp of spacing converted to pixels; a change here rebuilds the calculator.
                val spacingPx = app.compat.calls.roundToPx(composer.consume(density) as androidx.compose.ui.unit.Density, 8f)
                // A null vehicle is allowed here. Only whether it is null enters the
                // LaunchedEffect keys, while its instance decides when the calculator is rebuilt.
                val vehicle = subject as SharingVehicle?
                val keys = arrayOf<Any?>(
                    (contentHeight as androidx.compose.runtime.MutableIntState).intValue,
                    maxHeightPx,
                    ((style as androidx.compose.runtime.MutableIntState) as androidx.compose.runtime.MutableIntState).intValue,
                    ((callback as androidx.compose.runtime.MutableIntState) as androidx.compose.runtime.MutableIntState).intValue,
                    vehicle == null
                )
                // The keys read contentHeight, topHeight and bottomHeight during composition, so a
                // change to any of them recomposes this content and restarts the effect through
                // the changed key array. The calculator object itself is rebuilt only when
                // panelOffset, maxHeightPx, the vehicle instance or spacingPx change.
                composer.startReplaceGroup(-1470766336)
                val heightChanged = composer.changed(maxHeightPx)
                // Uses or rather than || so that every changed call runs on each composition; each
                // call occupies a slot, and skipping one would shift the slots read after it.
                val invalid = composer.changed(state as androidx.compose.runtime.MutableIntState) or heightChanged or composer.changedInstance(vehicle) or composer.changed(spacingPx)
                var offsetEffect = composer.rememberedValue()
                if (invalid || offsetEffect === empty) {
                    // The calculator receives the pixel sizes, the vehicle and all five int
                    // states, so it shares panelOffset, topHeight and bottomHeight with the
                    // screen's caller.
                    offsetEffect = SlotHeightCalculator(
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
                    composer.updateRememberedValue(offsetEffect)
                }
                composer.endReplaceGroup()
                // The effect restarts whenever the key array differs, which cancels the previous
                // calculator run; a new measured height in contentHeight, for instance, changes
                // the first key.
                app.compat.calls.LaunchedEffect(keys, offsetEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, composer)
                composer.startReplaceGroup(-1470736723)
                // visible starts false and is flipped once by DelayedTrueSetter; reading
                // visible.value below makes the modifier chain recompose when it flips.
                var visibleState = composer.rememberedValue()
                if (visibleState === empty) {
                    visibleState = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
                    composer.updateRememberedValue(visibleState)
                }
                @Suppress("UNCHECKED_CAST")
                val visible = visibleState as androidx.compose.runtime.MutableState<Boolean>
                var revealEffect = app.compat.calls.startNextReplaceGroup(-1470734229, composer, false)
                if (revealEffect === empty) {
                    revealEffect = DelayedTrueSetter(visible)
                    composer.updateRememberedValue(revealEffect)
                }
                composer.endReplaceGroup()
                // Keyed on Unit, so the 100 ms reveal runs once each time this content enters the
                // composition and is not restarted by recomposition.
                app.compat.calls.LaunchedEffect(composer, Unit, revealEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val a3 = androidx.compose.ui.Modifier
                // Until visible is true the panel is drawn at alpha 0, and afterwards
                // animateContentSize animates its size changes. The bottom padding comes from
                // bottomPadding converted from pixels to dp, and RoundedCornerShape(50) rounds the
                // corners by half the shorter side, giving fully rounded ends.
                val panelModifier = app.compat.calls.clip(
                    app.compat.calls.padding(
                        app.compat.calls.padding(a3, 0f, 0f, 12f, 0f, 11)
                            .then(
                                if (visible.value) app.compat.calls.animateContentSize(a3, app.compat.calls.tween(0, 0, null, 7), 2)
                                else app.compat.calls.alpha(a3, 0f)
                            ),
                        0f, 0f, 0f, app.compat.calls.toDp(composer.consume(density) as androidx.compose.ui.unit.Density, (bottomPadding as androidx.compose.runtime.MutableIntState).intValue), 7
                    ),
                    androidx.compose.foundation.shape.RoundedCornerShape(50)
                )
                composer.startReplaceGroup(573600962)
                val colorsLocal = app.theme.LocalAppColors
                val colors = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                // The background is applied after the clip in the chain, so the rectangular
                // background is drawn inside the rounded clip.
                val backgroundModifier = app.compat.calls.background(
                    panelModifier,
                    colors.background,
                    androidx.compose.ui.graphics.RectangleShape
                )
                composer.startReplaceGroup(-1470707058)
                var sizeCallback = composer.rememberedValue()
                // Remembered once: the setter is built on contentHeight and passed to
                // onSizeChanged, which calls it with the panel's measured size.
                if (sizeCallback === empty) {
                    sizeCallback = IntStateSetter(contentHeight, 18)
                    composer.updateRememberedValue(sizeCallback)
                }
                composer.endReplaceGroup()
                val measuredModifier = app.compat.calls.onSizeChanged(backgroundModifier, sizeCallback as (androidx.compose.ui.unit.IntSize) -> Unit)
                // The column measure policy stacks the buttons from the top and aligns them to the
                // start edge.
                val measurePolicy = app.compat.bridge.Column.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = app.compat.bridge.ComposedModifier.materializeModifier(composer, measuredModifier)
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                // Opens the column's layout node: a new node is created while inserting, otherwise
                // the existing one is reused. The Updater.set calls then push measure policy,
                // composition locals, key hash and modifier, and the node stays open until endNode
                // so the buttons become its children.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                app.compat.bridge.Updater.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                app.compat.bridge.Updater.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insertion or when it differs from the stored
                // one, so an unchanged hash causes no node update.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compat.bridge.Updater.set(keyHash, composer, keyHash, setKeyHash)
                }
                app.compat.bridge.Updater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                // Every button and divider in the column uses this size of 44.
                val buttonSize = 44f
                val menuModifier = app.compat.calls.testTag(
                    app.compat.calls.size(a3, buttonSize),
                    "menu"
                )
                val menuIcon = VehicleScreenSingletons.menuIcon
                // items holds onMenuClick for kind 0; the menu button carries the test tag menu.
                app.compat.calls.IconButton(items as Function0<Unit>, menuModifier, false, null, menuIcon, composer, 196656, 28)
                composer.startReplaceGroup(573600962)
                val dividerColors = composer.consume(colorsLocal) as AppColors
                composer.endReplaceGroup()
                // Dividers use the theme content color at 20 percent alpha and the buttons' width.
                app.compat.calls.Divider(
                    0f, 6, 2, app.compat.calls.copy(dividerColors.content, 0.2f), composer,
                    app.compat.calls.width(a3, buttonSize)
                )
                val secondaryModifier = app.compat.calls.size(a3, buttonSize)
                val secondaryIcon = VehicleScreenSingletons.secondaryIcon
                // selection holds onSecondaryClick for kind 0.
                app.compat.calls.IconButton(selection as Function0<Unit>, secondaryModifier, false, null, secondaryIcon, composer, 196656, 28)
                // The showExtra branch sits in its own group, so the slots after it line up
                // whether or not the branch runs.
                composer.startReplaceGroup(1104775850)
                if (showExtra) {
                    composer.startReplaceGroup(573600962)
                    val extraColors = composer.consume(colorsLocal) as AppColors
                    composer.endReplaceGroup()
                    app.compat.calls.Divider(
                        0f, 6, 2, app.compat.calls.copy(extraColors.content, 0.2f), composer,
                        app.compat.calls.width(a3, buttonSize)
                    )
                    composer.startReplaceGroup(1104786183)
                    @Suppress("UNCHECKED_CAST")
                    val extraState = extra as androidx.compose.runtime.MutableState<Boolean>
                    // The toggle action is rebuilt only when a different extraState instance is
                    // passed in.
                    val extraChanged = composer.changed(extraState)
                    var toggle = composer.rememberedValue()
                    if (extraChanged || toggle === empty) {
                        toggle = StateToggleAction(25, extraState)
                        composer.updateRememberedValue(toggle)
                    }
                    composer.endReplaceGroup()
                    val extraModifier = app.compat.calls.size(a3, buttonSize)
                    val flag = altMode
                    // The icon lambda built from altMode is remembered under a fixed key, so its
                    // identity survives recomposition.
                    app.compat.calls.IconButton(
                        toggle as Function0<Unit>, extraModifier, false, null,
                        app.compat.calls.rememberComposableLambda(-2143486962, composer, ToggleIconContent(flag, 7)).asComposable(), composer, 196656, 28
                    )
                }
                composer.endReplaceGroup()
                // Closes the column node opened by startReusableNode; the two calls must stay
                // paired.
                composer.endNode()
                return Unit
            }
            1 -> {
                // For kind 1 the receiver is the expanded flag, forwarded to PricingInfo and to
                // every addon entry.
                val expanded = receiver as Boolean
                val composer = composerArg as androidx.compose.runtime.ComposerImpl
                var intValue = (changedArg as Number).toInt()
                // This is the same skip test as kind 0, split into two steps: with no caller
                // information, 4 marks expanded as changed and 2 as unchanged.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (!composer.changed(expanded)) 2 else 4)
                }
                if ((intValue and 0x13) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val vehicle = subject as SharingVehicle
                val vehicleName = vehicle.name
                composer.startReplaceGroup(-1790184834)
                val pricingPackage = state as SelectedPricingPackage?
                val nameChanged = composer.changed(pricingPackage) or composer.changed(vehicleName)
                val showVehicleName = vehicle.showVehicleName
                // The title is cached and recomputed only when the package, the vehicle's name or
                // showVehicleName changes.
                val invalidTitle = nameChanged or composer.changed(showVehicleName)
                // With showVehicleName false, a package named Basic and a vehicle named V1 give
                // Basic, and with no package they give V1. With showVehicleName true the result is
                // V1, or an empty string if the vehicle has no name.
                var title = composer.rememberedValue()
                if (invalidTitle || title === empty) {
                    // The package name wins unless the vehicle's own name is to be shown
                    title = if (showVehicleName) vehicle.name ?: "" else pricingPackage?.name ?: vehicle.name ?: ""
                    composer.updateRememberedValue(title)
                }
                val label = title as String
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1790167531)
                val onSelect = callback as Function1<*, *>?
                val invalidClick = composer.changedInstance(vehicle) or composer.changed(pricingPackage) or composer.changed(onSelect) or composer.changed(showExtra)
                var onClick = composer.rememberedValue()
                // PricingClickAction is rebuilt when the vehicle instance, the package, onSelect
                // or showExtra changes, so a click captures current values.
                if (invalidClick || onClick === empty) {
                    onClick = PricingClickAction(vehicle, pricingPackage, onSelect, showExtra)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                // (intValue shl 9) and 0x1C00 moves the receiver's change bits (mask 0xE) into the
                // slot of PricingInfo's fourth parameter, where expanded is passed; for instance,
                // 4 becomes 2048.
                PricingInfo(style as ItemStyle?, label, onClick as Function0<*>, expanded, composer, (intValue shl 9) and 0x1C00, 0)
                // items holds the addon list for kind 1. A divider precedes every addon, so even
                // the first one is set off from the pricing row, and an empty list draws only the
                // pricing row.
                @Suppress("UNCHECKED_CAST")
                for (addon in items as List<Addon>) {
                    val inset = 24f
                    val dividerModifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.e(modifier, 1f),
                        inset, 0f, inset, 0f, 10
                    )
                    app.compat.calls.Divider(0f, 6, 2, Palette.divider, composer, dividerModifier)
                    // The remembered values in the loop are positional, so each index has its own
                    // cache, which changed(addon) invalidates when a different addon arrives at
                    // that index.
                    composer.startReplaceGroup(-1715753991)
                    val useIdList = altMode
                    val modeChanged = composer.changed(useIdList)
                    val selectedPairs = selection as Set<*>?
                    val invalidPairs = modeChanged or composer.changed(selectedPairs) or composer.changed(addon)
                    @Suppress("UNCHECKED_CAST")
                    val selectedIds = extra as List<Any?>?
                    val invalidSelected = invalidPairs or composer.changed(selectedIds)
                    var selectedState = composer.rememberedValue()
                    if (invalidSelected || selectedState === empty) {
                        // In altMode the selected state is looked up in selectedIds, which must
                        // then be non-null. Otherwise the first element of each pair in
                        // selectedPairs is read as an Int id, which requires selectedPairs to be
                        // non-null. For example, pairs (3, a) and (7, b) give ids 3 and 7, so an
                        // addon with id 7 is selected.
                        val contains = if (useIdList) {
                            selectedIds!!.contains(addon.id)
                        } else {
                            (selectedPairs as Iterable<*>)
                                .map { ((it as Pair<*, *>).first as Number).toInt() }
                                .contains(addon.id)
                        }
                        selectedState = contains
                        composer.updateRememberedValue(selectedState)
                    }
                    val isSelected = selectedState as Boolean
                    composer.endReplaceGroup()
                    val addonTitle = addon.title
                    composer.startReplaceGroup(-1715736901)
                    val onToggle = callback as Function1<*, *>?
                    val invalidToggle = composer.changed(onToggle) or composer.changedInstance(addon) or composer.changed(isSelected) or
                        composer.changedInstance(vehicle) or composer.changed(useIdList)
                    var onAddonClick = composer.rememberedValue()
                    // AddonClickAction captures the shared callback, the addon, its current
                    // selection state, the vehicle and the mode, and it is rebuilt when any of
                    // them changes.
                    if (invalidToggle || onAddonClick === empty) {
                        onAddonClick = AddonClickAction(onToggle, addon, isSelected, vehicle, useIdList)
                        composer.updateRememberedValue(onAddonClick)
                    }
                    composer.endReplaceGroup()
                    val addonDescription = addon.description
                    // The receiver's change bits shifted by 15 land in the 0x70000 slot, which
                    // belongs to expanded as the sixth argument of AddonInfoLambda.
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
                // For kind 2 the receiver decides whether the trailing content is shown.
                val visible = receiver as Boolean
                val composer = composerArg as androidx.compose.runtime.ComposerImpl
                val intValue = (changedArg as Number).toInt()
                if (((if ((intValue and 6) == 0) intValue or (if (!composer.changed(visible)) 2 else 4) else intValue) and 0x13) == 18) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val arrangement = h0.l_2.g(12f)
                val alignment = P0.b.k
                composer.startReplaceableGroup(693286680)
                val rowPolicy = h0.r0_2.b(arrangement, alignment, composer, 54)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                val rowContent = m1.Z_2.h(modifier)
                // Opens the row node the same way as the column in kind 0: it is created while
                // inserting and reused otherwise, with the key hash written only when it differs.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                D0.d_2.b0(composer, rowPolicy, o1.j_2.f)
                app.compat.bridge.Updater.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    app.compat.bridge.Updater.set(keyHash, composer, keyHash, setKeyHash)
                }
                LayoutOutlines.applyMaterializer(0, rowContent, D0.G0_2(composer), composer, 2058660585)
                val rowScope = h0.v0_2.a
                // subject holds the content lambda, and state, style and callback hold the three
                // texts; together with priceInfo and both flags they are handed to
                // ComposeComponents.observeLifecycle in that order.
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
                composer.startReplaceGroup(-2131526426)
                h0.d_2.b(composer, rowScope.a(modifier, 1f, true))
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2131522430)
                // The badge label appears only when badge is non-null, and the surrounding group
                // keeps the slots aligned in both cases.
                val badge = selection as String?
                if (badge != null) {
                    InfoLabel(badge, null, false, false, composer, 0, 14)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2131519522)
                // trailing is called with the row scope only when it is non-null and the receiver
                // is true; otherwise the row has no trailing content.
                val trailing = extra as androidx.compose.runtime.internal.ComposableLambdaImpl?
                if (trailing != null && visible) {
                    trailing.invoke(rowScope, composer, 6)
                }
                A0.k3_2.l(composer, false, false, true, false)
                composer.endReplaceGroup()
                return Unit
            }
        }
    }
}
