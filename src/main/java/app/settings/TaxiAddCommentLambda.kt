/*
 * Renders one of three Compose screens from a single ContentLambda: a vehicle fallback, a station
 * vehicle list, or a comment editor. Each public constructor fixes `variant`, and `invoke` routes
 * to the matching body. The six shared fields hold different things per variant, so each body
 * casts them to the types that its constructor accepted. Every body builds its UI by calling the
 * composer directly. It opens groups and nodes, caches lambdas in remembered slots keyed on their
 * inputs, and must close each group and node in the reverse order it opened them.
 */
package app.settings

import actions.TripleAction
import androidx.compose.foundation.layout.LayoutWeightElement
import basics.UnitValue
import clearlambdas.ClearTextAction
import clicks.Clickables
import commentlambdas.InitialTextFactory
import components.ChatSettings
import app.ui.components.ComponentFactory
import app.ui.components.SubscriptionText
import dimens.Dimens
import focus.FocusRequester
import fonts.FontWeight
import graphics.ColorValues
import graphics.SolidBrush
import graphics.Timestamped
import app.task.ComposeGroups
import images.AsyncImages
import keyboard.KeyboardController
import keyboardlambdas.KeyboardDoneAction
import lambdas.ContentLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import layout.Arrangements
import layout.BoxFactory
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Spacers
import localization.Localizer
import localizedtext.LocalizedText
import app.render.Divider
import app.render.Icon
import app.render.TextField
import node.NodeSetters
import rental.UserVehicle
import app.core.DrawableResources
import app.core.TextSizes
import tormevan.rider.data.vehicle.SharingVehicle
import routes.NavigationOptions
import routes.NavigationRequest
import routes.VehicleRoute
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import runtime.RuntimeFunctions
import saveable.Saveables
import ride.ui.RideScreens
import shapes.RoundedShapes
import stationlambdas.InvokeAction
import style.TextStyle
import taxicomment.FocusEffect
import taxi.comment.TaxiAddCommentViewModel
import textalign.TextAlign
import textfield.TextFieldValue
import textinput.KeyboardActions
import textinput.KeyboardOptions
import textinput.TextFields
import textlambdas.TextChangeAction
import app.theme2.Palette
import ui.Alignments
import ui.ModifierCompanion
import ui.Modifiers
import vehicledata.InfoMode
import vehicledata.VehicleType

