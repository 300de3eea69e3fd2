/*
 * Draws one of four Compose contents from a single Function3 object. The kind field is fixed when
 * the object is built, and invoke uses it to pick a branch: a zone info screen, an image box that
 * publishes its constraints before running a content lambda, a panel column, or a taxi ride card.
 * The five other fields are untyped and are cast back per branch, so the constructor used must
 * supply the types that branch expects, or invoke throws ClassCastException. In every branch p2 is
 * the Composer and p3 carries change flags. Each branch checks those flags and composer.skipping
 * to decide between drawing and skipToGroupEnd. The ride card emits its layout nodes by hand, and
 * each start call is paired with an end call in nested order.
 */
package app.rider.ui

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import app.buttons.ButtonContainerHelper
import app.core.StringResources
import app.core.TextSizes
import app.core.ZoneInfoComposablesKt
import app.core.ZoneInfoScreens
import app.flow.ContentLambda
import app.image.BoxLayout
import app.image.ContextProvider
import app.image.ImagePainter
import app.image.remote.AsyncImages
import app.image.size.ImageSizeResolver
import app.material.TextStyleLocals
import app.material.TextStyles
import app.material.ThemedText
import app.modifier.Clickables
import app.panel.PanelState
import app.render.Divider
import app.render.Icon
import app.ride.PlaceRows
import app.ride2.PickupNameCallback
import app.theme.ButtonColors
import app.startup.SubscriptionScreenContent
import app.ui.StringResolver
import app.subscription.ForwardingAction
import app.task.ComposeGroups
import app.text.StringUtils
import app.theme.ColorValue
import app.theme.Graphics
import app.theme2.Palette
import app.ui.components.ClipModifiers
import app.ui.components.SubscriptionText
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.rider.data.taxi.RidePlace
import tormevan.rider.data.taxi.BraveVan
import rider.taxi.api.RideStatus
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.LayoutHelpers
import runtime.RememberSentinel
import androidx.compose.runtime.State
import runtime.lambda.ComposableLambda
import runtime.lambda.ComposableLambdaFactory
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import ui.layout.AlignmentsHolder
import ui.layout.BoxAlignment
import ui.layout.BoxFactory
import ui.layout.BoxMeasure
import ui.layout.ColumnLayoutScope
import ui.layout.ConstrainedBoxScope
import ui.layout.LayoutSpacing
import ui.layout.RowWeights
import ui.measure.ContentScaling
import ui.layout.NodeSetter
import ui.shape.Shapes
import ui.text.FontWeights
import ui.unit.ConstraintsValue

/**
 * Composable content shared by several screens; [kind] selects the zone info screen (0),
 * the sized image content (1), the panel content (2) or the taxi ride card (any other value).
 */
