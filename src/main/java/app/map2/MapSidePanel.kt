/*
 * Lays out the map's side panel as one column node inside a BoxWithConstraints. The panel's pixel
 * height and an 8-unit spacing feed an effect that works out the panel's placement from the panel
 * offset, the top and bottom heights and the measured column height. A second effect reveals the
 * column once. Remembered int states keep the measured height and the bottom padding across
 * recompositions: the column's modifier reads the padding, and its size callback hands each new
 * size to a setter over the height state. The buttons come in a fixed order: menu, divider,
 * secondary, then a divider and the toggle only when showExtra is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.map2

import app.actions.StateToggleAction
import app.common.IntStateSetter
import app.common.ToggleIconContent
import app.compat.calls.asComposable
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The map's side panel: the menu button, the second (location) button and, when [showExtra], the
 * extra toggle button (the filter, tinted while [altMode]), one above the other in a rounded
 * column at the end of the layout, kept between the panel heights given. Kind 0 of the merged
 * app.map2.VehicleScreenLambda, its side-panel form with the same constructor and body; it gives
 * way to that class when its other forms compile.
 */
class MapSidePanel private constructor(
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
     * The three int states and extraState are the panel offset, the heights and the extra toggle
     * state; the two lambdas are the menu and secondary button handlers.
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
    ) : this(vehicle, panelOffset, topHeight, bottomHeight, onMenuClick, onSecondaryClick, extraState, showExtra, altMode)

    /** Receives the BoxWithConstraints scope, then the composer and the changed bitmask. */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = androidx.compose.runtime.Composer.Empty
        val scope = receiver as androidx.compose.foundation.layout.BoxWithConstraintsScope
        val composer = composerArg as androidx.compose.runtime.ComposerImpl
        val intValue = (changedArg as Number).toInt()
        // Nothing changed: skip the group
        if (((if ((intValue and 6) == 0) intValue or (if (composer.changed(scope)) 4 else 2) else intValue) and 0x13) == 18) {
            // Worked case: a changedArg of 16 with an unchanged scope gives 16 or 2 = 18, and 18
            // and 0x13 = 18, so a skipping composer jumps to the group end. A changed scope gives
            // 16 or 4 = 20, which masks to 16, so the body runs.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return Unit
            }
        }
        val density = androidx.compose.ui.platform.LocalDensity
        // This is the constraint's maximum height in pixels at the current density. It is an
        // effect key, and a change in it also rebuilds the effect's body.
        val maxHeightPx = app.compat.calls.roundToPx(composer.consume(density), scope.maxHeight.value)
        composer.startReplaceGroup(-1470782964)
        // Both int states start at 0 and are created only when the slot still holds Empty, so
        // later passes reuse the same instances.
        var heightState = composer.rememberedValue()
        if (heightState === empty) {
            heightState = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(heightState)
        }
        val contentHeight = heightState as androidx.compose.runtime.MutableIntState
        var paddingState = app.compat.calls.startNextReplaceGroup(-1470780340, composer, false)
        if (paddingState === empty) {
            paddingState = androidx.compose.runtime.mutableIntStateOf(0)
            composer.updateRememberedValue(paddingState)
        }
        val bottomPadding = paddingState as androidx.compose.runtime.MutableIntState
        composer.endReplaceGroup()
        val spacingPx = app.compat.calls.roundToPx(composer.consume(density), 8f)
        // The constructor maps the parameters as follows: state is the panel offset, style the top
        // height, callback the bottom height, items and selection the menu and secondary handlers,
        // and extra the toggle state.
        val vehicle = subject as SharingVehicle?
        val keys = arrayOf<Any?>(
            contentHeight.intValue,
            maxHeightPx,
            (style as androidx.compose.runtime.MutableIntState).intValue,
            (callback as androidx.compose.runtime.MutableIntState).intValue,
            vehicle == null
        )
        // The effect restarts when any key changes: the measured height, the max height, the top
        // or bottom height, or a vehicle appearing or going. Its body object is rebuilt only when
        // the offset state, the max height, the vehicle instance or the spacing change.
        composer.startReplaceGroup(-1470766336)
        val heightChanged = composer.changed(maxHeightPx)
        val invalid = composer.changed(state as androidx.compose.runtime.MutableIntState) or heightChanged or composer.changedInstance(vehicle) or composer.changed(spacingPx)
        var offsetEffect = composer.rememberedValue()
        if (invalid || offsetEffect === empty) {
            // The calculator receives the bottom padding state, which the column's bottom padding
            // reads below, so whatever it stores there moves the buttons.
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
        app.compat.calls.LaunchedEffect(keys, offsetEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, composer)
        composer.startReplaceGroup(-1470736723)
        // visible starts false, and the Unit-keyed effect below is launched once each time this
        // enters composition. Until visible turns true the column is drawn at alpha 0; after that
        // its size changes animate instead.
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
        app.compat.calls.LaunchedEffect(composer, Unit, revealEffect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        val a3 = androidx.compose.ui.Modifier
        // The order of these modifiers matters. The 12-unit padding and the alpha or size
        // animation come first, then the bottom padding converted from pixels, then the clip to a
        // 50 percent rounded shape. The background added after the clip is therefore cut to that
        // pill shape.
        val panelModifier = app.compat.calls.clip(
            app.compat.calls.padding(
                app.compat.calls.padding(a3, 0f, 0f, 12f, 0f, 11)
                    .then(
                        if (visible.value) app.compat.calls.animateContentSize(a3, app.compat.calls.tween(0, 0, null, 7), 2)
                        else app.compat.calls.alpha(a3, 0f)
                    ),
                0f, 0f, 0f, app.compat.calls.toDp(composer.consume(density), bottomPadding.intValue), 7
            ),
            androidx.compose.foundation.shape.RoundedCornerShape(50)
        )
        composer.startReplaceGroup(573600962)
        val colorsLocal = app.theme.LocalAppColors
        val colors = composer.consume(colorsLocal)
        composer.endReplaceGroup()
        val backgroundModifier = app.compat.calls.background(
            panelModifier,
            colors.background,
            androidx.compose.ui.graphics.RectangleShape
        )
        composer.startReplaceGroup(-1470707058)
        var sizeCallback = composer.rememberedValue()
        if (sizeCallback === empty) {
            // The setter is created once, over contentHeight, which is the first effect key. When
            // the column grows or shrinks, onSizeChanged passes the new size to it, and the
            // placement effect restarts.
            sizeCallback = IntStateSetter(contentHeight, 18)
            composer.updateRememberedValue(sizeCallback)
        }
        composer.endReplaceGroup()
        val measuredModifier = app.compat.calls.onSizeChanged(backgroundModifier, sizeCallback as (androidx.compose.ui.unit.IntSize) -> Unit)
        val measurePolicy = app.compat.bridge.Column.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = app.compat.bridge.ComposedModifier.materializeModifier(composer, measuredModifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        // The column node is created on first insertion and reused afterwards. Its measure policy,
        // composition locals and modifier are set on every pass; the key hash is set only when
        // inserting or when the remembered value differs.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        app.compat.bridge.Updater.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        app.compat.bridge.Updater.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            app.compat.bridge.Updater.set(keyHash, composer, keyHash, setKeyHash)
        }
        app.compat.bridge.Updater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val buttonSize = 44f
        val menuModifier = app.compat.calls.testTag(
            app.compat.calls.size(a3, buttonSize),
            "menu"
        )
        val menuIcon = VehicleScreenSingletons.menuIcon
        // Both buttons are 44 units square. The menu button also carries the "menu" test tag so
        // that UI tests can find it.
        app.compat.calls.IconButton(items as Function0<Unit>, menuModifier, false, null, menuIcon, composer, 196656, 28)
        composer.startReplaceGroup(573600962)
        val dividerColors = composer.consume(colorsLocal)
        composer.endReplaceGroup()
        // The dividers use the theme's content color at 20 percent alpha and the button width, so
        // each one spans exactly one button.
        app.compat.calls.Divider(
            0f, 6, 2, app.compat.calls.copy(dividerColors.content, 0.2f), composer,
            app.compat.calls.width(a3, buttonSize)
        )
        val secondaryModifier = app.compat.calls.size(a3, buttonSize)
        val secondaryIcon = VehicleScreenSingletons.secondaryIcon
        app.compat.calls.IconButton(selection as Function0<Unit>, secondaryModifier, false, null, secondaryIcon, composer, 196656, 28)
        // This group is opened and closed whether or not showExtra holds, so the slots after it
        // stay in the same layout in both cases.
        composer.startReplaceGroup(1104775850)
        if (showExtra) {
            composer.startReplaceGroup(573600962)
            val extraColors = composer.consume(colorsLocal)
            composer.endReplaceGroup()
            app.compat.calls.Divider(
                0f, 6, 2, app.compat.calls.copy(extraColors.content, 0.2f), composer,
                app.compat.calls.width(a3, buttonSize)
            )
            composer.startReplaceGroup(1104786183)
            @Suppress("UNCHECKED_CAST")
            val extraState = extra as androidx.compose.runtime.MutableState<Boolean>
            val extraChanged = composer.changed(extraState)
            var toggle = composer.rememberedValue()
            // The toggle action is remembered and rebuilt only when a different extra state
            // instance arrives, so taps act on the state that is passed in now.
            if (extraChanged || toggle === empty) {
                toggle = StateToggleAction(25, extraState)
                composer.updateRememberedValue(toggle)
            }
            composer.endReplaceGroup()
            val extraModifier = app.compat.calls.size(a3, buttonSize)
            val flag = altMode
            // The icon content receives altMode, which decides its tint; the lambda is remembered
            // under a fixed key.
            app.compat.calls.IconButton(
                toggle as Function0<Unit>, extraModifier, false, null,
                app.compat.calls.rememberComposableLambda(-2143486962, composer, ToggleIconContent(flag, 7)).asComposable(), composer, 196656, 28
            )
        }
        composer.endReplaceGroup()
        // This closes the column node opened above. The extra group was ended first so that groups
        // and nodes nest in the right order.
        composer.endNode()
        return Unit
    }
}
