/*
 * Draws the rider's profile screen by driving a Compose Composer directly. Given a Composer and
 * change flags, it opens layout nodes, writes each node's measure policy, locals, key hash and
 * modifier, and closes the nodes in strict nesting order. An outer column holds an overlay box
 * with the top bar and the save button, then either a loading indicator or a scrolling list of
 * fields, menu items and account actions. All shown values and callbacks come from the constructor
 * properties. Click handlers built from them are remembered in the slot table, so they keep their
 * identity between recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
package app.profile

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import app.compat.bridge.ProfileFields
import app.compat.bridge.PrimaryButton
import app.compat.bridge.LoadingIndicator
import app.compat.bridge.InputTextField
import app.compat.bridge.BottomScrollShadow
import app.theme.Dimens
import app.ui.StringResolver
import app.theme2.Palette
import app.compat.bridge.ScreenTopBar
import app.ui.util.SystemBarsKt
import app.ui.util.TextFieldState

/**
 * Every property is a val and nothing else is read except strings and the focus manager, so
 * showing different content takes a new instance.
 */
class ProfileScreen(
    val isLoading: Boolean,
    val strings: StringResolver,
    val onBackClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val saveEnabled: Boolean,
    val saveVisible: Boolean,
    val questionnaireEnabled: Boolean,
    val onQuestionnaireClick: (Any?) -> Unit,
    val onLanguageClick: () -> Unit,
    val onLegalClick: () -> Unit,
    val showDocumentVerification: Boolean,
    val showMarketing: Boolean,
    val marketingChecked: Boolean,
    val onMarketingChanged: (Boolean) -> Unit,
    val marketingEnabled: Boolean,
    val marketingSubscribed: Boolean,
    val showDeleteCard: Boolean,
    val onDeleteCardClick: () -> Unit,
    val onLogoutClick: () -> Unit,
    val onDeleteAccountClick: () -> Unit,
    val nameValue: String,
    val onNameChanged: (String) -> Unit,
    val emailState: TextFieldState,
    val onEmailChanged: (String) -> Unit,
    val phoneValue: String
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val composer2 = composer
        // A value of 2 in the low two bits of changed means the caller saw no changed arguments.
        // Only then, and only if the composer is also skipping, is the body skipped. For example,
        // changed = 2 with skipping true goes to skipToGroupEnd, while changed = 0 or 1 always
        // composes again.
        if ((changed and 3) != 2 || !(composer2 as androidx.compose.runtime.ComposerImpl).skipping) {
            val boxModifier = androidx.compose.ui.Modifier
            val alignment = androidx.compose.ui.Alignment.Start

            // The outer column stacks its children from the top, aligned to the start edge.
            val maybeCachedBoxMeasurePolicy = app.compat.bridge.Column.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, alignment, composer2, 0)
            val restartGroup = composer2 as androidx.compose.runtime.ComposerImpl
            val currentCompositeKeyHash = restartGroup.compoundKeyHash
            val currentCompositionLocalMap = restartGroup.currentCompositionLocalMap
            val modifier2 = app.compat.bridge.ComposedModifier.materializeModifier(composer2, boxModifier)
            val constructor2 = androidx.compose.ui.node.ComposeUiNode.Constructor
            // Each layout below opens its node the same way. It starts a reusable node, creates it
            // on first insertion or reuses the existing one, then writes the measure policy, the
            // locals, the key hash and finally the modifier. Every start must be matched by an
            // endNode later, in reverse order.
            restartGroup.startReusableNode()
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor2)
            } else {
                restartGroup.useNode()
            }
            app.compat.bridge.Updater.set(composer2, maybeCachedBoxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            app.compat.bridge.Updater.set(composer2, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node is not touched on each pass.
            if (restartGroup.inserting || restartGroup.rememberedValue() != currentCompositeKeyHash) {
                app.compat.bridge.Updater.set(currentCompositeKeyHash, restartGroup, currentCompositeKeyHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            app.compat.bridge.Updater.set(composer2, modifier2, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // The second level is a box that overlays its children from the top start, so the top
            // bar and the save button share one area.
            val boxScopeInstance = androidx.compose.ui.Alignment.TopStart
            val boxCacheBlock4 = app.compat.bridge.Box.maybeCachedBoxMeasurePolicy(boxScopeInstance, false)
            val currentCompositeKeyHash2 = restartGroup.compoundKeyHash
            val currentCompositionLocalMap2 = restartGroup.currentCompositionLocalMap
            val modifier3 = app.compat.bridge.ComposedModifier.materializeModifier(composer2, boxModifier)
            restartGroup.startReusableNode()
            if (restartGroup.inserting) {
                restartGroup.createNode(constructor2)
            } else {
                restartGroup.useNode()
            }
            app.compat.bridge.Updater.set(composer2, boxCacheBlock4, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            app.compat.bridge.Updater.set(composer2, currentCompositionLocalMap2, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            if (restartGroup.inserting || restartGroup.rememberedValue() != currentCompositeKeyHash2) {
                app.compat.bridge.Updater.set(currentCompositeKeyHash2, restartGroup, currentCompositeKeyHash2, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            app.compat.bridge.Updater.set(composer2, modifier3, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // Aligned to the bottom end of the overlay box. Once given the toolbar height below,
            // it places the save button over the end side of the bar.
            val boxModifier2 = app.compat.bridge.BoxScope.align(boxModifier, androidx.compose.ui.Alignment.BottomEnd)

            // The title is resolved through strings on each composition. onBackClick is handed
            // over directly.
            ScreenTopBar.ScreenTopBar(
                null, SystemBarsKt.resolveString(strings, "menu.profile", composer2),
                onBackClick, false, null, composer2, 0, 53
            )

            // Its height is taken from Dimens.toolbarHeight, so the button's box matches the bar's
            // height.
            val boxModifier3 = app.compat.calls.height(boxModifier2, Dimens.toolbarHeight.value)

            // The button is centred vertically at the end edge of that box.
            val column6 = app.compat.bridge.Box.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.CenterEnd, false)

            val compositeKeyHash6 = restartGroup.compoundKeyHash
            val localMap3 = restartGroup.currentCompositionLocalMap
            val modifier4 = app.compat.bridge.ComposedModifier.materializeModifier(composer2, boxModifier3)

            restartGroup.startReusableNode()

            if (restartGroup.inserting) {
                restartGroup.createNode(constructor2)
            } else {
                restartGroup.useNode()
            }

            app.compat.bridge.Updater.set(composer2, column6, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)

            app.compat.bridge.Updater.set(composer2, localMap3, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

            if (restartGroup.inserting || restartGroup.rememberedValue() != compositeKeyHash6) {
                app.compat.bridge.Updater.set(compositeKeyHash6, restartGroup, compositeKeyHash6, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }

            app.compat.bridge.Updater.set(composer2, modifier4, androidx.compose.ui.node.ComposeUiNode.SetModifier)

            val saveText = SystemBarsKt.resolveString(strings, "profile.save", composer2)

            // Reading LocalFocusManager through the composer ties this spot to that local, so a
            // new focus manager brings a recomposition here.
            val callback2 = restartGroup.consume(androidx.compose.ui.platform.LocalFocusManager)

            val textSize = app.compat.bridge.TextUnit.getSp(16)

            val textSize2 = app.compat.bridge.TextUnit.getSp(26)

            // The replace group gives the remembered save handler its own slot.
            restartGroup.startReplaceGroup(-1022859170)

            val changedCallback = restartGroup.changedInstance(callback2)

            val callbackChanged2 = restartGroup.changed(onSaveClick)

            var callback3 = restartGroup.rememberedValue()
            // The handler is rebuilt only when the focus manager instance or onSaveClick changes,
            // or on first composition while the slot is still Empty. Otherwise PrimaryButton gets
            // the same instance as before.
            if ((changedCallback or callbackChanged2) || callback3 == androidx.compose.runtime.Composer.Empty) {
                callback3 = DisposeThenRun(callback2, onSaveClick, 0)
                restartGroup.updateRememberedValue(callback3)
            }

            val saveClickCallback = callback3 as () -> Unit

            restartGroup.endReplaceGroup()

            // The enabled and visible flags come straight from saveEnabled and saveVisible. The
            // button is composed whether or not isLoading is set.
            PrimaryButton.PrimaryButton(

                saveClickCallback,

                null,

                saveEnabled,

                null,

                null,

                null,

                saveVisible,

                0L,

                saveText,

                textSize,

                textSize2,

                null,

                0,

                0f,

                composer2,

                0,

                3456,

                116474
            )

            // The first endNode closes the button box and the second closes the overlay box. The
            // outer column stays open for the body.
            restartGroup.endNode()

            restartGroup.endNode()

            // Each branch has its own replace group key, so switching between loading and content
            // swaps one group for the other.
            if (isLoading) {
                restartGroup.startReplaceGroup(-451661101)
                // While loading, only the indicator follows the top area. No field or menu item is
                // composed.
                LoadingIndicator.LoadingIndicator(0L, composer2, 6, 1)
                restartGroup.endReplaceGroup()
            } else {
                restartGroup.startReplaceGroup(-451439885)
                // The body sits in a box so the bottom scroll shadow can be drawn over the
                // scrolling column.
                val column7 = app.compat.bridge.Box.maybeCachedBoxMeasurePolicy(boxScopeInstance, false)

                val compositeKeyHash7 = restartGroup.compoundKeyHash
                val localMap4 = restartGroup.currentCompositionLocalMap
                val modifier5 = app.compat.bridge.ComposedModifier.materializeModifier(composer2, boxModifier)

                restartGroup.startReusableNode()

                if (restartGroup.inserting) {
                    restartGroup.createNode(constructor2)
                } else {
                    restartGroup.useNode()
                }

                app.compat.bridge.Updater.set(composer2, column7, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)

                app.compat.bridge.Updater.set(composer2, localMap4, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

                if (restartGroup.inserting || restartGroup.rememberedValue() != compositeKeyHash7) {
                    app.compat.bridge.Updater.set(compositeKeyHash7, restartGroup, compositeKeyHash7, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
                }

                app.compat.bridge.Updater.set(composer2, modifier5, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                // The scroll position starts at 0 and is remembered, so it survives recomposition.
                // It is read again for the shadow at the end.
                val scrollState = app.compat.bridge.Scroll.rememberScrollState(0, composer2, 1)

                // The scrolling column fills the box, scrolls vertically and is padded for the
                // navigation bars.
                val cachedVerticalScrollModifier = app.compat.bridge.WindowInsetsPadding.navigationBarsPadding(
                    app.compat.bridge.Scroll.verticalScroll(
                        androidx.compose.ui.Modifier.fillMaxSize(),
                        scrollState,
                        false,
                        14
                    )
                )

                val maybeCachedBoxMeasurePolicy2 = app.compat.bridge.Column.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start,
                    composer2,
                    0
                )

                val currentCompositeKeyHash3 = restartGroup.compoundKeyHash

                val currentCompositionLocalMap3 = restartGroup.currentCompositionLocalMap

                val modifier6 = app.compat.bridge.ComposedModifier.materializeModifier(composer2, cachedVerticalScrollModifier)

                restartGroup.startReusableNode()

                if (restartGroup.inserting) {
                    restartGroup.createNode(constructor2)
                } else {
                    restartGroup.useNode()
                }

                app.compat.bridge.Updater.set(composer2, maybeCachedBoxMeasurePolicy2, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)

                app.compat.bridge.Updater.set(composer2, currentCompositionLocalMap3, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

                if (restartGroup.inserting || restartGroup.rememberedValue() != currentCompositeKeyHash3) {
                    app.compat.bridge.Updater.set(
                        currentCompositeKeyHash3,
                        restartGroup,
                        currentCompositeKeyHash3,
                        androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    )
                }

                app.compat.bridge.Updater.set(composer2, modifier6, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                // The inner column holds only the name, e-mail and phone fields, with its own
                // padding. The menu items below sit outside it, directly in the scrolling column.
                val modifier8 = app.compat.calls.padding(
                    boxModifier,
                    24f,
                    0f,
                    24f,
                    0f,
                    10
                )

                val maybeCachedBoxMeasurePolicy3 = app.compat.bridge.Column.columnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start,
                    composer2,
                    0
                )

                val currentCompositeKeyHash4 = restartGroup.compoundKeyHash

                val currentCompositionLocalMap4 = restartGroup.currentCompositionLocalMap

                val modifier9 = app.compat.bridge.ComposedModifier.materializeModifier(composer2, modifier8)

                restartGroup.startReusableNode()

                if (restartGroup.inserting) {
                    restartGroup.createNode(constructor2)
                } else {
                    restartGroup.useNode()
                }

                app.compat.bridge.Updater.set(composer2, maybeCachedBoxMeasurePolicy3, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)

                app.compat.bridge.Updater.set(composer2, currentCompositionLocalMap4, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)

                if (restartGroup.inserting || restartGroup.rememberedValue() != currentCompositeKeyHash4) {
                    app.compat.bridge.Updater.set(
                        currentCompositeKeyHash4,
                        restartGroup,
                        currentCompositeKeyHash4,
                        androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    )
                }

                app.compat.bridge.Updater.set(composer2, modifier9, androidx.compose.ui.node.ComposeUiNode.SetModifier)

                // The name is fully controlled by the caller: nameValue goes in and edits go out
                // through onNameChanged.
                ProfileFields.NameField(
                    0, composer2,
                    SystemBarsKt.resolveString(
                        strings,
                        "name.placeholder",
                        composer2
                    ), nameValue, onNameChanged
                )
                val s = SystemBarsKt.resolveString(strings, "email.placeholder", composer2)

                // Text and error flag both come from emailState, so the e-mail error shown follows
                // that state object.
                val a = emailState.text
                val b = emailState.hasError()

                ProfileFields.EmailField(s, a, onEmailChanged, b, composer2, 0)

                restartGroup.startReplaceGroup(-1562764225)

                // IgnoreValue(29) depends on no input, so it is created once and kept in the
                // slot for the lifetime of this group.
                var function = restartGroup.rememberedValue()
                if (function == androidx.compose.runtime.Composer.Empty) {
                    function = IgnoreValue(29)
                    restartGroup.updateRememberedValue(function)
                }

                val switchFunction = function as Function1<*, *>

                restartGroup.endReplaceGroup()
                
                // The phone field shows phoneValue and gets no change callback from the caller.
                // The remembered IgnoreValue instance fills that argument.
                InputTextField.InputTextField(phoneValue, switchFunction,
                    
                app.compat.calls.padding(
                    app.compat.bridge.Size.fillMaxWidth(boxModifier, 1f),
                    0f,
                    16f,
                    0f,
                    0f,
                    13
                ), false, null, ComposeLambdas.lambdaA, null, null, false,
                    null, null, null, false, 0, 0, null,
                    null, composer2, 1576368, 0, 1048496)
 
                // Closes the inner field column. From here on, each element is a direct child of
                // the scrolling column.
                restartGroup.endNode()

                // A fixed 20 gap separates the fields from the menu items.
                app.compat.bridge.Spacer.Spacer(
                    composer2,
                    app.compat.calls.height(boxModifier, 20f)
                )

                // Each optional item sits in a replace group that is started and ended whether or
                // not the item is shown, so later items keep stable slot positions.
                restartGroup.startReplaceGroup(-1022786567)
                if (questionnaireEnabled) {
                    val s = SystemBarsKt.resolveString(strings, "questionnaire.title", composer2)

                    restartGroup.startReplaceGroup(-1022778471)

                    val callbackChanged = restartGroup.changed(onQuestionnaireClick)

                    var callback2 = restartGroup.rememberedValue()
                    // The wrapper is remembered per onQuestionnaireClick value. A different
                    // callback from the caller replaces it, and an equal one reuses it.
                    if (callbackChanged || callback2 == androidx.compose.runtime.Composer.Empty) {
                        callback2 = ProfileNavigationClick(onQuestionnaireClick, 0)
                        
                        restartGroup.updateRememberedValue(callback2)
                    }

                    val callback = callback2 as () -> Unit

                    restartGroup.endReplaceGroup()

                    ProfileFields.MenuItem(
                        s,
                        0L,
                        callback,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        composer2,
                        0,
                        0,
                        4090
                    )
                }
                restartGroup.endReplaceGroup()


                // The language and legal items are always shown and pass their callbacks directly,
                // so they need no remembered wrapper.
                val language = SystemBarsKt.resolveString(strings, "profile.option.language", composer2)

                ProfileFields.MenuItem(
                    language,
                    0L,
                    onLanguageClick,
                    false,
                    false,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    0,
                    0,
                    4090
                )

                val legal =
                    SystemBarsKt.resolveString(strings, "profile.option.legal.documents", composer2)

                ProfileFields.MenuItem(
                    legal,
                    0L,
                    onLegalClick,
                    false,
                    false,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    0,
                    0,
                    4090
                )

                restartGroup.startReplaceGroup(-1022753321)

                if (showDocumentVerification) {
                    val verification = SystemBarsKt.resolveString(
                        strings,
                        "profile.option.document.verification",
                        composer2
                    )

                    restartGroup.startReplaceGroup(-1022743148)

                    // The verification item also uses onQuestionnaireClick and is keyed on it. It
                    // wraps it with 1 instead of the 0 used for the questionnaire item, so the two
                    // wrappers are separate remembered objects.
                    val callbackChanged2 = restartGroup.changed(onQuestionnaireClick)

                    var callback22 = restartGroup.rememberedValue()
                    if (callbackChanged2 || callback22 == androidx.compose.runtime.Composer.Empty) {
                        callback22 = ProfileNavigationClick(onQuestionnaireClick, 1)
                        
                        restartGroup.updateRememberedValue(callback22)
                    }

                    val callback3 = callback22 as () -> Unit

                    restartGroup.endReplaceGroup()

                    ProfileFields.MenuItem(
                        verification,
                        0L,
                        callback3,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        composer2,
                        0,
                        0,
                        4090
                    )
                }
                restartGroup.endReplaceGroup()

                restartGroup.startReplaceGroup(-1022736148)
                if (showMarketing) {
                    val marketing = SystemBarsKt.resolveString(strings, "profile.marketing.checkbox", composer2)

                    // The checkbox is controlled entirely by the caller: marketingChecked,
                    // marketingEnabled and marketingSubscribed go in, and changes go out through
                    // onMarketingChanged.
                    ProfileFields.MarketingCheckbox(
                        marketing,
                        marketingChecked,
                        onMarketingChanged,
                        marketingEnabled,
                        marketingSubscribed,
                        composer2,
                        0
                    )
                }

                restartGroup.endReplaceGroup()

                // Flexible spacer that pushes the account actions to the bottom
                val weight = 1.0f
                // With the fixed 1.0, the check passes and the clamp leaves 1.0. Zero, a negative
                // value or NaN would throw, and infinity would be clamped to Float.MAX_VALUE.
                if (!(weight > 0.0)) {
                    throw IllegalArgumentException(
                        "invalid weight $weight; must be greater than zero".toString()
                    )
                }
                // LayoutWeightElement with fill set to true gives the spacer the column's leftover
                // height.
                app.compat.bridge.Spacer.Spacer(
                    composer2,
                    LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                )

                restartGroup.startReplaceGroup(-1022712503)

                // Delete card, logout and delete account are drawn in Palette.coral, each with its
                // own lambda from ComposeLambdas. Only the delete card item depends on a flag.
                if (showDeleteCard) {
                    val deleteCard = SystemBarsKt.resolveString(strings, "profile.option.delete.card", composer2)

                    val coral = Palette.coral
                    val lambda2 = ComposeLambdas.lambdaB
                    ProfileFields.MenuItem(
                        deleteCard,
                        coral,
                        onDeleteCardClick,
                        false,
                        false,
                        lambda2,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        composer2,
                        196608,
                        0,
                        4056
                    )
                }
                restartGroup.endReplaceGroup()


                val logout = SystemBarsKt.resolveString(strings, "profile.option.logout", composer2)
                ProfileFields.MenuItem(
                    logout,
                    Palette.coral,
                    onLogoutClick,
                    false,
                    false,
                    ComposeLambdas.lambdaC,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    196608,
                    0,
                    4056
                )
                
                val deleteAccount = SystemBarsKt.resolveString(strings, "profile.option.delete", composer2)
                ProfileFields.MenuItem(
                    deleteAccount,
                    Palette.coral,
                    onDeleteAccountClick,
                    false,
                    false,
                    ComposeLambdas.lambdaD,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    composer2,
                    12779520,
                    0,
                    3928
                )

                
                // A fixed 13 gap follows the last item before the scrolling column ends.
                app.compat.bridge.Spacer.Spacer(
                    composer2,
                    app.compat.calls.height(boxModifier, 13f)
                )

                // Closes the scrolling column. The shadow is then added to the body box, on top of
                // the column.
                restartGroup.endNode()
                // canScrollForward is true while content lies below the visible area, and that
                // flag is handed to the shadow.
                BottomScrollShadow.BottomScrollShadow(scrollState.canScrollForward, composer2, 0)
                restartGroup.endNode()

                // Closes the content branch's replace group before the outer column is closed.
                restartGroup.endReplaceGroup()
            }

            // Closes the outer column opened at the start. On the skip path, none of the node
            // calls above run.
            restartGroup.endNode()
        } else {
            (composer2 as androidx.compose.runtime.ComposerImpl).skipToGroupEnd()
        }
    }
}