public class RideScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Branch selector read on every invoke call. The first constructor fixes it to 2 and the
     * second to 1. The general constructor stores any Int, and every value outside 0 to 2 reaches
     * the else branch.
     */
    @JvmField
    public val kind: Int

    /**
     * This field and the four after it are reused per kind with different types. For example,
     * source is a ZoneInfoArgs for kind 0, an ImageSizeResolver for kind 1, a Context for kind 2
     * and a BraveVan for the ride card. Each branch casts it back to the type it needs.
     */
    @JvmField
    public val source: Any?

    @JvmField
    public val state: Any?

    @JvmField
    public val action: Function<*>?

    @JvmField
    public val label: Any?

    @JvmField
    public val payload: Any?

    public constructor(
        source: Context?,
        state: PanelState?,
        action: (() -> Unit)?,
        label: String?,
        payload: Function1<*, *>?,
    ) {
        // The kind 2 branch casts source to Context, state to PanelState, action to a no-argument
        // function, label to String? and payload to Function1. This constructor stores each
        // parameter in the field of the same name so those casts succeed.
        kind = 2
        this.source = source
        this.state = state
        this.action = action
        this.label = label
        this.payload = payload
    }

    /**
     * p2 is cast to Composer in every branch, and p3 to a Number holding the change flags. p1 is a
     * layout scope in kinds 1 and 2 and is not read otherwise. The result is always Unit, whether
     * the content was drawn or skipped.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Zone info screen. It has no scope argument, so only bits 0 and 4 of the flags take
            // part in the skip test.
            0 -> {
                val m = p2 as Composer
                // Skips only when bit 0 of the flags is clear, bit 4 is set and the composer
                // allows skipping. Flags 16 give 16 and 0x11 = 16, so the screen may skip. Flags
                // 17 give 17, so it is drawn.
                if (((p3 as Number).toInt() and 0x11) == 16 && (m as ComposerImpl).skipping) {
                    (m as ComposerImpl).skipToGroupEnd()
                } else {
                    // Both values are read through State.value during composition, so a later
                    // change to either State makes Compose run this content again. The String may
                    // be null and is passed on as is.
                    val stringResolver = (state as State<*>).value as StringResolver
                    val str = (payload as State<*>).value as String?
                    ZoneInfoScreens.zoneInfoScreen(
                        stringResolver,
                        source as ZoneInfoArgs,
                        str,
                        action as () -> Unit,
                        label as String?,
                        m,
                        0,
                    )
                }
                Unit
            }
            1 -> {
                // Image box branch. p1 is the constrained box scope, and it is also handed to the
                // content lambda inside the BoxLayout built below.
                val w = p1 as ConstrainedBoxScope
                val m = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // When bits 1 to 3 of the incoming flags hold no change state for the scope, the
                // composer is asked. 4 is added if the scope changed and 2 if it did not. Flags
                // that already carry scope bits are kept unchanged.
                val dirty = if ((intValue and 0xE) == 0) {
                    intValue or (if ((m as ComposerImpl).changed(w)) 4 else 2)
                } else {
                    intValue
                }
                // Drawing happens unless the masked flags equal 18 and skipping is allowed.
                // Incoming 16 with an unchanged scope gives dirty 18, and 18 and 0x5B = 18, so the
                // box may skip. A changed scope gives dirty 20, masked to 16, so the box is drawn.
                if ((dirty and 0x5B) != 18 || !(m as ComposerImpl).skipping) {
                    val provider = source as ContextProvider
                    val constraints = (w as c_2).b
                    val boxedConstraints = ConstraintsValue(constraints)
                    // The scope's constraints are boxed in ConstraintsValue and passed to
                    // constraintsFlow.updateState before the content lambda runs. The resolver
                    // therefore receives the constraints of this box on every pass that is not
                    // skipped.
                    provider.constraintsFlow.updateState(null, boxedConstraints)
                    val painter = state as ImagePainter
                    val description = label as String?
                    val scaling = payload as ContentScaling
                    // The scope, painter, description and scaling are bundled into one BoxLayout,
                    // which becomes the first argument of the content lambda. The lambda gets
                    // flags 0, so no change state is passed down with it.
                    val y = BoxLayout(w, painter, description, scaling)
                    val integer = 0
                    (action as ComposableLambda).invoke(y, m, integer)
                } else {
                    (m as ComposerImpl).skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // Panel column branch. It draws a title, then surface content, then an animated
                // details area, then a button, in that order inside the column scope p1.
                val z = p1 as ColumnLayoutScope
                val m = p2 as Composer
                val i = (p3 as Number).toInt()
                // Only bits 1 and 2 are checked here. When both are clear, the composer is asked
                // whether the column scope changed: 4 is added for changed and 2 for unchanged.
                val dirty = if ((i and 6) == 0) {
                    i or (if ((m as ComposerImpl).changed(z)) 4 else 2)
                } else {
                    i
                }
                // Mask 0x13 keeps bits 0, 1 and 4. Incoming 16 with an unchanged scope gives dirty
                // 18, masked to 18, so the column may skip. A changed scope gives dirty 20, masked
                // to 16, and the column is drawn.
                if ((dirty and 0x13) != 18 || !(m as ComposerImpl).skipping) {
                    val modifier = Modifier
                    val titlePadding = a_2.p(modifier, 0f, 0f, 0f, 32f, 7)
                    // The title is a numeric string resource. It is resolved against the Context
                    // stored in source on every pass that draws the column.
                    val titleResource = StringResources.of(2132018007)
                    val context = source as Context
                    val raw = titleResource.resolve(context)
                    val styleLocal = TextStyleLocals.localStyles
                    // The style is the body entry of the TextStyles composition local consumed
                    // just here, so a change of that local reaches the title on the next pass.
                    ThemedText.text(
                        raw,
                        titlePadding,
                        0L,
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
                        ((m as ComposerImpl).consume(styleLocal) as TextStyles).body,
                        m,
                        48,
                        0,
                        65532,
                    )
                    // label and payload go into the ContentLambda together with the panel state.
                    // The fixed key given to rememberLambda differs from the key used for the
                    // details content below.
                    val b4 = label as String?
                    val onSelect = payload as Function1<*, *>
                    val panelState = state as PanelState
                    ButtonColors.surface(
                        ComposableLambdaFactory.rememberLambda(
                            1540954242,
                            m,
                            ContentLambda(b4, panelState, onSelect, 4),
                        ),
                        m,
                        6,
                    )
                    // The details area is visible only while panelState.details is non-null. Its
                    // flags keep the scope bits of dirty (mask 0xE) combined with the constant
                    // 0x180180, so the scope change state computed above is passed on.
                    androidx.compose.animation.a_2.d(
                        z,
                        panelState.details != null,
                        d_2.e(modifier, 1f),
                        null,
                        null,
                        null,
                        ComposableLambdaFactory.rememberLambda(
                            -1605745018,
                            m,
                            SubscriptionScreenContent(7, panelState, context),
                        ),
                        m,
                        (dirty and 0xE) or 0x180180,
                        28,
                    )
                    // The button label is resolved from panelState.buttonText with the same
                    // Context on each pass. The button state comes from the panel, and the click
                    // runs the function stored in action.
                    ButtonContainerHelper.button(
                        null,
                        panelState.buttonText.resolve(context),
                        panelState.buttonState,
                        action as () -> Unit,
                        null,
                        m,
                        0,
                        49,
                    )
                } else {
                    (m as ComposerImpl).skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Taxi ride card for every other kind; p1 is not read. The skip test is the same
                // as in kind 0: flags 16 may skip, and flags 17 always draw.
                val m = p2 as Composer
                if (((p3 as Number).toInt() and 0x11) != 16 || !(m as ComposerImpl).skipping) {
                    val modifier = Modifier
                    val top = AlignmentsHolder.top
                    val columnStart = Alignment.columnStart
                    // Root column of the card. Each node below is built the same way. First the
                    // measure policy and locals are read and the modifier is materialized. Then a
                    // reusable node is started, created on first insertion or reused otherwise.
                    // Finally the policy, locals, key hash and modifier are applied in that order.
                    val rootPolicy = BoxMeasure.columnMeasurePolicy(top, columnStart, m, 0)
                    val composer = m as ComposerImpl
                    val rootHash = composer.compoundKeyHash
                    val rootLocals = composer.currentLocalMap()
                    val rootModifier = ComposedModifier.materialize(composer, modifier)
                    val nodeFactory = NodeSetter.factory
                    // Every startReusableNode in this branch is closed by a later end(true), and
                    // every startReplaceGroup by end(false). When rows are added or removed, the
                    // start and end calls must stay in matching nested order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetter.setMeasurePolicy
                    LayoutHelpers.update(composer, rootPolicy, setMeasurePolicy)
                    val setLocalMap = NodeSetter.setLocalMap
                    LayoutHelpers.update(composer, rootLocals, setLocalMap)
                    val setKeyHash = NodeSetter.setKeyHash
                    // The key hash setter runs only on first insertion or when the value in the
                    // slot differs from the current compound hash. On other passes the node keeps
                    // the hash it already has.
                    if (composer.inserting || composer.rememberedValue() != rootHash) {
                        ComposeGroups.applyKeyHash(rootHash, composer, rootHash, setKeyHash)
                    }
                    val setModifier = NodeSetter.setModifier
                    LayoutHelpers.update(composer, rootModifier, setModifier)
                    val horizontalPadding = 24f
                    // The driver row holds the title column, the car row and the optional waiting
                    // time. The same horizontalPadding of 24 is reused for the actions row and for
                    // the bottom spacer when no cancel button is shown.
                    val driverRowPadding = a_2.g(a_2.p(modifier, horizontalPadding, 0f, horizontalPadding, 0f, 10), 1)
                    val rowCenter = Alignment.rowCenter
                    val start = AlignmentsHolder.start
                    val rowPolicy = BoxFactory.rowMeasurePolicy(start, rowCenter, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentLocalMap()
                    val rowModifier = ComposedModifier.materialize(composer, driverRowPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutHelpers.update(composer, rowPolicy, setMeasurePolicy)
                    LayoutHelpers.update(composer, rowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        ComposeGroups.applyKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    LayoutHelpers.update(composer, rowModifier, setModifier)
                    val rowScope = RowWeights
                    // The info column gets weight 1 in the driver row. The waiting time text,
                    // drawn after it, is the only other child of that row.
                    val infoWeight = rowScope.weight(modifier, 1f, true)
                    val infoPolicy = BoxMeasure.columnMeasurePolicy(top, columnStart, composer, 0)
                    val infoHash = composer.compoundKeyHash
                    val infoLocals = composer.currentLocalMap()
                    val infoModifier = ComposedModifier.materialize(composer, infoWeight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutHelpers.update(composer, infoPolicy, setMeasurePolicy)
                    LayoutHelpers.update(composer, infoLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != infoHash) {
                        ComposeGroups.applyKeyHash(infoHash, composer, infoHash, setKeyHash)
                    }
                    LayoutHelpers.update(composer, infoModifier, setModifier)
                    // ride.statusEnum is read here as the change key for the title cache, and
                    // again just below for all status branching in the card. Both reads happen in
                    // the same pass.
                    val ride = source as BraveVan
                    val rideStatus = ride.statusEnum
                    // Each remembered value sits inside its own replace group with a fixed key.
                    // This keeps the slot read by rememberedValue aligned with the slot written on
                    // the previous pass.
                    composer.startReplaceGroup(-1298966899)
                    val statusChanged = composer.changed(rideStatus)
                    val resolver = label as StringResolver
                    // Kotlin's or, unlike ||, evaluates both changed calls, so the status and the
                    // resolver are both compared on every pass.
                    val invalid = statusChanged or composer.changed(resolver)
                    // A slot that has never been written reads as RememberSentinel.empty. The
                    // comparison below uses that sentinel to detect the first pass.
                    val cachedTitle = composer.rememberedValue()
                    val empty = RememberSentinel.empty
                    val status = ride.statusEnum
                    // The title string is looked up again only when the ride status or the
                    // resolver changes, or when nothing is cached yet. Otherwise the cached string
                    // is reused. RideAccepted and DriverArrived get their own keys, and every other
                    // status uses the in-process key.
                    val s = if (invalid || cachedTitle == empty) {
                        val stringResourceKey =
                            when (status) {
                                RideStatus.RideAccepted -> "taxi.ride.title.car.on.way"
                                RideStatus.DriverArrived -> "taxi.ride.title.car.waiting"
                                else -> "taxi.ride.title.in.process"
                            }
                        val stringResource = resolver.get(stringResourceKey)
                        composer.updateRememberedValue(stringResource)
                        stringResource
                    } else {
                        // The cast expects the String stored by updateRememberedValue above. Any
                        // other value in this slot would throw ClassCastException.
                        cachedTitle as String
                    }
                    // Closes the title's replace group. It must come before the title text, so
                    // that the text's own groups are not nested inside it.
                    composer.end(false)
                    val strongWeight = FontWeights.strong
                    val titleSize = TextSizes.sp(16)
                    val headingColor = Palette.heading
                    val titleLineHeight = TextSizes.sp(22)
                    val verticalSpacing = 10f
                    // The title is drawn in the heading colour at 16 sp with a 22 sp line height
                    // and strong weight. The vertical spacing of 10 used here is reused by the
                    // divider below.
                    SubscriptionText.text(
                        s,
                        d_2.e(a_2.p(modifier, 0f, verticalSpacing, 0f, 0f, 13), 1f),
                        headingColor,
                        titleSize,
                        strongWeight,
                        0L,
                        null,
                        null,
                        titleLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199728,
                        3078,
                        56272,
                    )
                    // The car row sits inside the info column under the title. It holds the colour
                    // dot, the car name and the number badge, in that order.
                    val carRowPolicy = BoxFactory.rowMeasurePolicy(start, rowCenter, composer, 48)
                    val carRowHash = composer.compoundKeyHash
                    val carRowLocals = composer.currentLocalMap()
                    val carRowModifier = ComposedModifier.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutHelpers.update(composer, carRowPolicy, setMeasurePolicy)
                    LayoutHelpers.update(composer, carRowLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != carRowHash) {
                        ComposeGroups.applyKeyHash(carRowHash, composer, carRowHash, setKeyHash)
                    }
                    LayoutHelpers.update(composer, carRowModifier, setModifier)
                    // The driver object is read once, and the colour, car name, car number, photo
                    // and name all come from it.
                    val driver = ride.driver
                    val colorHex = driver.colorHex
                    composer.startReplaceGroup(-1430345056)
                    val colorChanged = composer.changed(colorHex)
                    var cachedColor = composer.rememberedValue()
                    // The colour is parsed again only when colorHex changed or nothing is cached
                    // yet. For colorHex "1E88E5" the string becomes "#1E88E5", which
                    // Color.parseColor turns into an ARGB int. A value that parseColor cannot read
                    // makes it throw IllegalArgumentException during composition.
                    if (colorChanged || cachedColor == empty) {
                        val hexColor = "#".plus(driver.colorHex)
                        val parsedColor = Graphics.color(
                            Color.parseColor(if (!hexColor.startsWith("#")) "#".plus(hexColor) else hexColor),
                        )
                        val value = ColorValue(parsedColor)
                        composer.updateRememberedValue(value)
                        cachedColor = value
                    }
                    // ColorValue wraps the parsed colour so it can be stored in the slot. Its
                    // value is what paints the inner circle of the dot.
                    val carColor = (cachedColor as ColorValue).value
                    composer.end(false)
                    val dotModifier = d_2.p(modifier, 13f)
                    val foregroundColor = Palette.foreground
                    val circle = Shapes.circle
                    // The dot gets two circle backgrounds: the foreground colour first, then the
                    // remembered car colour, applied after a_2.l with thinSpacing.
                    val dotBackground = androidx.compose.foundation.a_2.b(dotModifier, foregroundColor, circle)
                    val thinSpacing = 1f
                    BoxAlignment.box(
                        androidx.compose.foundation.a_2.b(a_2.l(dotBackground, thinSpacing), carColor, circle),
                        composer,
                        0,
                    )
                    val carName = driver.carName
                    val normalWeight = FontWeights.normal
                    val carNameSize = TextSizes.sp(14)
                    val carNameLineHeight = TextSizes.sp(19)
                    val smallSpacing = 8f
                    // The car name is shown as given, with no check for an empty string. It is
                    // weighted with the flag false, unlike the info column, which passes true.
                    SubscriptionText.text(
                        carName,
                        rowScope.weight(a_2.p(modifier, smallSpacing, 0f, 0f, 0f, 14), 1f, false),
                        foregroundColor,
                        carNameSize,
                        normalWeight,
                        0L,
                        null,
                        null,
                        carNameLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199680,
                        3078,
                        56272,
                    )
                    val carNumber = driver.carNumber
                    val carNumberSize = TextSizes.sp(14)
                    val carNumberLineHeight = TextSizes.sp(19)
                    val badgeSpacing = 7f
                    val badgeModifier = a_2.p(modifier, badgeSpacing, 0f, 0f, 0f, 14)
                    val surfaceColor = Palette.surface
                    // The plate number is drawn in strong weight on a surface-coloured background
                    // with rounded corners of 6. It uses smallSpacing and thinSpacing as the four
                    // insets around the text.
                    SubscriptionText.text(
                        carNumber,
                        a_2.o(
                            androidx.compose.foundation.a_2.b(badgeModifier, surfaceColor, Shapes.rounded(6f)),
                            smallSpacing,
                            thinSpacing,
                            smallSpacing,
                            thinSpacing,
                        ),
                        foregroundColor,
                        carNumberSize,
                        strongWeight,
                        0L,
                        null,
                        null,
                        carNumberLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199680,
                        3078,
                        56272,
                    )
                    // The first end closes the car row and the second closes the info column. This
                    // returns to the driver row, so the waiting time becomes its next child.
                    composer.end(true)
                    composer.end(true)
                    composer.startReplaceGroup(-1877097642)
                    val comment = ride.waitingTime
                    // The waiting time is drawn only when the ride has one. The surrounding
                    // replace group is still started and ended either way, which keeps groups
                    // balanced.
                    if (comment != null) {
                        val commentSize = TextSizes.sp(16)
                        val commentLineHeight = TextSizes.sp(22)
                        SubscriptionText.text(
                            comment,
                            a_2.p(modifier, smallSpacing, 0f, 0f, 0f, 14),
                            headingColor,
                            commentSize,
                            strongWeight,
                            0L,
                            null,
                            null,
                            commentLineHeight,
                            0,
                            false,
                            1,
                            null,
                            null,
                            composer,
                            199728,
                            3078,
                            56272,
                        )
                    }
                    // end(false) closes the waiting time replace group. end(true) then closes the
                    // driver row, and the order of the two must not be swapped.
                    composer.end(false)
                    composer.end(true)
                    // The divider fills the width and reuses the vertical spacing of 10 above it,
                    // with 43 below.
                    val dividerModifier = a_2.p(d_2.e(modifier, 1f), 0f, verticalSpacing, 0f, 43f, 5)
                    Divider.line(0f, 6, 2, Palette.divider, composer, dividerModifier)
                    val actionsPadding = a_2.p(modifier, horizontalPadding, 0f, horizontalPadding, 0f, 10)
                    // The actions row aligns its children to the top. Spacers of equal weight open
                    // and close it, with the avatar column and the optional call column between
                    // them.
                    val actionsPolicy = BoxFactory.rowMeasurePolicy(start, Alignment.rowTop, composer, 0)
                    val actionsHash = composer.compoundKeyHash
                    val actionsLocals = composer.currentLocalMap()
                    val actionsModifier = ComposedModifier.materialize(composer, actionsPadding)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutHelpers.update(composer, actionsPolicy, setMeasurePolicy)
                    LayoutHelpers.update(composer, actionsLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != actionsHash) {
                        ComposeGroups.applyKeyHash(actionsHash, composer, actionsHash, setKeyHash)
                    }
                    LayoutHelpers.update(composer, actionsModifier, setModifier)
                    LayoutSpacing.spacer(composer, rowScope.weight(modifier, 1f, true))
                    val columnCenter = Alignment.columnCenter
                    // The avatar column centres the photo and the clickable name under it.
                    val avatarPolicy = BoxMeasure.columnMeasurePolicy(top, columnCenter, composer, 48)
                    val avatarHash = composer.compoundKeyHash
                    val avatarLocals = composer.currentLocalMap()
                    val avatarColumnModifier = ComposedModifier.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutHelpers.update(composer, avatarPolicy, setMeasurePolicy)
                    LayoutHelpers.update(composer, avatarLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != avatarHash) {
                        ComposeGroups.applyKeyHash(avatarHash, composer, avatarHash, setKeyHash)
                    }
                    LayoutHelpers.update(composer, avatarColumnModifier, setModifier)
                    // The photo URL is passed straight to AsyncImages.image. The image area is
                    // clipped to a circle, filled with the surface colour and sized with
                    // avatarSize 62.
                    val photoUrl = driver.photoUrl
                    val clippedAvatar = ClipModifiers.clip(modifier, circle)
                    val rectangle = Graphics.rectangle
                    val avatarBackground = androidx.compose.foundation.a_2.b(clippedAvatar, surfaceColor, rectangle)
                    val avatarSize = 62f
                    val avatarModifier = d_2.p(avatarBackground, avatarSize)
                    composer.startReplaceGroup(-1298792719)
                    // state holds the handler for driver clicks. Both the avatar and the name box
                    // build their callbacks from it, with indexes 0 and 1.
                    val onDriverClick = state as Function1<*, *>
                    // changedInstance compares ride by identity, so a new BraveVan object with
                    // equal contents still rebuilds the callback. The handler itself is compared
                    // with changed.
                    val avatarChanged = composer.changed(onDriverClick) or composer.changedInstance(ride)
                    var cachedAvatarClick = composer.rememberedValue()
                    if (avatarChanged || cachedAvatarClick == empty) {
                        // The trailing 0 separates this callback from the name box one, which is
                        // built with 1 from the same handler and ride.
                        cachedAvatarClick = PickupNameCallback(onDriverClick, ride, 0)
                        composer.updateRememberedValue(cachedAvatarClick)
                    }
                    val avatarClick = cachedAvatarClick as () -> Unit
                    composer.end(false)
                    AsyncImages.image(
                        photoUrl,
                        Clickables.clickable(avatarModifier, null, false, avatarClick, 15),
                        null,
                        null,
                        null,
                        composer,
                        48,
                        2040,
                    )
                    val labelTopPadding = 3f
                    val nameTopPadding = a_2.p(modifier, 0f, labelTopPadding, 0f, 0f, 13)
                    val labelMinHeight = 40f
                    // The name box modifier uses top padding 3 and the values 40 and 62 in d_2.i
                    // and d_2.v, then clips to rounded corners of 8. The call label below is built
                    // with the same modifiers.
                    val nameModifier = ClipModifiers.clip(
                        d_2.v(d_2.i(nameTopPadding, labelMinHeight, 0f, 2), avatarSize, 0f, 2),
                        Shapes.rounded(smallSpacing),
                    )
                    composer.startReplaceGroup(-1298775791)
                    val nameChanged = composer.changed(onDriverClick) or composer.changedInstance(ride)
                    var cachedNameClick = composer.rememberedValue()
                    if (nameChanged || cachedNameClick == empty) {
                        // Index 1 marks the name box callback; it is remembered in its own replace
                        // group with a separate key.
                        cachedNameClick = PickupNameCallback(onDriverClick, ride, 1)
                        composer.updateRememberedValue(cachedNameClick)
                    }
                    val nameClick = cachedNameClick as () -> Unit
                    composer.end(false)
                    val clickableName = Clickables.clickable(nameModifier, null, false, nameClick, 15)
                    val boxCenter = Alignment.boxCenter
                    val nameBoxPolicy = BoxAlignment.boxMeasurePolicy(boxCenter, false)
                    val nameBoxHash = composer.compoundKeyHash
                    val nameBoxLocals = composer.currentLocalMap()
                    val nameBoxModifier = ComposedModifier.materialize(composer, clickableName)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    LayoutHelpers.update(composer, nameBoxPolicy, setMeasurePolicy)
                    LayoutHelpers.update(composer, nameBoxLocals, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != nameBoxHash) {
                        ComposeGroups.applyKeyHash(nameBoxHash, composer, nameBoxHash, setKeyHash)
                    }
                    LayoutHelpers.update(composer, nameBoxModifier, setModifier)
                    val driverName = driver.name
                    val nameSize = TextSizes.sp(14)
                    val nameLineHeight = TextSizes.sp(19)
                    SubscriptionText.text(
                        driverName,
                        a_2.p(modifier, smallSpacing, 0f, smallSpacing, 0f, 10),
                        foregroundColor,
                        nameSize,
                        strongWeight,
                        0L,
                        null,
                        null,
                        nameLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199728,
                        3078,
                        56272,
                    )
                    // The first end closes the name box and the second closes the avatar column.
                    composer.end(true)
                    composer.end(true)
                    // This replace group is opened whether or not the call column is drawn. The
                    // slots after it therefore keep their positions when the status moves to or
                    // from RideStarted.
                    composer.startReplaceGroup(-1877003796)
                    // The call column is shown for every status except RideStarted, and it is
                    // preceded by a spacer of 27.
                    if (status != RideStatus.RideStarted) {
                        LayoutSpacing.spacer(composer, d_2.t(modifier, 27f))
                        val callPolicy = BoxMeasure.columnMeasurePolicy(top, columnCenter, composer, 48)
                        val callHash = composer.compoundKeyHash
                        val callLocals = composer.currentLocalMap()
                        val callColumnModifier = ComposedModifier.materialize(composer, modifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        LayoutHelpers.update(composer, callPolicy, setMeasurePolicy)
                        LayoutHelpers.update(composer, callLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != callHash) {
                            ComposeGroups.applyKeyHash(callHash, composer, callHash, setKeyHash)
                        }
                        LayoutHelpers.update(composer, callColumnModifier, setModifier)
                        val callIconBackground = androidx.compose.foundation.a_2.b(
                            ClipModifiers.clip(d_2.p(modifier, avatarSize), circle),
                            surfaceColor,
                            rectangle,
                        )
                        composer.startReplaceGroup(-1298730620)
                        // payload holds the call handler here. It backs both the call icon (index
                        // 2) and the call label (index 3), each remembered against the handler and
                        // the ride instance.
                        val onCall = payload as Function1<*, *>
                        val callIconChanged = composer.changed(onCall) or composer.changedInstance(ride)
                        var cachedCallClick = composer.rememberedValue()
                        if (callIconChanged || cachedCallClick == empty) {
                            cachedCallClick = PickupNameCallback(onCall, ride, 2)
                            composer.updateRememberedValue(cachedCallClick)
                        }
                        val callClick = cachedCallClick as () -> Unit
                        composer.end(false)
                        val clickableCallIcon = Clickables.clickable(callIconBackground, null, false, callClick, 15)
                        val callIconPolicy = BoxAlignment.boxMeasurePolicy(boxCenter, false)
                        val callIconHash = composer.compoundKeyHash
                        val callIconLocals = composer.currentLocalMap()
                        val callIconModifier = ComposedModifier.materialize(composer, clickableCallIcon)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        LayoutHelpers.update(composer, callIconPolicy, setMeasurePolicy)
                        LayoutHelpers.update(composer, callIconLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != callIconHash) {
                            ComposeGroups.applyKeyHash(callIconHash, composer, callIconHash, setKeyHash)
                        }
                        LayoutHelpers.update(composer, callIconModifier, setModifier)
                        // The call icon is a numeric drawable resource tinted with the foreground
                        // colour, and it is centred in the clickable circle.
                        Icon.render(
                            ZoneInfoComposablesKt.painterResource(2131232087, composer, 0),
                            null,
                            null,
                            foregroundColor,
                            composer,
                            48,
                            4,
                        )
                        // Closes the call icon box. The call label box then opens as the next
                        // child of the call column.
                        composer.end(true)
                        val callLabelModifier = ClipModifiers.clip(
                            d_2.v(
                                d_2.i(a_2.p(modifier, 0f, labelTopPadding, 0f, 0f, 13), labelMinHeight, 0f, 2),
                                avatarSize,
                                0f,
                                2,
                            ),
                            Shapes.rounded(smallSpacing),
                        )
                        composer.startReplaceGroup(-1298698908)
                        val callLabelChanged = composer.changed(onCall) or composer.changedInstance(ride)
                        var cachedCallLabelClick = composer.rememberedValue()
                        if (callLabelChanged || cachedCallLabelClick == empty) {
                            cachedCallLabelClick = PickupNameCallback(onCall, ride, 3)
                            composer.updateRememberedValue(cachedCallLabelClick)
                        }
                        val callLabelClick = cachedCallLabelClick as () -> Unit
                        composer.end(false)
                        val clickableCallLabel = Clickables.clickable(callLabelModifier, null, false, callLabelClick, 15)
                        val callTextPolicy = BoxAlignment.boxMeasurePolicy(boxCenter, false)
                        val callTextHash = composer.compoundKeyHash
                        val callTextLocals = composer.currentLocalMap()
                        val callTextModifier = ComposedModifier.materialize(composer, clickableCallLabel)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        LayoutHelpers.update(composer, callTextPolicy, setMeasurePolicy)
                        LayoutHelpers.update(composer, callTextLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != callTextHash) {
                            ComposeGroups.applyKeyHash(callTextHash, composer, callTextHash, setKeyHash)
                        }
                        LayoutHelpers.update(composer, callTextModifier, setModifier)
                        // The call label is looked up with StringUtils.rememberString under a
                        // fixed key. The cancel label below is looked up the same way, while the
                        // title uses the hand-written cache above.
                        val callText = StringUtils.rememberString(resolver, "taxi.ride.call", composer)
                        val callTextSize = TextSizes.sp(14)
                        val callTextLineHeight = TextSizes.sp(19)
                        SubscriptionText.text(
                            callText,
                            a_2.p(modifier, smallSpacing, 0f, smallSpacing, 0f, 10),
                            foregroundColor,
                            callTextSize,
                            strongWeight,
                            0L,
                            null,
                            null,
                            callTextLineHeight,
                            0,
                            false,
                            1,
                            null,
                            null,
                            composer,
                            199728,
                            3078,
                            56272,
                        )
                        // The first end closes the call label box and the second closes the call
                        // column.
                        composer.end(true)
                        composer.end(true)
                    }
                    // Matches the replace group opened before the status test, in both the drawn
                    // and the hidden case.
                    composer.end(false)
                    LayoutSpacing.spacer(composer, rowScope.weight(modifier, 1f, true))
                    // Closes the actions row after its trailing weighted spacer.
                    composer.end(true)
                    LayoutSpacing.spacer(composer, d_2.g(modifier, badgeSpacing))
                    // places must hold at least one element, because first() and last() throw
                    // NoSuchElementException when it is empty. With a single waypoint, both rows
                    // show the same title, and each element is cast to RidePlace.
                    val places = ride.placeWaypoints
                    PlaceRows.placeRow(2131231393, (places.first() as RidePlace).title, false, composer, 0, 4)
                    val lastAddress = (places.last() as RidePlace).title
                    val accepted = RideStatus.RideAccepted
                    // The destination row receives true only for RideAccepted, which is also the
                    // only status that shows the cancel button below.
                    PlaceRows.placeRow(2131231391, lastAddress, status == accepted, composer, 0, 0)
                    // The two branches use replace groups with different keys, 1368557488 and
                    // 1369881467. This keeps the slots of the cancel layout apart from the plain
                    // spacer layout when the status changes.
                    if (status == accepted) {
                        composer.startReplaceGroup(1368557488)
                        val cancelVerticalPadding = 4f
                        LayoutSpacing.spacer(composer, d_2.g(modifier, cancelVerticalPadding))
                        val cancelBase = a_2.p(d_2.i(modifier, 48f, 0f, 2), smallSpacing, 0f, smallSpacing, 0f, 10)
                        val cancelCorner = 16f
                        val cancelClip = ClipModifiers.clip(cancelBase, Shapes.rounded(cancelCorner))
                        composer.startReplaceGroup(-1756957451)
                        // For a RideAccepted ride, action must hold a function. Casting a null
                        // action to a non-null function type fails here.
                        val onCancel = action as () -> Unit
                        val cancelChanged = composer.changed(onCancel)
                        var cachedCancelClick = composer.rememberedValue()
                        if (cancelChanged || cachedCancelClick == empty) {
                            // The ForwardingAction built from 10 and onCancel is rebuilt only when
                            // onCancel changes or the slot is still empty.
                            cachedCancelClick = ForwardingAction(10, onCancel)
                            composer.updateRememberedValue(cachedCancelClick)
                        }
                        val cancelClick = cachedCancelClick as () -> Unit
                        composer.end(false)
                        val cancelButtonModifier = d_2.e(
                            a_2.o(
                                Clickables.clickable(cancelClip, null, false, cancelClick, 15),
                                cancelCorner,
                                cancelVerticalPadding,
                                cancelCorner,
                                cancelVerticalPadding,
                            ),
                            1f,
                        )
                        // The cancel box aligns its label to the start and fills the width. Its
                        // clickable area is clipped to rounded corners of 16.
                        val cancelPolicy = BoxAlignment.boxMeasurePolicy(Alignment.boxStart, false)
                        val cancelHash = composer.compoundKeyHash
                        val cancelLocals = composer.currentLocalMap()
                        val cancelModifier = ComposedModifier.materialize(composer, cancelButtonModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        LayoutHelpers.update(composer, cancelPolicy, setMeasurePolicy)
                        LayoutHelpers.update(composer, cancelLocals, setLocalMap)
                        if (composer.inserting || composer.rememberedValue() != cancelHash) {
                            ComposeGroups.applyKeyHash(cancelHash, composer, cancelHash, setKeyHash)
                        }
                        LayoutHelpers.update(composer, cancelModifier, setModifier)
                        // The cancel label is drawn at 15 sp with a 20 sp line height and normal
                        // weight, and no modifier of its own.
                        SubscriptionText.text(
                            StringUtils.rememberString(resolver, "taxi.ride.cancel", composer),
                            null,
                            foregroundColor,
                            TextSizes.sp(15),
                            normalWeight,
                            0L,
                            null,
                            null,
                            TextSizes.sp(20),
                            0,
                            false,
                            1,
                            null,
                            null,
                            composer,
                            199680,
                            3078,
                            56274,
                        )
                        composer.end(true)
                        // After the cancel button, the bottom spacer uses thinSpacing. The other
                        // branch uses horizontalPadding instead, and both apply it to
                        // LayoutSpacing.insetsPadding(modifier).
                        LayoutSpacing.spacer(composer, d_2.g(LayoutSpacing.insetsPadding(modifier), thinSpacing))
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1369881467)
                        LayoutSpacing.spacer(composer, d_2.g(LayoutSpacing.insetsPadding(modifier), horizontalPadding))
                        composer.end(false)
                    }
                    // Closes the root column, the last node still open in this branch.
                    composer.end(true)
                } else {
                    (m as ComposerImpl).skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Sets kind to 1. The branch casts source to ContextProvider to reach constraintsFlow, so the
     * resolver passed here must also be a ContextProvider. action must be a ComposableLambda,
     * which is invoked with the BoxLayout.
     */
    public constructor(
        source: ImageSizeResolver?,
        action: ComposableLambda?,
        state: ImagePainter?,
        label: String?,
        payload: ContentScaling?,
    ) {
        kind = 1
        this.source = source
        this.action = action
        this.state = state
        this.label = label
        this.payload = payload
    }

    /**
     * Used for kind 0 and for the ride card. For kind 0, state and payload must be State objects
     * holding a StringResolver and a String?, source must be a ZoneInfoArgs, and label must be a
     * String?.
     */
    public constructor(
        source: Any?,
        action: (() -> Unit)?,
        label: Any?,
        state: Any?,
        payload: Any?,
        kind: Int,
    ) {
        // General form; kind is taken as given. Any value other than 0, 1 or 2 renders the taxi
        // ride card, which expects source to be a BraveVan, label a StringResolver, and state and
        // payload click handlers.
        this.kind = kind
        this.source = source
        this.action = action
        this.label = label
        this.state = state
        this.payload = payload
    }
}
