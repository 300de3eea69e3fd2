/*
 * Chooses one block of Compose UI by the integer branch and renders it, or in branch 6 builds and
 * returns a modifier chain. The fields state and value hold each block's inputs, such as view
 * models, flows, lambdas, strings or MutableState holders, and each block casts them to the types
 * it needs. Each invoke receives the Composer as p2; some blocks also read a per-call item from p1
 * and change flags from p3. Several blocks use those flags to skip recomposition when nothing
 * changed. Other blocks remember handlers or colors in composer slots so that they are rebuilt
 * only when their keys change.
 */
package app.startup

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.addresselement.AddressElementViewModel
import app.addresselement.FlowHolder
import app.billing.PaymentErrorState
import app.subscription.ForwardingAction
import app.compose.RuntimeHelpers
import app.compose.layout.LayoutBoxes
import ui.layout.ComposeUi
import app.compose.platform.ComposeLocals
import app.compose.ui.Alignments
import app.compose.ui.AlignmentsHolder
import app.core.AddressElementContent
import app.task.ComposeGroups
import app.core.DrawableResources
import app.core.ImageComposables
import app.core.TextSizes
import app.design.ThemeDimensions
import app.design.ThemeKeys
import app.functions.UnexpectedBranchException
import app.flow4.PaymentFlow
import app.flow4.PaymentMethodChange
import app.core.IconComposables
import app.graphics.ImageResource
import app.groups.GroupKeys
import app.indicator.IndicatorState
import app.material.ColorLocals
import app.material.ColorPalette
import app.material.TextComposables
import app.payment.auth.MultiActionCallback
import app.payment.ui.SheetMode
import app.render.Icon
import app.sheetstate.BottomSheetState
import app.strings.StringResolver
import app.text.TextAlignment
import app.text.TextStyle
import app.theme.ThemeKind
import app.theme2.Palette
import app.ui.ColorValue
import app.ui.RectangleShapes
import app.ui.click.ClickForwarder
import app.ui.components.ClipModifiers
import app.ui.components.ComponentFactory
import app.ui.components.DimensionUtil
import app.ui.components.PaymentMethodComposables
import app.ui.components.StateCollectors
import app.ui.components.SubscriptionText
import app.ui.functions.IndexedLambda
import app.ui.modifier.ClickableModifiers
import app.ui.payment2.ChatSettings
import app.ui.ClipShape
import app.ui.payment2.PositionCallback
import app.ui.screens2.EmptyPainter
import app.ui.screens2.Painter
import app.ui.screens2.ScreenContent
import app.ui.screens2.ScreenContentDefaults
import app.ui.components.StateCollector
import app.ui.shape.Shapes
import app.ui.sheet.BoxFactory
import app.ui.sheet.BoxLayout
import app.ui.sheet.BoxLayouts
import app.ui.sheet.BoxMeasure
import app.ui.sheets.SheetComposables
import app.unit.DpValue
import app.unit.TextSizeValue
import payment.PaymentState
import tormevan.rider.data.subscription.SubscriptionsResponse
import unnamed.NodeMaterializer

/**
 * Composable content blocks, selected by [branch].
 */