// Composable content lambdas: the vehicle screen fallback, the station vehicle list and the taxi comment editor.
class TaxiAddCommentLambda private constructor(
    @JvmField val variant: Int,
    @JvmField val provider: Any?,
    @JvmField val dispatcher: Any?,
    @JvmField val strings: Any?,
    @JvmField val onResult: Function1<Any?, Any?>,
    @JvmField val callback: Any?,
) : ContentLambda {

    /**
     * Comment editor variant (2). `provider` is the view model, `dispatcher` the keyboard
     * controller, `strings` the localizer used for the save label, and `callback` the placeholder
     * text shown while the field is empty. `onResult` goes into the save action.
     */
    constructor(
        provider: TaxiAddCommentViewModel,
        dispatcher: KeyboardController,
        strings: Localizer,
        onResult: Function1<Any?, Any?>,
        callback: String,
    ) : this(2, provider, dispatcher, strings, onResult, callback)

    /**
     * Station list variant (1). `provider` is the navigate action and `strings` the vehicle list.
     * `callback` is the localizer for the navigate label and `dispatcher` is the per-vehicle
     * select function. `onResult` is passed into each item's select action along with the vehicle.
     */
    constructor(
        provider: Function0<*>,
        strings: List<*>,
        callback: Localizer,
        onResult: Function1<Any?, Any?>,
        dispatcher: Function0<*>,
    ) : this(1, provider, dispatcher, strings, onResult, callback)

    /**
     * Fallback variant (0). `provider` yields the current UserVehicle or null. `callback`,
     * `dispatcher` and `strings` are handed unchanged to RideScreens.showIconMessage.
     */
    constructor(
        provider: Function0<*>,
        onResult: Function1<Any?, Any?>,
        callback: Function1<Any?, Any?>,
        dispatcher: Function0<*>,
        strings: Function0<*>,
    ) : this(0, provider, dispatcher, strings, onResult, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        return when (variant) {
            // The numbers here match the ones the constructors pass: 0 for the fallback, 1 for the
            // station list, and any other value (the editor constructor passes 2) for the comment
            // screen.
            0 -> showAddCommentButton(arg3 as Composer, (arg4 as Number).toInt())
            1 -> showCommentList(arg3 as Composer, (arg4 as Number).toInt())
            else -> showCommentScreen(arg3 as Composer, (arg4 as Number).toInt())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showAddCommentButton(
        composer: Composer,
        changed: Int,
    ): Any? {
        // A null vehicle means there is nothing to show. The method then asks `onResult` to
        // navigate to a new VehicleRoute with default options instead of emitting any UI.
        val vehicle = (provider as Function0<*>).invoke() as UserVehicle?
        if (vehicle == null) {
            onResult.invoke(NavigationRequest(VehicleRoute(), NavigationOptions.DEFAULT))
        } else {
            // The incoming `changed` flags are not forwarded; 0 is passed, so showIconMessage gets
            // no unchanged-input hints.
            RideScreens.showIconMessage(
                vehicle,
                callback as Function1<Any?, Any?>,
                dispatcher as Function0<*>,
                strings as Function0<*>,
                composer,
                0,
            )
        }
        // All branches return the Unit value, as the ContentLambda contract here expects.
        return UnitValue.INSTANCE
    }

    @Suppress("UNCHECKED_CAST")
    private fun showCommentList(
        composer: Composer,
        changed: Int,
    ): Any? {
        val empty = ComposerCompanion.empty
        val done = UnitValue.INSTANCE
        // Skip when nothing changed and the composer allows it.
        if ((changed and 0x81) == 128) {
            val skipping = composer as ComposerImpl
            if (skipping.skipping) {
                // Skipping jumps past this body's groups, so the previous composition's output
                // stays in place and none of the code below runs.
                skipping.skipToGroupEnd()
                return done
            }
        }
        val modifier = ModifierCompanion.INSTANCE
        val horizontalPadding = 24f
        val topPadding = 16f
        val card = androidx.compose.foundation.layout.d_2.i(
            androidx.compose.foundation.layout.a_2.p(modifier, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8),
            60f,
            0.0f,
            2,
        )
        val cornerRadius = 18f
        val clipped = ChatSettings.clip(card, RoundedShapes.rounded(cornerRadius))
        val surface = Palette.surface
        val rectangle = Timestamped.rectangle
        val background = androidx.compose.foundation.a_2.b(clipped, surface, rectangle)
        val composerImpl = composer as ComposerImpl
        // The fixed group key keeps the remembered navigate action in the same slot on every
        // recomposition. rememberedValue reads slots by position.
        composerImpl.startReplaceGroup(-1283450578)
        val onNavigate = provider as Function0<*>
        val navigateChanged = composerImpl.changed(onNavigate)
        var navigateAction = composerImpl.rememberedValue()
        // Standard remember pattern used throughout: reuse the stored lambda unless an input
        // changed or the slot is still empty on first composition. Otherwise build a new one and
        // store it.
        if (navigateChanged || navigateAction === empty) {
            navigateAction = InvokeAction(26, onNavigate)
            composerImpl.updateRememberedValue(navigateAction)
        }
        val onNavigateClick = navigateAction as Function0<*>
        composerImpl.end(false)
        // The clickable wraps the clipped, background-filled card, so the whole rounded card
        // reacts to taps with the remembered navigate action.
        val clickable = Clickables.clickable(background, null, false, onNavigateClick, 15)
        val smallPadding = 8f
        val navigateModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.layout.a_2.o(clickable, cornerRadius, smallPadding, cornerRadius, 10f),
            1.0f,
        )
        // The navigate button is a column that centers its icon and label both vertically and
        // horizontally.
        val navigatePolicy = ColumnPolicies.columnPolicy(Arrangements.center, Alignments.centerHorizontally, composerImpl, 54)
        val hash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = Modifiers.materialize(composerImpl, navigateModifier)
        val factory = NodeSetters.factory
        // Emit the layout node for the navigate button.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        RuntimeFunctions.setNodeValue(composerImpl, navigatePolicy, NodeSetters.setMeasurePolicy)
        RuntimeFunctions.setNodeValue(composerImpl, localMap, NodeSetters.setLocalMap)
        val setHash = NodeSetters.setCompositeKeyHash
        // The composite key hash is written only when the node is new or the stored hash differs.
        // This avoids redundant setter calls on recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
            ComposeGroups.setCompositeKeyHash(hash, composerImpl, hash, setHash)
        }
        RuntimeFunctions.setNodeValue(composerImpl, materialized, NodeSetters.setModifier)
        val contentColor = Palette.content
        Icon.icon(DrawableResources.painter(2131231206, composerImpl, 0), null, null, contentColor, composerImpl, 48, 4)
        // The label is looked up through the localizer held in `callback` with the key
        // "station.info.navigate".
        val label = LocalizedText.localized(callback as Localizer, "station.info.navigate", composerImpl)
        val semiBold = FontWeight.semiBold
        SubscriptionText.text(
            label, null, contentColor, TextSizes.sp(13), semiBold, 0L, null, null, TextSizes.sp(17), 0, false, 1,
            null, null, composerImpl, 199680, 3078, 56274,
        )
        // Closes the navigate column node opened above.
        composerImpl.end(true)
        composerImpl.startReplaceGroup(-1283420002)
        // In this variant `strings` holds the vehicle list, not text.
        val vehicles = strings as List<SharingVehicle>
        // The spacer lives in its own replace group, so the list appearing or disappearing does
        // not shift the slots of later groups.
        if (!vehicles.isEmpty()) {
            Spacers.spacer(
                composerImpl,
                androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.g(modifier, topPadding),
                    1.0f,
                ),
            )
        }
        composerImpl.end(false)
        // One group encloses the whole loop, so a change in vehicle count stays contained inside
        // it.
        composerImpl.startReplaceGroup(-1283407668)
        // Each vehicle becomes a clipped, clickable row with an image and text, followed by a
        // divider. The divider is also drawn after the last item.
        for (vehicle in vehicles) {
            val itemModifier = ChatSettings.clip(
                androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.i(modifier, 63f, 0.0f, 2),
                        ColorValues.neutral,
                        rectangle,
                    ),
                    smallPadding,
                    0.0f,
                    smallPadding,
                    0.0f,
                    10,
                ),
                RoundedShapes.rounded(topPadding),
            )
            // The per-item group gives each vehicle's remembered select action its own slot. The
            // action is rebuilt when `onResult`, the vehicle instance or the select function
            // changes.
            composerImpl.startReplaceGroup(1354621939)
            val inputsChanged = composerImpl.changed(onResult) or composerImpl.changedInstance(vehicle)
            val onSelect = dispatcher as Function0<*>
            val selectChanged = inputsChanged or composerImpl.changed(onSelect)
            var selectAction = composerImpl.rememberedValue()
            if (selectChanged || selectAction === empty) {
                // The select action captures `onResult`, this vehicle and the `dispatcher`
                // function, so tapping a row is tied to that specific vehicle.
                selectAction = TripleAction(onResult, vehicle, onSelect, 11)
                composerImpl.updateRememberedValue(selectAction)
            }
            val onSelectClick = selectAction as Function0<*>
            composerImpl.end(false)
            val itemClickable = Clickables.clickable(itemModifier, null, false, onSelectClick, 15)
            val iconSize = 13f
            val itemRowModifier = androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.a_2.o(itemClickable, topPadding, iconSize, topPadding, 12f),
                1.0f,
            )
            val centerVertically = Alignments.centerVertically
            val start = Arrangements.start
            // Each item is a row aligned to the start and centered vertically: image, then the
            // text column or the bare title.
            val rowPolicy = BoxFactory.rowPolicy(start, centerVertically, composerImpl, 48)
            val rowHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterialized = Modifiers.materialize(composerImpl, itemRowModifier)
            val rowFactory = NodeSetters.factory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(rowFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            RuntimeFunctions.setNodeValue(composerImpl, rowPolicy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            RuntimeFunctions.setNodeValue(composerImpl, rowLocalMap, setLocalMap)
            val setRowHash = NodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                ComposeGroups.setCompositeKeyHash(rowHash, composerImpl, rowHash, setRowHash)
            }
            val setModifier = NodeSetters.setModifier
            RuntimeFunctions.setNodeValue(composerImpl, rowMaterialized, setModifier)
            val imageUrl = vehicle.imageUrl
            AsyncImages.asyncImage(
                if (imageUrl != null && imageUrl.length != 0) vehicle.imageUrl else 2131231534,
                androidx.compose.foundation.layout.d_2.g(
                    androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 25f, 0.0f, 11),
                        40f,
                    ),
                    43f,
                ),
                null,
                null,
                null,
                composerImpl,
                432,
                2040,
            )
            composerImpl.startReplaceGroup(-187687436)
            // Whether to show the details column is cached per vehicle and recomputed only when
            // `changed(vehicle)` reports a new value.
            val vehicleChanged = composerImpl.changed(vehicle)
            var hasType = composerImpl.rememberedValue()
            val engineType = vehicle.engineType
            if (vehicleChanged || hasType === empty) {
                // Vehicles whose engine type is NONE show only the title. Every other type also
                // gets the icon and info line.
                hasType = engineType != VehicleType.NONE
                composerImpl.updateRememberedValue(hasType)
            }
            val showDetails = hasType as Boolean
            composerImpl.end(false)
            // `detailText` starts empty and is reused as the fallback text when no label or detail
            // is present.
            var detailText = ""
            val title = vehicle.title
            if (showDetails) {
                // The two branches use different group keys, so switching a vehicle between
                // detailed and title-only output replaces the whole subtree instead of mismatching
                // slots.
                composerImpl.startReplaceGroup(-1523108114)
                val detailsPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val detailsHash = composerImpl.compoundKeyHash
                val detailsLocalMap = composerImpl.currentCompositionLocalMap
                val detailsMaterialized = Modifiers.materialize(composerImpl, modifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeValue(composerImpl, detailsPolicy, setMeasurePolicy)
                RuntimeFunctions.setNodeValue(composerImpl, detailsLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != detailsHash) {
                    ComposeGroups.setCompositeKeyHash(detailsHash, composerImpl, detailsHash, setRowHash)
                }
                RuntimeFunctions.setNodeValue(composerImpl, detailsMaterialized, setModifier)
                // A null title is rendered as an empty string rather than skipping the text.
                val titleText = title ?: ""
                val medium = FontWeight.medium
                val titleSize = TextSizes.sp(12)
                SubscriptionText.text(
                    titleText, null, Palette.title, titleSize, medium, 0L, null, null, TextSizes.sp(16), 0, false, 1,
                    null, null, composerImpl, 199680, 3078, 56274,
                )
                // The info row sits below the title inside the details column.
                val infoRowModifier = androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 3f, 0.0f, 0.0f, 13)
                val infoRowPolicy = BoxFactory.rowPolicy(start, centerVertically, composerImpl, 48)
                val infoHash = composerImpl.compoundKeyHash
                val infoLocalMap = composerImpl.currentCompositionLocalMap
                val infoMaterialized = Modifiers.materialize(composerImpl, infoRowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowFactory)
                } else {
                    composerImpl.useNode()
                }
                RuntimeFunctions.setNodeValue(composerImpl, infoRowPolicy, setMeasurePolicy)
                RuntimeFunctions.setNodeValue(composerImpl, infoLocalMap, setLocalMap)
                if (composerImpl.inserting || composerImpl.rememberedValue() != infoHash) {
                    ComposeGroups.setCompositeKeyHash(infoHash, composerImpl, infoHash, setRowHash)
                }
                RuntimeFunctions.setNodeValue(composerImpl, infoMaterialized, setModifier)
                val infoColor = Palette.content
                val electric = VehicleType.ELECTRIC
                val iconRes: Int
                // Electric vehicles choose among three battery icons by `batteryLevel`: "FULL",
                // "LOW", or any other value including null. Non-electric vehicles use a single
                // other icon.
                if (engineType == electric) {
                    val batteryLevel = vehicle.batteryLevel
                    iconRes = if (batteryLevel == "FULL") 2131231136
                    else if (batteryLevel == "LOW") 2131231137 else 2131231138
                } else {
                    iconRes = 2131231230
                }
                Icon.icon(
                    DrawableResources.painter(iconRes, composerImpl, 0),
                    null,
                    androidx.compose.foundation.layout.d_2.t(
                        androidx.compose.foundation.layout.a_2.p(modifier, 0.0f, 0.0f, 4f, 0.0f, 11),
                        if (engineType == electric) 14f else iconSize,
                    ),
                    infoColor,
                    composerImpl,
                    48,
                    0,
                )
                composerImpl.startReplaceGroup(-1146487350)
                // The info text is cached per vehicle. It is formatted only when the vehicle
                // changes or on first composition.
                val infoChanged = composerImpl.changed(vehicle)
                var infoText = composerImpl.rememberedValue()
                if (infoChanged || infoText === empty) {
                    val extended = InfoMode.EXTENDED
                    val mode = vehicle.infoMode
                    var label2 = vehicle.label
                    // Extended mode joins label and detail with a bullet. For example, label
                    // "Sedan" and detail "4 seats" give "Sedan • 4 seats". A null label becomes
                    // "", and a null detail leaves `detailText` empty, giving "Sedan • ".
                    if (mode == extended) {
                        if (label2 == null) {
                            label2 = ""
                        }
                        val detail = vehicle.detail
                        if (detail != null) {
                            detailText = detail
                        }
                        detailText = String.format("%s \u2022 %s", label2, detailText)
                        label2 = detailText
                    } else if (label2 == null) {
                        label2 = detailText
                    }
                    composerImpl.updateRememberedValue(label2)
                    infoText = label2
                }
                val info = infoText as String
                composerImpl.end(false)
                SubscriptionText.text(
                    info, null, infoColor, TextSizes.sp(12), medium, 0L, null, null, TextSizes.sp(16), 0, false, 1,
                    null, null, composerImpl, 199680, 3078, 56274,
                )
                ComposeGroups.endNodes(composerImpl, true, true, false)
            } else {
                composerImpl.startReplaceGroup(-1519950919)
                val titleText = title ?: ""
                val medium = FontWeight.medium
                val titleSize = TextSizes.sp(12)
                SubscriptionText.text(
                    titleText, null, Palette.title, titleSize, medium, 0L, null, null, TextSizes.sp(16), 0, false, 1,
                    null, null, composerImpl, 199680, 3078, 56274,
                )
                composerImpl.end(false)
            }
            // Closes the item row node opened for this vehicle.
            composerImpl.end(true)
            // The divider is inset from the start and end, with `horizontalPadding` on the end.
            Divider.horizontal(
                0.0f,
                6,
                2,
                Palette.surface,
                composerImpl,
                androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                    89f,
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    10,
                ),
            )
        }
        composerImpl.end(false)
        // The bottom spacer is 24 tall when the list has items and Dimens.bottomSpacing when it is
        // empty.
        Spacers.spacer(
            composerImpl,
            androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.d_2.g(
                    modifier,
                    if (!vehicles.isEmpty()) horizontalPadding else Dimens.bottomSpacing,
                ),
                1.0f,
            ),
        )
        return done
    }

    @Suppress("UNCHECKED_CAST")
    private fun showCommentScreen(
        composer: Composer,
        changed: Int,
    ): Any? {
        val empty = ComposerCompanion.empty
        val done = UnitValue.INSTANCE
        // Skip when nothing changed and the composer allows it.
        if ((changed and 0x81) == 128) {
            val skipping = composer as ComposerImpl
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return done
            }
        }
        val modifier = ModifierCompanion.INSTANCE
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
        val composerImpl = composer as ComposerImpl
        val hash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = Modifiers.materialize(composer, modifier)
        val factory = NodeSetters.factory
        // Opens the outer column that holds the input box, counter and save button. It is closed
        // by the final end(true).
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        RuntimeFunctions.setNodeValue(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.setLocalMap
        RuntimeFunctions.setNodeValue(composer, localMap, setLocalMap)
        val setHash = NodeSetters.setCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != hash) {
            ComposeGroups.setCompositeKeyHash(hash, composerImpl, hash, setHash)
        }
        val setModifier = NodeSetters.setModifier
        RuntimeFunctions.setNodeValue(composer, materialized, setModifier)
        val noInputs = arrayOf<Any>()
        val saver = TextFieldValue.SAVER
        composerImpl.startReplaceGroup(470848659)
        // In this variant `provider` is the TaxiAddCommentViewModel that seeds, updates and bounds
        // the comment.
        val viewModel = provider as TaxiAddCommentViewModel
        val viewModelChanged = composerImpl.changed(viewModel)
        var initialFactory = composerImpl.rememberedValue()
        if (viewModelChanged || initialFactory === empty) {
            // The initial-value factory is bound to the view model and rebuilt if the view model
            // instance changes.
            initialFactory = InitialTextFactory(17, viewModel)
            composerImpl.updateRememberedValue(initialFactory)
        }
        val initialValue = initialFactory as Function0<*>
        composerImpl.end(false)
        // The text state is saved with TextFieldValue.SAVER and has no extra inputs. Its starting
        // value comes from the view model-bound factory.
        val textState = Saveables.rememberSaveable(noInputs, saver, initialValue, composer, 0)
        var focusSlot = composerImpl.rememberedValue()
        // The FocusRequester is created once, with no keys, so the same instance stays attached to
        // the field and is handed to FocusEffect below.
        if (focusSlot === empty) {
            focusSlot = FocusRequester()
            composerImpl.updateRememberedValue(focusSlot)
        }
        val focusRequester = focusSlot as FocusRequester
        val outerPadding = 24f
        val topPadding = 16f
        val boxModifier = androidx.compose.foundation.layout.a_2.p(modifier, outerPadding, topPadding, outerPadding, 0.0f, 8)
        val fieldBackground = Palette.fieldBackground
        val fieldCorner = 12f
        // The input box gets a rounded background of radius 12 inside the 24/16 outer padding. Its
        // inner inset is 10 horizontal and 11 vertical.
        val backgroundModifier = androidx.compose.foundation.a_2.b(boxModifier, fieldBackground, RoundedShapes.rounded(fieldCorner))
        val horizontalInset = 10f
        val verticalInset = 11f
        val paddedModifier = androidx.compose.foundation.layout.a_2.o(
            backgroundModifier,
            horizontalInset,
            verticalInset,
            horizontalInset,
            verticalInset,
        )
        // The placeholder and the field row are both children of this box, placed from the top
        // start.
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val boxHash = composerImpl.compoundKeyHash
        val boxLocalMap = composerImpl.currentCompositionLocalMap
        val boxMaterialized = Modifiers.materialize(composer, paddedModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        RuntimeFunctions.setNodeValue(composer, boxPolicy, setMeasurePolicy)
        RuntimeFunctions.setNodeValue(composer, boxLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxHash) {
            ComposeGroups.setCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
        }
        RuntimeFunctions.setNodeValue(composer, boxMaterialized, setModifier)
        composerImpl.startReplaceGroup(141002123)
        // Placeholder while the comment is empty.
        if ((textState.value as TextFieldValue).annotatedString.text.length == 0) {
            val contentColor = Palette.content
            val semiBold = FontWeight.semiBold
            val textSize = TextSizes.sp(16)
            val lineHeight = TextSizes.sp(22)
            val fillWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
            SubscriptionText.text(
                callback as String, fillWidth, contentColor, textSize, semiBold, 0L, null, null, lineHeight, 0, false,
                1, null, null, composer, 199728, 3078, 56272,
            )
        }
        composerImpl.end(false)
        val rowPolicy = BoxFactory.rowPolicy(Arrangements.start, Alignments.top, composer, 0)
        val rowHash = composerImpl.compoundKeyHash
        val rowLocalMap = composerImpl.currentCompositionLocalMap
        val rowMaterialized = Modifiers.materialize(composer, modifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        RuntimeFunctions.setNodeValue(composer, rowPolicy, setMeasurePolicy)
        RuntimeFunctions.setNodeValue(composer, rowLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
            ComposeGroups.setCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
        }
        RuntimeFunctions.setNodeValue(composer, rowMaterialized, setModifier)
        val value = textState.value as TextFieldValue
        // The field style starts from the TextStyle provided by TextField.localStyle. It then sets
        // size 16, line height 22 and medium weight.
        val localStyle = composerImpl.consume(TextField.localStyle) as TextStyle
        val medium = FontWeight.medium
        val fieldStyle = TextStyle.copy(
            localStyle, 0L, TextSizes.sp(16), medium, null, 0L, 0, TextSizes.sp(22), null, null, 16646137,
        )
        // The text field takes the remaining row width (weight 1).
        if (!(1.0f > 0.0)) {
            val message = ComposeGroups.concat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val weightModifier = androidx.compose.ui.focus.a_2.b(
            LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true),
            focusRequester,
        )
        val cursorBrush = SolidBrush(Palette.cursor)
        val keyboardOptions = KeyboardOptions(0, null, 1, 7, null, 115)
        composerImpl.startReplaceGroup(609885077)
        val keyboard = dispatcher as KeyboardController
        val keyboardChanged = composerImpl.changed(keyboard)
        var doneAction = composerImpl.rememberedValue()
        if (keyboardChanged || doneAction === empty) {
            // The done action is bound to the keyboard controller and rebuilt only when the
            // controller changes. It becomes the first argument of KeyboardActions.
            doneAction = KeyboardDoneAction(15, keyboard)
            composerImpl.updateRememberedValue(doneAction)
        }
        val onDone = doneAction as Function1<Any?, Any?>
        composerImpl.end(false)
        val keyboardActions = KeyboardActions(onDone, null, null, 62)
        composerImpl.startReplaceGroup(609850938)
        val textChanged = composerImpl.changed(viewModel) or composerImpl.changed(textState)
        var changeAction = composerImpl.rememberedValue()
        if (textChanged || changeAction === empty) {
            // Edits go through TextChangeAction, which holds both the view model and the text
            // state. It is recreated when either one changes.
            changeAction = TextChangeAction(26, viewModel, textState)
            composerImpl.updateRememberedValue(changeAction)
        }
        val onValueChange = changeAction as Function1<Any?, Any?>
        composerImpl.end(false)
        TextFields.basicTextField(
            value, onValueChange, weightModifier, false, fieldStyle, keyboardOptions, keyboardActions, false, 10, 0,
            null, null, null, cursorBrush, null, composer, 806879232, 0, 48408,
        )
        composerImpl.startReplaceGroup(609890849)
        // Clear button while there is text.
        if ((textState.value as TextFieldValue).annotatedString.text.length > 0) {
            val clearIcon = DrawableResources.painter(2131231152, composer, 0)
            val iconTint = Palette.iconTint
            val clearModifier = androidx.compose.foundation.layout.d_2.p(
                androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.a_2.p(modifier, fieldCorner, 2f, 0.0f, 0.0f, 12),
                    1f,
                ),
                18f,
            )
            composerImpl.startReplaceGroup(609898819)
            val stateChanged = composerImpl.changed(textState)
            var clearAction = composerImpl.rememberedValue()
            if (stateChanged || clearAction === empty) {
                // The clear action captures only the text state and is remembered per state
                // instance.
                clearAction = ClearTextAction(28, textState)
                composerImpl.updateRememberedValue(clearAction)
            }
            val onClear = clearAction as Function0<*>
            composerImpl.end(false)
            ComponentFactory.iconButton(
                onClear, clearModifier, false, clearIcon, iconTint, 0.35f, null, null, null, composer, 196656, 452,
            )
        }
        ComposeGroups.endNodes(composerImpl, false, true, true)
        // The counter reads the limit from the view model's args.
        val maxLength = viewModel.args.maxLength
        val currentText = (textState.value as TextFieldValue).annotatedString.text
        composerImpl.startReplaceGroup(470955614)
        // The counter is recomputed when the limit or the current text changes. For example, 5
        // characters with maxLength 200 show "5/200".
        val counterChanged = composerImpl.changed(maxLength) or composerImpl.changed(currentText)
        var counter = composerImpl.rememberedValue()
        val args = viewModel.args
        if (counterChanged || counter === empty) {
            counter = "${(textState.value as TextFieldValue).annotatedString.text.length}/${args.maxLength}"
            composerImpl.updateRememberedValue(counter)
        }
        val counterText = counter as String
        composerImpl.end(false)
        val contentColor = Palette.content
        val normal = FontWeight.normal
        val counterSize = TextSizes.sp(11)
        val counterLineHeight = TextSizes.sp(15)
        SubscriptionText.text(
            counterText,
            androidx.compose.foundation.layout.a_2.p(
                androidx.compose.foundation.layout.d_2.e(modifier, 1.0f),
                outerPadding,
                4f,
                outerPadding,
                0.0f,
                8,
            ),
            contentColor, counterSize, normal, 0L, null, TextAlign(6), counterLineHeight, 0, false, 1, null, null,
            composer, 199680, 3078, 55760,
        )
        composerImpl.startReplaceGroup(470975813)
        val focusChanged = composerImpl.changed(focusRequester) or composerImpl.changed(keyboard)
        var focusEffect = composerImpl.rememberedValue()
        if (focusChanged || focusEffect === empty) {
            // FocusEffect receives the focus requester and keyboard controller and is rebuilt only
            // when either one changes.
            focusEffect = FocusEffect(focusRequester, keyboard, null)
            composerImpl.updateRememberedValue(focusEffect)
        }
        val effect = focusEffect as Function2<*, *, *>
        composerImpl.end(false)
        // The effect is keyed on the constant Unit value `done`, so recompositions alone do not
        // give it a new key.
        RuntimeFunctions.launchedEffect(composer, done, effect)
        composerImpl.startReplaceGroup(470980104)
        val localizer = strings as Localizer
        val localizerChanged = composerImpl.changed(localizer)
        var saveLabel = composerImpl.rememberedValue()
        if (localizerChanged || saveLabel === empty) {
            // The save label comes from the localizer in `strings` under the key "save" and is
            // cached until the localizer changes.
            saveLabel = localizer.get("save")
            composerImpl.updateRememberedValue(saveLabel)
        }
        val saveText = saveLabel as String
        composerImpl.end(false)
        val buttonModifier = androidx.compose.foundation.layout.d_2.e(
            androidx.compose.foundation.layout.a_2.o(modifier, outerPadding, outerPadding, outerPadding, topPadding),
            1.0f,
        )
        // Saving is enabled only once the comment differs from the initial one.
        val enabled = (textState.value as TextFieldValue).annotatedString.text != args.initialComment
        composerImpl.startReplaceGroup(470985452)
        val saveChanged = composerImpl.changed(keyboard) or composerImpl.changed(onResult) or composerImpl.changed(textState)
        var saveAction = composerImpl.rememberedValue()
        if (saveChanged || saveAction === empty) {
            // The save action captures the keyboard controller, `onResult` and the text state. It
            // is rebuilt when any of them changes.
            saveAction = TripleAction(keyboard, onResult, textState, 18)
            composerImpl.updateRememberedValue(saveAction)
        }
        val onSave = saveAction as Function0<*>
        composerImpl.end(false)
        ComponentFactory.button(
            onSave, buttonModifier, enabled, null, null, null, null, false, saveText, 0.0f, false, false, null, null,
            0L, null, null, false, 0L, 0, composer, 0, 0, 0, 2096632,
        )
        // Closes the outer column node opened at the start of this screen.
        composerImpl.end(true)
        return done
    }
}
