/*
 * Implements one shared four-argument content lambda whose kind code picks one of six composable
 * bodies: a title column, a paged ride-history row, a screen chosen from arguments, a clickable
 * option list, the main screen with its view models and effects, and a tutorial pager page. Each
 * body casts the scope, value, composer and flags arguments to the types that kind expects, and it
 * reads its data from the primary and secondary fields. Layout nodes are emitted by hand: start a
 * reusable node, create or reuse it, then set the measure policy, local map, key hash and
 * modifier, and later end the node group. Remembered objects such as callbacks, effects and player
 * states are cached in composer slots and rebuilt only when a compared input changes or the slot
 * is still empty.
 */
package app.rider.ui

import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import args.ScreenArgs
import base.UnitValue
import base.ValuePair
import callbacks.NavigationCallback
import clicks.ClickCallback
import components.LoadingIndicators
import components.MainScreens
import components.ModifierTransforms
import components.RideHistoryRows
import components.TextView
import components.ViewModels
import events.EmptyPayload
import events.EventSources
import events.ScreenEvent
import androidx.lifecycle.viewmodel.CreationExtras
import extras.EmptyExtras
import fn.Action
import fn.Block4
import fn.SuspendBlock
import androidx.compose.ui.text.font.FontWeight
import graphics.ColorConstants
import graphics.Shapes
import groups.GroupHelpers
import home.HomeViewModel
import images.AsyncImages
import io.intercom.android.sdk.m5.home.ui.header.c_2
import java.util.Locale
import keys.ComposeKeys
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnMeasurePolicy
import layout.ColumnPolicies
import androidx.compose.foundation.layout.ColumnScope
import layout.Spacers
import layout.VerticalArrangement
import lifecycleui.LifecycleLocals
import lists.ItemScope
import locals.NavLocals
import material.Dividers
import material.Icons
import androidx.compose.ui.layout.ContentScale
import measure.ContentScales
import androidx.compose.ui.layout.MeasurePolicy
import nav.BackStackEntry
import androidx.navigation.NavController
import node.NodeConstructor
import ui.layout.NodeSetter
import node.NodeSetters
import androidx.compose.foundation.pager.PagerScope
import paging.PagedItems
import androidx.compose.ui.graphics.painter.Painter
import player.PlayerViewFactory
import res.Painters
import res.TextUnits
import tormevan.rider.data.ridehistory.RideHistory
import tormevan.rider.data.tutorial.TutorialStep
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocal
import runtime.LocalMap
import androidx.compose.runtime.MutableState
import runtime.RuntimeOps
import runtime.SlotMarker
import runtime.SlotMarkers
import androidx.compose.runtime.State
import screen.InitEffect
import screen.LifecycleEffect
import screen.ScreenViewModel
import screens.ArgsScreens
import session.SessionViewModel
import shapes.CircleShapes
import androidx.compose.ui.text.style.TextAlign
import theme.Colors
import app.theme2.Palette
import theme.ThemeLocals
import transitions.AnimatedScope
import ui.Alignments
import ui.HorizontalAlignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import ui.ModifierRoot
import androidx.compose.ui.unit.Dp
import video.VideoClick
import vmfactory.ViewModelFactory
import vmhelpers.ViewModelFactories