class SubscriptionScreenContent(
    val branch: Int,
    val state: Any?,
    val value: Any?,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes branch to 10. The value holder supplies the height and the state holder supplies the
     * indicator state read in that branch.
     */
    constructor(value: MutableState<*>, state: MutableState<*>) : this(10, state, value)

    /**
     * p2 must be a Composer in every branch; only the branches that need a per-call item or change
     * flags read p1 and p3. If state or value does not match the chosen branch, the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Read before dispatch; only branches 10 and 12 pass it on as the background shape.
        val rectangle = RectangleShapes.rectangle
        when (branch) {
            0 -> {
                val viewModel = state as StartupViewModel
                val composer = p2 as Composer
                // Collects the view model's pending flag as Compose state, so this block
                // recomposes whenever that flag changes.
                val visible = StateCollectors.collectAsState(viewModel.isStartupPending, composer).value as Boolean
                val show: Boolean
                // show is false only when startup is not pending and the flag in value is true.
                // For example, pending=false with flag=true gives false, while pending=true gives
                // true whatever the flag holds.
                if (!visible) {
                    if ((value as MutableState<*>).value as Boolean) {
                        show = false
                    } else {
                        show = true
                    }
                } else {
                    show = true
                }
                ComposeGroups.spacer(show, composer, 0)
            }
            1 -> {
                val composer = p2 as Composer
                // p3 carries change flags. When masking with 0x11 leaves exactly 16 (for example
                // p3=16) and the composer is skipping, the group is skipped and nothing is
                // re-rendered; p3=17 gives 17 and forces rendering.
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val flow = state as FlowHolder
                val addressViewModel = value as AddressElementViewModel
                // Takes three flows from the flow holder in state and the error flow from the view
                // model in value, so both fields are required here.
                AddressElementContent.render(
                    flow.loadingFlow, addressViewModel.errorFlowRead, flow.stateFlow, flow.visibleFlow, null, composer, 0
                )
            }
            2 -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f), 1.0f
                )
                val chat = state as ChatSettings
                // The chat label goes through a helper together with the composer before it
                // becomes the image's second argument, next to the chat icon.
                val label = androidx.datastore.preferences.protobuf.p0_2.i(composer, chat.label)
                ImageComposables.image(value as ImageResource, label, modifier, null, null, 0f, chat.icon, composer, 384, 56)
            }
            3 -> {
                val color = (p1 as ColorValue).value
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When the bits under mask 6 are clear, the caller gave no change info for the
                // color, so the composer is asked and 4 (changed) or 2 (unchanged) is ORed in.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!(composer as ComposerImpl).changed(color)) 2 else 4
                }
                // Under mask 0x13, a result of 18 (for example flags 2 or 16) means the color is
                // unchanged and skipping is allowed, so the group ends early.
                if ((intValue and 0x13) == 18) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The badge is drawn only when a response exists and reports FAQ availability; a
                // null response draws nothing.
                val response = state as SubscriptionsResponse?
                if (response != null && response.isFaqAvailable) {
                    // The click lambda comes from value. The last flag expression moves the
                    // color's change bits into the 0x1c00 slot: with intValue 4, 4 shl 9 = 0x800,
                    // masking keeps 0x800, and or 6 gives 0x806.
                    ComponentFactory.drawBadge(
                        androidx.compose.foundation.layout.a_2.p(Modifier, 0f, 0f, 24f, 0f, 11), value as (() -> Unit),
                        2131231124, color, 0L, false, composer, intValue shl 9 and 0x1c00 or 6, 48
                    )
                }
            }
            4 -> {
                val color = (p1 as ColorValue).value
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!(composer as ComposerImpl).changed(color)) 2 else 4
                }
                if ((intValue and 0x13) == 18) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Same badge as branch 3 but with a different drawable id. It is drawn whenever
                // state holds any non-null Int, and that Int is not read otherwise.
                if (state as Int? != null) {
                    ComponentFactory.drawBadge(
                        androidx.compose.foundation.layout.a_2.p(Modifier, 0f, 0f, 24f, 0f, 11), value as (() -> Unit),
                        2131230983, color, 0L, false, composer, intValue shl 9 and 0x1c00 or 6, 48
                    )
                }
            }
            5 -> {
                val item = p1 as ScreenContent
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // The item's bits use mask 0xe here. The skip test uses 0x5b == 18, a wider mask
                // than in the other branches, so more bits of p3 must be clear before skipping; 18
                // and 0x5b is still 18.
                if ((intValue and 0xe) == 0) {
                    intValue = intValue or if (!(composer as ComposerImpl).changed(item)) 2 else 4
                }
                if ((intValue and 0x5b) == 18) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // The item is cast to StateCollector to reach its painter state, so a
                // ScreenContent that is not a StateCollector fails this cast.
                val painter = (item as StateCollector).painter.state.value as Painter
                val shown: Boolean
                // Each painter case opens its own replaceable group with a distinct key, so
                // switching between Loaded, Loading, Error and empty replaces the slot content
                // instead of reusing it.
                if (painter is Painter.Loaded) {
                    val c = composer as ComposerImpl
                    c.startReplaceableGroup(1739512213)
                    val content = state as ((Any?, Any?, Composer, Int) -> Unit)?
                    if (content != null) {
                        // Custom content from state receives the item, the painter and the item's
                        // change bits with 0x40 set. For example, intValue 0x16 gives 0x6, and or
                        // 0x40 gives 0x46.
                        content(item, painter, c, intValue and 0xe or 0x40)
                        shown = false
                    } else {
                        shown = true
                    }
                    c.endReplaceableGroup()
                } else if (painter is Painter.Loading) {
                    val c = composer as ComposerImpl
                    c.startReplaceableGroup(1739605461)
                    c.endReplaceableGroup()
                    shown = true
                } else if (painter is Painter.Error) {
                    val c = composer as ComposerImpl
                    c.startReplaceableGroup(1739696601)
                    val content = value as ((Any?, Any?, Composer, Int) -> Unit)?
                    if (content != null) {
                        content(item, painter, c, intValue and 0xe or 0x40)
                        shown = false
                    } else {
                        shown = true
                    }
                    c.endReplaceableGroup()
                } else {
                    // Any painter that is none of the three known states and not EmptyPainter
                    // closes its group and then throws UnexpectedBranchException.
                    if (painter !is EmptyPainter) {
                        val c = composer as ComposerImpl
                        c.startReplaceableGroup(-82435959)
                        c.endReplaceableGroup()
                        throw UnexpectedBranchException(0)
                    }
                    val c = composer as ComposerImpl
                    c.startReplaceableGroup(1739782316)
                    c.endReplaceableGroup()
                    shown = true
                }
                // shown is true exactly when no custom lambda ran. The default content is
                // therefore drawn for Loading, for the empty painter, and for Loaded or Error
                // without a matching lambda.
                if (shown) {
                    ScreenContentDefaults.content(item, null, null, null, null, null, 0f, false, composer, intValue and 0xe)
                }
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // Density and layout direction are consumed inside an outer replaceable group,
                // which is closed just before the result is returned.
                composer.startReplaceGroup(-68157290)
                val density = composer.consume(ComposeLocals.density)
                val layoutDirection = composer.consume(ComposeLocals.layoutDirection)
                composer.startReplaceGroup(-1801013337)
                val list = state as List<*>
                val listChanged = composer.changed(list)
                val onSelect = value as (Any?) -> Unit
                val anyChanged = listChanged or composer.changed(onSelect)
                // Remembers one MultiActionCallback per list and selection lambda. A change to
                // either, or the first composition when the slot is Composer.Empty, builds a new
                // one, and the handlers below key on its instance, so they are rebuilt too.
                var selector = composer.rememberedValue()
                if (anyChanged || selector == Composer.Empty) {
                    selector = MultiActionCallback(list, onSelect)
                    composer.updateRememberedValue(selector)
                }
                val callback = selector as MultiActionCallback
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1801008668)
                // The IndexedLambda focus handler is rebuilt when the layout direction or the
                // callback instance changes.
                val keyChanged = composer.changedInstance(layoutDirection) or composer.changedInstance(callback)
                var focusHandler = composer.rememberedValue()
                if (keyChanged || focusHandler == Composer.Empty) {
                    focusHandler = IndexedLambda(12, layoutDirection, callback)
                    composer.updateRememberedValue(focusHandler)
                }
                val focus = focusHandler as (Any?) -> Any?
                composer.endReplaceGroup()
                // Hands the callback and the remembered focus handler to the disposable-effect
                // helper, with the callback as the first argument.
                RuntimeHelpers.disposableEffect(callback, focus, composer)
                composer.startReplaceGroup(-1801003076)
                // The ClipShape handler is keyed on density and the callback, so a density change
                // rebuilds it.
                val densityChanged = composer.changedInstance(density) or composer.changedInstance(callback)
                var enterHandler = composer.rememberedValue()
                if (densityChanged || enterHandler == Composer.Empty) {
                    enterHandler = ClipShape(density, callback)
                    composer.updateRememberedValue(enterHandler)
                }
                val enter = enterHandler as (Any?) -> Unit
                composer.endReplaceGroup()
                val focused = androidx.compose.ui.focus.a_2.c(modifier, enter)
                composer.startReplaceGroup(-1800995039)
                // PositionCallback with argument 1 depends only on the callback. It is applied to
                // the chain after the ClipShape handler.
                val selChanged = composer.changedInstance(callback)
                var exitHandler = composer.rememberedValue()
                if (selChanged || exitHandler == Composer.Empty) {
                    exitHandler = PositionCallback(callback, 1)
                    composer.updateRememberedValue(exitHandler)
                }
                val exit = exitHandler as (Any?) -> Unit
                composer.endReplaceGroup()
                val result = androidx.compose.ui.layout.a_2.d(focused, exit)
                composer.endReplaceGroup()
                // Unlike the other branches, this returns the chain built from the modifier in p1,
                // so callers of branch 6 must use this result rather than Unit.
                return result
            }
            7 -> {
                val composer = p2 as Composer
                // The tag payment_method_error_tag is attached first; the 1.0f and 16f values are
                // then applied through helpers before the modifier reaches the text call.
                val errorModifier = androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.ui.platform.a_2.a(Modifier, "payment_method_error_tag"), 1.0f
                    ),
                    0f, 16f, 0f, 0f, 13
                )
                // Building the message needs a Context, which is taken from value.
                val paymentError = (state as PaymentErrorState).error
                val message: String?
                if (paymentError != null) {
                    message = paymentError.message(value as Context)
                } else {
                    message = null
                }
                // When there is no error or the message is null, the text call still runs, with an
                // empty string.
                com.google.android.gms.internal.measurement.D1_2.a(message ?: "", errorModifier, null, composer, 48)
            }
            8 -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                val style = value as TextStyle
                // state is the text and value its TextStyle. The other arguments are zero or null,
                // and 65534 is the last flag argument.
                TextComposables.text(state as String, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
            }
            9 -> {
                val composer = p2 as Composer
                // The header always gets SheetMode.Complete. The flow comes from state and the
                // sheet state from value.
                val status = SheetMode.Complete
                SheetComposables.sheetHeader(state as PaymentFlow, status, null, value as BottomSheetState, composer, 48)
            }
            10 -> {
                val composer = p2 as Composer
                val alignment = Alignments.center
                // The height is the DpValue in the MutableState held in value. It is read during
                // composition, so a change to it recomposes this block.
                val base = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.j(((value as MutableState<*>).value as DpValue).value), 1.0f
                )
                val colorsLocal = ColorLocals.local
                val composerImpl = composer as ComposerImpl
                // The background uses the palette's surface color at 0.9 alpha, drawn with the
                // rectangle shape.
                val background = androidx.compose.foundation.a_2.b(
                    base, ColorValue.copy((composerImpl.consume(colorsLocal) as ColorPalette).surfaceColor(), 0.9f), rectangle
                )
                // Builds a centered box layout node by hand: the box policy is remembered first,
                // then the node is created on first insertion or reused on recomposition.
                composerImpl.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayouts.rememberBox(alignment, false, composerImpl, 6)
                composerImpl.startReplaceableGroup(-1323940314)
                val groupKey = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val factory = ComposeUi.NodeFactory
                val measure = LayoutBoxes.boxMeasure(background)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeHelpers.setNodeValue(composerImpl, boxPolicy, ComposeUi.SetMeasurePolicy)
                RuntimeHelpers.setNodeValue(composerImpl, localMap, ComposeUi.SetLocalMap)
                val setter = ComposeUi.SetCompositeKeyHash
                // The composite key hash is written to the node on insertion, or whenever the
                // remembered value differs from the current compoundKeyHash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != groupKey) {
                    GroupKeys.updateGroupKey(groupKey, composerImpl, groupKey, setter)
                }
                // The measure from the background modifier drives the node's content. The end
                // calls below close, in order, what this branch opened, so keep that order when
                // editing.
                NodeMaterializer.materialize(0, measure, ForwardingAction(composerImpl), composerImpl, 2058660585)
                // Inside the box, the indicator reads the IndicatorState from the MutableState
                // held in state.
                SheetComposables.indicator((state as MutableState<*>).value as IndicatorState, composerImpl, 6)
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }
            11 -> {
                val theme = p1 as ThemeKind
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // The test is written the other way round from branches 3 and 4, but it has the
                // same effect: 4 when the theme changed, 2 otherwise.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as ComposerImpl).changed(theme)) 4 else 2
                }
                if ((intValue and 0x13) == 18) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Sets up a top-start box node whose modifier comes from a helper given 1.0f. The
                // two texts below are its children, and the endNode at the end of the branch
                // closes it.
                val fill = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
                val policy = BoxMeasure.rememberBoxMeasurePolicy(BoxLayout.TopStart, Alignments.start, composer, 6)
                val c = composer as ComposerImpl
                val groupKey = c.compoundKeyHash
                val localMap = c.currentCompositionLocalMap
                val cmodifier = AlignmentsHolder.fill(composer, fill)
                val factory = ComposeUi.NodeFactory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                RuntimeHelpers.setNodeValue(composer, policy, ComposeUi.SetMeasurePolicy)
                RuntimeHelpers.setNodeValue(composer, localMap, ComposeUi.SetLocalMap)
                val setter = ComposeUi.SetCompositeKeyHash
                if (c.inserting || c.rememberedValue() != groupKey) {
                    GroupKeys.updateGroupKey(groupKey, c, groupKey, setter)
                }
                RuntimeHelpers.setNodeValue(composer, cmodifier, ComposeUi.SetModifier)
                c.startReplaceGroup(214471393)
                val resolver = state as StringResolver
                val changedResolver = c.changed(resolver)
                var label = c.rememberedValue()
                // The label for the key ride.time is resolved once and cached; it is resolved
                // again only when the resolver instance changes.
                if (changedResolver || label == Composer.Empty) {
                    label = resolver.resolve("ride.time")
                    c.updateRememberedValue(label)
                }
                val time = label as String
                c.endReplaceGroup()
                c.startReplaceGroup(214476508)
                // kind holds the theme's change bits. A value of 4 means the theme was reported
                // changed, so each cached color and size below is recomputed, while 2 reuses the
                // remembered value. On first composition the slot is Composer.Empty, so the value
                // is computed either way.
                val kind = intValue and 0xe
                val kindIsExtended = if (kind == 4) 1 else 0
                var titleColor = c.rememberedValue()
                if (kindIsExtended != 0 || titleColor == Composer.Empty) {
                    val c3: Long
                    // SIMPLE gives a cream title and EXTENDED an ink one; any other ThemeKind
                    // throws UnexpectedBranchException.
                    when (theme) {
                        ThemeKind.SIMPLE -> c3 = Palette.cream
                        ThemeKind.EXTENDED -> c3 = Palette.ink
                        else -> throw UnexpectedBranchException(0)
                    }
                    val v = ColorValue(c3)
                    c.updateRememberedValue(v)
                    titleColor = v
                }
                val titleColorValue = (titleColor as ColorValue).value
                c.endReplaceGroup()
                c.startReplaceGroup(214485401)
                val sizeIsExtended = if (kind == 4) 1 else 0
                var titleSize = c.rememberedValue()
                // The title size is 12 for SIMPLE and 14 for EXTENDED, each converted by
                // TextSizes.size.
                if (sizeIsExtended != 0 || titleSize == Composer.Empty) {
                    val e: Long
                    when (theme) {
                        ThemeKind.SIMPLE -> e = TextSizes.size(12)
                        ThemeKind.EXTENDED -> e = TextSizes.size(14)
                        else -> throw UnexpectedBranchException(0)
                    }
                    val m = TextSizeValue(e)
                    c.updateRememberedValue(m)
                    titleSize = m
                }
                val titleSizeValue = (titleSize as TextSizeValue).value
                c.endReplaceGroup()
                // Renders the resolved time label with the cached color and size and
                // IconComposables.fontWeight.
                SubscriptionText.text(time, null, titleColorValue, titleSizeValue, IconComposables.fontWeight, 0L, null, null, 0L, 0, false, 1, null, null, composer, 196608, 3072, 57298)
                c.startReplaceGroup(214503804)
                val valueIsExtended = if (kind == 4) 1 else 0
                var valueColor = c.rememberedValue()
                // The value colors are the inverse of the title colors: ink for SIMPLE and cream
                // for EXTENDED.
                if (valueIsExtended != 0 || valueColor == Composer.Empty) {
                    val c6: Long
                    when (theme) {
                        ThemeKind.SIMPLE -> c6 = Palette.ink
                        ThemeKind.EXTENDED -> c6 = Palette.cream
                        else -> throw UnexpectedBranchException(0)
                    }
                    val v = ColorValue(c6)
                    c.updateRememberedValue(v)
                    valueColor = v
                }
                val valueColorValue = (valueColor as ColorValue).value
                c.endReplaceGroup()
                c.startReplaceGroup(214512537)
                val valueSizeIsExtended = if (kind == 4) 1 else 0
                var valueSize = c.rememberedValue()
                // The value size is 24 for SIMPLE but 14 for EXTENDED, so under SIMPLE the value
                // is twice the 12 of its title.
                if (valueSizeIsExtended != 0 || valueSize == Composer.Empty) {
                    val e: Long
                    when (theme) {
                        ThemeKind.SIMPLE -> e = TextSizes.size(24)
                        ThemeKind.EXTENDED -> e = TextSizes.size(14)
                        else -> throw UnexpectedBranchException(0)
                    }
                    valueSize = TextSizeValue(e)
                    c.updateRememberedValue(valueSize)
                }
                val valueSizeValue = (valueSize as TextSizeValue).value
                c.endReplaceGroup()
                // The value text is the String in the MutableState held in value, with
                // TextSizes.size(16) in a later size slot. endNode then closes the box opened
                // above.
                SubscriptionText.text((value as MutableState<*>).value as String, null, valueColorValue, valueSizeValue, IconComposables.valueFontWeight, 0L, null, null, TextSizes.size(16), 0, false, 1, null, null, composer, 196608, 3078, 56274)
                c.endNode()
            }
            12 -> {
                val composer = p2 as Composer
                // Nothing is emitted when state is null. Otherwise a clipped, clickable row shows
                // the string followed by an icon.
                if (state as String? != null) {
                    val fillModifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
                    val horizontal = 16f
                    // The rounded shape built with 50 clips the modifier, after the 16 side values
                    // and the 44 value have been applied.
                    val pill = Shapes.rounded(50)
                    val base = ClipModifiers.clip(
                        androidx.compose.foundation.layout.d_2.g(
                            androidx.compose.foundation.layout.a_2.p(fillModifier, horizontal, 0f, horizontal, 0f, 10), 44f
                        ),
                        pill
                    )
                    val cc = composer as ComposerImpl
                    cc.startReplaceGroup(1255868457)
                    val click = value as () -> Unit
                    val clickChanged = cc.changed(click)
                    var clickHandler = cc.rememberedValue()
                    // The click lambda from value is wrapped in a ClickForwarder that is rebuilt
                    // only when the lambda changes, so the clickable modifier gets the same
                    // handler across recompositions.
                    if (clickChanged || clickHandler == Composer.Empty) {
                        clickHandler = ClickForwarder(2, click)
                        cc.updateRememberedValue(clickHandler)
                    }
                    val handler = clickHandler as () -> Unit
                    cc.endReplaceGroup()
                    val clickable = ClickableModifiers.clickable(base, null, false, handler, 15)
                    cc.startReplaceGroup(573600962)
                    val themeKey = ThemeKeys.colors
                    // The theme's surface color becomes the row background; the theme local is
                    // consumed again below to read onSurface.
                    val themeDims = cc.consume(themeKey) as ThemeDimensions
                    cc.endReplaceGroup()
                    val background = androidx.compose.foundation.a_2.b(clickable, (themeDims.surface.value as ColorValue).value, rectangle)
                    val vertical = 4f
                    // The values 16 and 4 are passed as the horizontal and vertical pair for the
                    // inner spacing.
                    val padded = androidx.compose.foundation.layout.a_2.o(background, horizontal, vertical, horizontal, vertical)
                    val align = Alignments.centerVertically
                    // The row policy uses start placement and vertical centering. Node creation
                    // and key-hash updating follow the same pattern as in branch 11.
                    val policy = BoxFactory.rowPolicy(BoxLayout.Start, align, cc, 54)
                    val groupKey = cc.compoundKeyHash
                    val localMap = cc.currentCompositionLocalMap
                    val pad = AlignmentsHolder.fill(cc, padded)
                    val factory = ComposeUi.NodeFactory
                    cc.startReusableNode()
                    if (cc.inserting) {
                        cc.createNode(factory)
                    } else {
                        cc.useNode()
                    }
                    RuntimeHelpers.setNodeValue(cc, policy, ComposeUi.SetMeasurePolicy)
                    RuntimeHelpers.setNodeValue(cc, localMap, ComposeUi.SetLocalMap)
                    val setter = ComposeUi.SetCompositeKeyHash
                    if (cc.inserting || cc.rememberedValue() != groupKey) {
                        GroupKeys.updateGroupKey(groupKey, cc, groupKey, setter)
                    }
                    RuntimeHelpers.setNodeValue(cc, pad, ComposeUi.SetModifier)
                    val weight = IconComposables.fontWeight
                    val labelSize = TextSizes.size(12)
                    cc.startReplaceGroup(573600962)
                    val themeDims2 = cc.consume(themeKey) as ThemeDimensions
                    cc.endReplaceGroup()
                    val labelColor = themeDims2.onSurface.value as ColorValue
                    val labelSize2 = TextSizes.size(12)
                    // The label is the string in state, drawn in the onSurface color at size 12
                    // with TextAlignment(3).
                    val alignment = TextAlignment(3)
                    SubscriptionText.text(state as String, null, labelColor.value, labelSize, weight, 0L, null, alignment, labelSize2, 0, false, 1, null, null, cc, 199680, 3078, 55762)
                    val icon = DrawableResources.drawable(2131231135, cc, 0)
                    val tint = ColorValue.white
                    // The drawable is tinted white and rotated by 180 degrees; 8 and the vertical
                    // 4 are given through a helper.
                    Icon.draw(
                        icon, null,
                        DimensionUtil.rotate(androidx.compose.foundation.layout.a_2.p(Modifier, 8f, 0f, 0f, vertical, 6), 180f),
                        tint, cc, 3504, 0
                    )
                    cc.endNode()
                }
            }
            else -> {
                val composer = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) == 16) {
                    if ((composer as ComposerImpl).skipping) {
                        composer.skipToGroupEnd()
                        return Unit
                    }
                }
                // Any branch value not matched above, including negative ones, lands here. showing
                // from the PaymentState in value's MutableState is passed as the checked flag for
                // the PaymentMethodChange in state.
                val checked = ((value as MutableState<*>).value as PaymentState).showing
                PaymentMethodComposables.paymentMethodChange(state as PaymentMethodChange, checked, composer, 0)
            }
        }
        // Every branch except 6 ends here with Unit; skipped groups return Unit earlier.
        return Unit
    }
}