// Shared content lambda; `kind` selects which piece of UI is composed.
class RiderComposable(val kind: Int, val primary: Any?, val secondary: Any?) : Block4 {
    /**
     * Dispatches on kind, and the else branch catches every code other than 0 to 4. An unknown
     * code is therefore treated as a tutorial page and casts its arguments as a pager scope and
     * page index. Each branch returns the unit value, and a wrong argument type for the chosen
     * kind fails at the cast.
     */
    override fun invoke(
        scopeArg: Any?,
        valueArg: Any?,
        composerArg: Any?,
        flagsArg: Any?
    ): Any? {
        when (kind) {
            0 -> {
                // Title with an optional subtitle underneath.
                val scope = scopeArg as ColumnScope
                val spacing = (valueArg as Dp).value
                val composer = composerArg as Composer
                // Skips the body only when the flags have bit 0x80 set and bit 0x01 clear and the
                // composer reports skipping. For example, flags 0x80 while skipping jumps to the
                // group end, while flags 0x81 always recomposes.
                if (((flagsArg as Number).toInt() and 0x81) == 128 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val root = ModifierRoot.instance
                    val horizontal = 24f
                    val columnModifier: Modifier = androidx.compose.foundation.layout.a_2.p(root, horizontal, 0f, horizontal, 12f, 2)
                    val columnPolicy: ColumnMeasurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val localMap: LocalMap = impl.currentLocalMap()
                    val materialized: Modifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val constructor: NodeConstructor = NodeSetters.constructor
                    // The create-or-reuse branch must follow startReusableNode directly, and the
                    // four setter calls after it act on that node. Every setter must run in this
                    // order on both paths, and the node group is closed by endGroup(true) further
                    // down.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeOps.updateNode(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    RuntimeOps.updateNode(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                    // The key hash is written only for a new node or when the stored slot differs
                    // from the current compoundKeyHash. This avoids redundant writes on a node
                    // that is being reused.
                    if (impl.inserting || impl.nextSlot() != keyHash) {
                        ComposeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    RuntimeOps.updateNode(composer, materialized, NodeSetters.setModifier)
                    val textColor = Colors.muted
                    val titleWeight: FontWeight = FontWeight.bold
                    val titleSize = TextUnits.sp(14)
                    val titleLineHeight = TextUnits.sp(19)
                    val titleModifier: Modifier = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.d_2.e(root, 1f), 0f, 16f, 0f, 0f, 13
                    )
                    // Requires primary to be a non-null String, because the cast fails otherwise.
                    // The title and the subtitle share the muted colour, and the title differs
                    // only in bold weight and its extra modifier.
                    TextView.text(
                        primary as String, titleModifier, textColor, titleSize, titleWeight, 0L, null, null,
                        titleLineHeight, 0, false, 0, null, null, composer, 199728, 6, 64464
                    )
                    // Wraps the optional subtitle in its own replace group, so the group structure
                    // stays the same whether or not a subtitle is present. The group is closed
                    // right after the if.
                    impl.startReplaceGroup(1430017821)
                    // A null secondary simply omits the subtitle, and a non-String value fails the
                    // cast.
                    val subtitle = secondary as String?
                    if (subtitle != null) {
                        val subtitleWeight: FontWeight = FontWeight.medium
                        val subtitleSize = TextUnits.sp(14)
                        val subtitleLineHeight = TextUnits.sp(19)
                        TextView.text(
                            subtitle, androidx.compose.foundation.layout.d_2.e(root, 1f), textColor, subtitleSize,
                            subtitleWeight, 0L, null, null, subtitleLineHeight, 0, false, 0, null, null, composer,
                            199728, 6, 64464
                        )
                    }
                    impl.endGroup(false)
                    // Closes the column node opened by startReusableNode above, after the inner
                    // replace group has been closed.
                    impl.endGroup(true)
                }
                return UnitValue.instance
            }
            1 -> {
                // One row of the paged ride history list.
                val scope = scopeArg as ItemScope
                val index = (valueArg as Number).toInt()
                val composer = composerArg as Composer
                val flags = (flagsArg as Number).toInt()
                // When flag bits 0x30 are clear, the composer is asked whether index changed, and
                // 32 is added if it did or 16 if it did not. The result is then masked with 0x91
                // and skips only at 144. For example, flags 0x80 with an unchanged index gives
                // 0x90, and 0x90 masked is 144, so the row skips; a changed index gives 0xA0,
                // which masks to 0x80, so the row recomposes.
                if (((if ((flags and 0x30) == 0) flags or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16) else flags) and 0x91)
                    == 144 && (composer as ComposerImpl).isSkipping()
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the item at index from the paged items, and a null item composes
                    // nothing for that row. Secondary is passed unchanged as the row's function
                    // argument.
                    val history = (primary as PagedItems).itemAt(index) as RideHistory?
                    if (history != null) {
                        RideHistoryRows.rideHistoryRow(history, secondary as Function1<Any?, Any?>, composer, 0)
                    }
                }
                return UnitValue.instance
            }
            2 -> {
                val scope = scopeArg as AnimatedScope
                val entry = valueArg as BackStackEntry
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                // Primary is invoked on every composition of this entry to produce the arguments.
                // The resulting event is sent during composition, so it is sent again on each
                // recomposition in which the arguments are null.
                val screenArgs = (primary as Action).invoke() as ScreenArgs?
                val onEvent = secondary as Function1<Any?, Any?>
                if (screenArgs == null) {
                    onEvent.invoke(ScreenEvent(EmptyPayload(), EventSources.none))
                } else {
                    // With non-null arguments, the screen chosen by ArgsScreens receives the same
                    // secondary function that handles the empty event.
                    ArgsScreens.show(screenArgs, onEvent, composer, 0)
                }
                return UnitValue.instance
            }
            3 -> {
                // Clickable list of options, each followed by a divider.
                val scope = scopeArg as ColumnScope
                val spacing = (valueArg as Dp).value
                val composer = composerArg as Composer
                if (((flagsArg as Number).toInt() and 0x81) == 128 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val impl = composer as ComposerImpl
                    // An outer replace group spans the whole loop and is closed after it, so a
                    // changed list length alters only this group's contents.
                    impl.startReplaceGroup(-1313384426)
                    val iterator = (primary as List<*>).iterator()
                    val root = ModifierRoot.instance
                    while (iterator.hasNext()) {
                        // Each element must be a ValuePair, and a different element type fails the
                        // cast.
                        val option = iterator.next() as ValuePair
                        val rowModifier: Modifier = androidx.compose.foundation.layout.d_2.e(root, 1f)
                        // This inner group holds only the remembered click callback. It is closed
                        // before the row node starts, so the node's slots are not mixed with the
                        // callback's slot.
                        impl.startReplaceGroup(-886655583)
                        val onSelect = secondary as Function1<Any?, Any?>
                        // Uses the non-short-circuit or so that both changedInstance calls run
                        // every time. Each comparison reads a slot, so skipping the second one
                        // would shift later slot reads.
                        val changed = impl.changedInstance(onSelect) or impl.changedInstance(option)
                        var onClickSlot = impl.nextSlot()
                        // A new callback over the select function and the whole pair is stored
                        // when either input changed or nothing has been stored yet. Otherwise the
                        // callback from the previous composition is reused.
                        if (changed || onClickSlot === SlotMarkers.empty) {
                            onClickSlot = ClickCallback(onSelect, option, 2)
                            impl.updateValue(onClickSlot)
                        }
                        val onClick = onClickSlot as Action
                        impl.endGroup(false)
                        val clickableModifier: Modifier = androidx.compose.foundation.a_2.f(rowModifier, false, null, onClick, 7)
                        val columnPolicy: ColumnMeasurePolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, impl, 0)
                        val keyHash = impl.compoundKeyHash
                        val localMap: LocalMap = impl.currentLocalMap()
                        val materialized: Modifier = ModifierMaterializer.materialize(impl, clickableModifier)
                        val constructor: NodeConstructor = NodeSetters.constructor
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(constructor)
                        } else {
                            impl.useNode()
                        }
                        RuntimeOps.updateNode(impl, columnPolicy, NodeSetters.setMeasurePolicy)
                        RuntimeOps.updateNode(impl, localMap, NodeSetters.setLocalMap)
                        val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                        if (impl.inserting || impl.nextSlot() != keyHash) {
                            ComposeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        RuntimeOps.updateNode(impl, materialized, NodeSetters.setModifier)
                        // The label shown is the pair's second value, while the callback above
                        // receives the whole pair.
                        val label = option.second as String
                        val weight: FontWeight = FontWeight.medium
                        val fontSize = TextUnits.sp(16)
                        val textColor = Colors.dark
                        val lineHeight = TextUnits.sp(24)
                        val horizontal = 24f
                        val vertical = 17f
                        TextView.text(
                            label, androidx.compose.foundation.layout.a_2.o(root, horizontal, vertical, horizontal, vertical),
                            textColor, fontSize, weight, 0L, null, null, lineHeight, 0, false, 1, null, null, impl,
                            199680, 3078, 56272
                        )
                        val dividerModifier: Modifier = androidx.compose.foundation.layout.d_2.e(
                            androidx.compose.foundation.layout.a_2.p(root, horizontal, 0f, horizontal, 0f, 10), 1f
                        )
                        Dividers.divider(0f, 6, 2, Colors.divider, impl, dividerModifier)
                        // Closes this option's row node, so every iteration opens and closes
                        // exactly one node.
                        impl.endGroup(true)
                    }
                    impl.endGroup(false)
                    // The trailing spacer is emitted after the list even when the list is empty.
                    Spacers.spacer(impl, androidx.compose.foundation.layout.d_2.g(root, 8f))
                }
                return UnitValue.instance
            }
            4 -> {
                val scope = scopeArg as AnimatedScope
                val entry = valueArg as BackStackEntry
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                val impl = composer as ComposerImpl
                // Resolves the home view model in two nested replaceable groups with fixed keys.
                // The factory and owner come from primary, and when primary is null the creation
                // extras fall back to EmptyExtras.
                impl.startReplaceableGroup(1890788296)
                val owner = primary as BackStackEntry?
                val homeFactory: ViewModelFactory = ViewModelFactories.factoryFor(owner, impl)
                impl.startReplaceableGroup(1729797275)
                val homeExtras: CreationExtras = if (owner != null) owner.defaultViewModelCreationExtras else EmptyExtras.instance
                val homeModel: ViewModel = ViewModels.viewModel(HomeViewModel::class.java, owner, homeFactory, homeExtras, impl)
                impl.endGroup(false)
                impl.endGroup(false)
                val homeViewModel = homeModel as HomeViewModel
                // The navigation controller comes from the composition local, not from the
                // arguments, and it is later paired with the secondary controller.
                val navController = impl.consume(NavLocals.navController) as NavController
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                val boxPolicy: MeasurePolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash
                val localMap: LocalMap = impl.currentLocalMap()
                val materialized: Modifier = ModifierMaterializer.materialize(impl, fillMaxSize)
                val constructor: NodeConstructor = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeOps.updateNode(impl, boxPolicy, NodeSetters.setMeasurePolicy)
                RuntimeOps.updateNode(impl, localMap, NodeSetters.setLocalMap)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    ComposeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeOps.updateNode(impl, materialized, NodeSetters.setModifier)
                // The screen view model is scoped to the current back stack entry (the value
                // argument), not to primary. Its creation extras are read from that entry
                // directly, so the entry must be non-null.
                impl.startReplaceableGroup(1890788296)
                val screenFactory: ViewModelFactory = ViewModelFactories.factoryFor(entry, impl)
                impl.startReplaceableGroup(1729797275)
                val screenModel: ViewModel = ViewModels.viewModel(
                    ScreenViewModel::class.java, entry, screenFactory, entry.defaultViewModelCreationExtras, impl
                )
                impl.endGroup(false)
                impl.endGroup(false)
                val screenViewModel = screenModel as ScreenViewModel
                impl.startReplaceGroup(-312606228)
                // The navigation callback is rebuilt when either the local controller or the
                // secondary controller changed, or when the slot is empty. Both changed calls
                // always run because the non-short-circuit or is used.
                val navChanged = impl.changed(navController)
                val parentController = secondary as NavController
                val callbackChanged = navChanged or impl.changed(parentController)
                var callbackSlot = impl.nextSlot()
                val empty: SlotMarker = SlotMarkers.empty
                if (callbackChanged || callbackSlot === empty) {
                    callbackSlot = NavigationCallback(23, navController, parentController)
                    impl.updateValue(callbackSlot)
                }
                val onNavigate = callbackSlot as Function1<Any?, Any?>
                impl.endGroup(false)
                // The main screen receives the remembered navigation callback together with the
                // home view model and the screen view model.
                MainScreens.mainScreen(onNavigate, homeViewModel, screenViewModel, impl, 0)
                // Closes the fill-size box node. The session view model and the effects below are
                // composed after the box and outside it.
                impl.endGroup(true)
                impl.startReplaceableGroup(1890788296)
                // The session view model follows the same lookup as the home view model, so it is
                // scoped to primary, or resolved with EmptyExtras when primary is null.
                val sessionFactory: ViewModelFactory = ViewModelFactories.factoryFor(owner, impl)
                impl.startReplaceableGroup(1729797275)
                val sessionExtras: CreationExtras = if (owner != null) owner.defaultViewModelCreationExtras else EmptyExtras.instance
                val sessionModel: ViewModel = ViewModels.viewModel(SessionViewModel::class.java, owner, sessionFactory, sessionExtras, impl)
                impl.endGroup(false)
                impl.endGroup(false)
                val sessionViewModel = sessionModel as SessionViewModel
                // The unit value is both the key passed to the init effect and the value this
                // branch returns.
                val done = UnitValue.instance
                impl.startReplaceGroup(-1735868512)
                val sessionChanged = impl.changed(sessionViewModel)
                var initSlot = impl.nextSlot()
                // The init block is rebuilt only when the session view model instance changed or
                // nothing is stored yet.
                if (sessionChanged || initSlot === empty) {
                    initSlot = InitEffect(sessionViewModel, null)
                    impl.updateValue(initSlot)
                }
                val initBlock = initSlot as SuspendBlock
                impl.endGroup(false)
                RuntimeOps.launchedEffect(impl, done, initBlock)
                // The lifecycle comes from the composition-local lifecycle owner, which must be a
                // LifecycleOwner.
                val lifecycle: Lifecycle = (impl.consume(LifecycleLocals.owner) as LifecycleOwner).lifecycle
                impl.startReplaceGroup(-1735860561)
                // The lifecycle block is rebuilt when the home view model, the lifecycle or the
                // navigation controller changed. However, only the lifecycle and the home view
                // model are passed as keys to the keyed effect.
                val lifecycleChanged = impl.changed(homeViewModel) or impl.changed(lifecycle) or impl.changed(navController)
                var lifecycleSlot = impl.nextSlot()
                if (lifecycleChanged || lifecycleSlot === empty) {
                    lifecycleSlot = LifecycleEffect(homeViewModel, lifecycle, navController, null)
                    impl.updateValue(lifecycleSlot)
                }
                val lifecycleBlock = lifecycleSlot as SuspendBlock
                impl.endGroup(false)
                RuntimeOps.launchedEffectKeyed(lifecycle, homeViewModel, lifecycleBlock, impl)
                return done
            }
            else -> {
                // One tutorial page: a video or an image, followed by title and description.
                val scope = scopeArg as PagerScope
                val page = (valueArg as Number).toInt()
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                val centerHorizontally: HorizontalAlignment = Alignments.centerHorizontally
                val root = ModifierRoot.instance
                val top: VerticalArrangement = Arrangements.top
                // The page column centres its children horizontally and stacks them from the top,
                // so the media sits above the title and description.
                val columnPolicy: ColumnMeasurePolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash
                val localMap: LocalMap = impl.currentLocalMap()
                val materialized: Modifier = ModifierMaterializer.materialize(composer, root)
                val constructor: NodeConstructor = NodeSetters.constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy: NodeSetter = NodeSetters.setMeasurePolicy
                RuntimeOps.updateNode(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap: NodeSetter = NodeSetters.setLocalMap
                RuntimeOps.updateNode(composer, localMap, setLocalMap)
                val setKeyHash: NodeSetter = NodeSetters.setKeyHash
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    ComposeKeys.applyKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier: NodeSetter = NodeSetters.setModifier
                RuntimeOps.updateNode(composer, materialized, setModifier)
                // Page indexes into primary directly, so a page outside the list's range throws.
                // The element must be a TutorialStep.
                val step = (primary as List<*>).get(page) as TutorialStep
                val type = step.type
                // The type is compared after upper-casing with the root locale, so "video" and
                // "Video" both count as video. A null type, or any other value such as "image",
                // takes the image branch.
                val isVideo = (if (type != null) type.uppercase(Locale.ROOT) else null) == "VIDEO"
                val done = UnitValue.instance
                // The same secondary modifier sizes the video box and the image, so both media
                // kinds take the same place on the page.
                val mediaModifier = secondary as Modifier
                if (isVideo) {
                    impl.startReplaceGroup(-255996027)
                    val boxPolicy: MeasurePolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                    val boxKeyHash = impl.compoundKeyHash
                    val boxLocalMap: LocalMap = impl.currentLocalMap()
                    val boxMaterialized: Modifier = ModifierMaterializer.materialize(composer, mediaModifier)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(constructor)
                    } else {
                        impl.useNode()
                    }
                    RuntimeOps.updateNode(composer, boxPolicy, setMeasurePolicy)
                    RuntimeOps.updateNode(composer, boxLocalMap, setLocalMap)
                    if (impl.inserting || impl.nextSlot() != boxKeyHash) {
                        ComposeKeys.applyKeyHash(boxKeyHash, impl, boxKeyHash, setKeyHash)
                    }
                    RuntimeOps.updateNode(composer, boxMaterialized, setModifier)
                    impl.startReplaceGroup(-1009365054)
                    // Three states are created only when their slots are empty and are never
                    // rebuilt afterwards: loading starts true, playing starts false and the player
                    // starts null. They keep their values across recompositions at this position,
                    // and the factory, the click handler and the dispose callback all share them.
                    var loadingSlot = impl.nextSlot()
                    val empty: SlotMarker = SlotMarkers.empty
                    val policy: SlotMarker = SlotMarker.structuralPolicy
                    if (loadingSlot === empty) {
                        loadingSlot = RuntimeOps.mutableStateOf(true, policy)
                        impl.updateValue(loadingSlot)
                    }
                    val isLoading: State = loadingSlot as MutableState
                    var playingSlot = GroupHelpers.endAndRestart(-1009362685, impl, false)
                    if (playingSlot === empty) {
                        playingSlot = RuntimeOps.mutableStateOf(false, policy)
                        impl.updateValue(playingSlot)
                    }
                    val isPlayingState = playingSlot as MutableState
                    var playerSlot = GroupHelpers.endAndRestart(-1009360190, impl, false)
                    if (playerSlot === empty) {
                        playerSlot = RuntimeOps.mutableStateOf(null, policy)
                        impl.updateValue(playerSlot)
                    }
                    val playerState = playerSlot as MutableState
                    impl.endGroup(false)
                    impl.startReplaceGroup(-1009353850)
                    // The player view factory is rebuilt when the step changes. It captures the
                    // step and all three states, so the view it builds can update loading, playing
                    // and the player.
                    val stepChanged = impl.changed(step)
                    var factorySlot = impl.nextSlot()
                    if (stepChanged || factorySlot === empty) {
                        factorySlot = PlayerViewFactory(step, isPlayingState, isLoading, playerState, 14)
                        impl.updateValue(factorySlot)
                    }
                    val viewFactory = factorySlot as Function1<Any?, Any?>
                    impl.endGroup(false)
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
                    impl.startReplaceGroup(-1009320928)
                    // The video click handler is stored once and never rebuilt. This works because
                    // it captures only the playing and player states, which are themselves never
                    // replaced.
                    var clickSlot = impl.nextSlot()
                    if (clickSlot === empty) {
                        clickSlot = VideoClick(isPlayingState, playerState, 1)
                        impl.updateValue(clickSlot)
                    }
                    val onVideoClick = clickSlot as Action
                    impl.endGroup(false)
                    val isPlaying: State = isPlayingState
                    androidx.compose.ui.viewinterop.a_2.a(
                        viewFactory,
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.a_2.f(fillMaxSize, false, null, onVideoClick, 7),
                            ColorConstants.black, Shapes.rectangle
                        ),
                        null, composer, 0, 4
                    )
                    impl.startReplaceGroup(-1009300800)
                    // The dispose callback over the player state is stored once and registered
                    // with the unit value as the effect key.
                    var disposeSlot = impl.nextSlot()
                    if (disposeSlot === empty) {
                        disposeSlot = c_2(3, playerState)
                        impl.updateValue(disposeSlot)
                    }
                    val onDispose = disposeSlot as Function1<Any?, Any?>
                    impl.endGroup(false)
                    RuntimeOps.disposableEffect(done, onDispose, composer)
                    // The overlay is chosen in order: while loading is true a column with the
                    // loading indicator is shown, otherwise the play icon is shown if not playing,
                    // and nothing is shown while playing. On a first composition loading is true,
                    // so the indicator appears until something sets loading to false.
                    if (isLoading.getValue() as Boolean) {
                        impl.startReplaceGroup(-1223412366)
                        val loadingPolicy: ColumnMeasurePolicy = ColumnPolicies.columnPolicy(top, Alignments.start, composer, 0)
                        val loadingKeyHash = impl.compoundKeyHash
                        val loadingLocalMap: LocalMap = impl.currentLocalMap()
                        val loadingMaterialized: Modifier = ModifierMaterializer.materialize(composer, root)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(constructor)
                        } else {
                            impl.useNode()
                        }
                        RuntimeOps.updateNode(composer, loadingPolicy, setMeasurePolicy)
                        RuntimeOps.updateNode(composer, loadingLocalMap, setLocalMap)
                        if (impl.inserting || impl.nextSlot() != loadingKeyHash) {
                            ComposeKeys.applyKeyHash(loadingKeyHash, impl, loadingKeyHash, setKeyHash)
                        }
                        RuntimeOps.updateNode(composer, loadingMaterialized, setModifier)
                        LoadingIndicators.loadingIndicator(0L, composer, 6, 1)
                        // Closes the indicator's column node, and the next call closes its replace
                        // group. These two calls must stay in this order.
                        impl.endGroup(true)
                        impl.endGroup(false)
                    } else if (!(isPlaying.getValue() as Boolean)) {
                        // Paused: show the play icon over the video.
                        impl.startReplaceGroup(-1223221654)
                        val playIcon: Painter = Painters.painterResource(2131231227, composer, 0)
                        impl.startReplaceGroup(-1555553176)
                        val paletteLocal: CompositionLocal = ThemeLocals.palette
                        // The palette is read twice in separate groups: this read supplies the
                        // icon tint, and the second read supplies the circle's surface colour.
                        val tintPalette = impl.consume(paletteLocal) as Palette
                        impl.endGroup(false)
                        val tint = tintPalette.tint()
                        val iconSize: Modifier = androidx.compose.foundation.layout.d_2.p(root, 70f)
                        impl.startReplaceGroup(-1555553176)
                        val backgroundPalette = impl.consume(paletteLocal) as Palette
                        impl.endGroup(false)
                        // The play icon has no content description, and ModifierTransforms.rotate
                        // applies -90f over the sized, circle-backed modifier chain.
                        Icons.icon(
                            playIcon, null,
                            ModifierTransforms.rotate(
                                androidx.compose.foundation.layout.a_2.p(
                                    androidx.compose.foundation.layout.a_2.l(
                                        androidx.compose.foundation.a_2.b(iconSize, backgroundPalette.surface(), CircleShapes.circle),
                                        25f
                                    ),
                                    2f, 0f, 0f, 0f, 14
                                ),
                                -90f
                            ),
                            tint, composer, 48, 0
                        )
                        impl.endGroup(false)
                    } else {
                        // An empty group is kept while playing, so each of the three overlay
                        // states has its own group key.
                        impl.startReplaceGroup(-1222430751)
                        impl.endGroup(false)
                    }
                    // Closes the video box node, and the following call closes the video replace
                    // group opened at the start of the branch.
                    impl.endGroup(true)
                    impl.endGroup(false)
                } else {
                    impl.startReplaceGroup(-252726209)
                    val scale: ContentScale = ContentScales.fit
                    // The image branch loads the step's media URL with the fit content scale,
                    // inside the same secondary modifier that the video box uses.
                    AsyncImages.asyncImage(step.mediaUrl, mediaModifier, null, scale, null, composer, 1573296, 1976)
                    impl.endGroup(false)
                }
                val horizontal = 24f
                val textColumnModifier: Modifier = androidx.compose.foundation.layout.a_2.p(root, horizontal, 0f, horizontal, 0f, 10)
                val textColumnPolicy: ColumnMeasurePolicy = ColumnPolicies.columnPolicy(top, centerHorizontally, composer, 48)
                val textKeyHash = impl.compoundKeyHash
                val textLocalMap: LocalMap = impl.currentLocalMap()
                val textMaterialized: Modifier = ModifierMaterializer.materialize(composer, textColumnModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                RuntimeOps.updateNode(composer, textColumnPolicy, setMeasurePolicy)
                RuntimeOps.updateNode(composer, textLocalMap, setLocalMap)
                if (impl.inserting || impl.nextSlot() != textKeyHash) {
                    ComposeKeys.applyKeyHash(textKeyHash, impl, textKeyHash, setKeyHash)
                }
                RuntimeOps.updateNode(composer, textMaterialized, setModifier)
                val title = step.title
                // A null title becomes an empty string, so both text views are always composed and
                // the column layout stays the same for every step.
                val titleText = if (title == null) "" else title
                val textColor = Colors.dark
                val weight: FontWeight = FontWeight.medium
                val titleSize = TextUnits.sp(24)
                val titleLineHeight = TextUnits.sp(24)
                TextView.text(
                    titleText, androidx.compose.foundation.layout.a_2.p(root, 0f, 70f, 0f, 0f, 13), textColor, titleSize,
                    weight, 0L, null, TextAlign(3), titleLineHeight, 0, false, 0, null, null, composer, 199728, 6, 63952
                )
                val description = step.description
                // A null description is handled the same way, and the description uses the title's
                // colour, weight and alignment in a smaller 16 sp size.
                val descriptionText = if (description == null) "" else description
                val descriptionSize = TextUnits.sp(16)
                val descriptionLineHeight = TextUnits.sp(24)
                TextView.text(
                    descriptionText, androidx.compose.foundation.layout.a_2.p(root, 0f, horizontal, 0f, 0f, 13), textColor,
                    descriptionSize, weight, 0L, null, TextAlign(3), descriptionLineHeight, 0, false, 0, null, null,
                    composer, 199728, 6, 63952
                )
                // Closes the text column node, and the next call closes the outer page column.
                // Both are needed to balance the two startReusableNode calls made in this branch
                // outside the media part.
                impl.endGroup(true)
                impl.endGroup(true)
                return done
            }
        }
    }
}
