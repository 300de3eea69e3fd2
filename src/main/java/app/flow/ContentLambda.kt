/*
 * Renders one of fifteen Compose screen bodies from a single callable object whose three untyped
 * slots, receiver, captured and extra, are cast to whatever the chosen body needs. Compose calls
 * invoke with a composer and a change mask, and invoke dispatches on caseIndex. Every body first
 * checks the mask and the composer's skipping flag, and jumps to the group end when it may skip.
 * Bodies that pass callbacks downward keep them in the composer's remembered slots inside replace
 * groups, and rebuild them only when the object they wrap changes. Layout bodies emit column and
 * box nodes by hand, so the groups and nodes they open must be closed in reverse order on every
 * run.
 */
package app.flow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.addresselement.AddressContent
import app.addresselement.SavedStateBridge
import app.addresselement.SheetContentLambda
import app.appearance.AppearanceConfig
import app.carlist.flow.CarListFunctionAdapter
import app.carlist.flow.CarListViewModel
import app.compose.GroupHelpers
import app.controls.CodeTextField
import app.controls.ScrollShadow
import app.core.BodyText
import app.core.InputField
import app.core.OtpField
import app.core.ReportFactory
import app.core.ResultViews
import app.core.TextSizes
import app.dispatch3.SwitchLambda
import app.elements.FieldEntry
import app.elements.OtpElement
import app.elements.TextFieldController
import app.elements.TextFieldUi
import app.expand.ExpandContent
import app.garravex.JoinFleetViewModel
import app.fonts.FontWeights
import app.graphics.Colors
import app.keyboard.KeyboardActionsSpec
import app.keyboard.KeyboardOptionsSpec
import app.lambdas.ComposableLambdas
import app.lambdas.ContentBlock
import app.layout.InsetsModifiers
import app.navigation.BackStackEntry
import app.navigation.NavigationController
import app.nodes.NodeContent
import app.panels.PanelState
import app.payment.PaymentData
import app.reflect.FunctionMember
import app.render.BottomSheetHost
import app.render.Divider
import app.render.GroupClosers
import app.render.SheetProperties
import app.render.SheetStateHolder
import app.results.FailedResult
import app.results.FinishedResult
import app.results.LoadingResult
import app.results.ReadyResult
import app.results.ResultState
import app.scroll.ScrollTracker
import app.shapes.Shapes
import app.sheets.SheetDestination
import app.sheets.SheetNavigator
import app.sheets.SheetWindowInsets
import app.signup.SignUpStage
import app.signup.SignUpState
import app.task.NavigatorCallback
import app.conversation.ui.TextContentLambda
import app.text.StringResolver
import app.theme.ThemeLocals
import app.theme.ThemeValues
import app.theme2.Palette
import app.ui.callbacks.ViewModelCallbackAdapter
import app.ui.components.FaqList
import app.ui.components.HandlerFactory
import app.ui.components.LoadingIndicator
import app.ui.components.SubscriptionText
import app.ui.payment.AddressScreen
import app.ui.payment.BottomSpacer
import app.ui.payment.LoadingView
import app.ui.payment.RentalCarListViews
import app.startup.SubscriptionScreenContent
import app.core.PaymentComposables
import app.ui.state.ChatConfig
import app.ui.util.LocalizedStrings
import app.ui.util.TextFieldState
import verification.VerificationViewState
import app.render.JsonWriterHelper
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import kotlinx.coroutines.flow.StateFlow
import tormevan.rider.data.taxi.InfoItem
import kotlin.reflect.KFunction

// Composable content bodies, selected by caseIndex.
class ContentLambda(
    val receiver: Any?,
    val captured: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Picks the body by caseIndex. Each value from 0 through 13 maps to one body, and any other
     * value, negative or above 13, falls to textPageContent, so caseIndex 14 and -1 both render
     * the text page. Each body casts receiver, captured and extra to its own types, so a caseIndex
     * paired with slots built for another case fails at the first cast.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> manageContent(composer, changed)
            1 -> carListContent(composer, changed)
            2 -> addressContent(composer, changed)
            3 -> bottomSheetContent(composer, changed)
            4 -> rentalContent(composer, changed)
            5 -> signUpFieldContent(composer, changed)
            6 -> signUpFormContent(composer, changed)
            7 -> fleetCodeContent(composer, changed)
            8 -> otpContent(composer, changed)
            9 -> expandableContent(composer, changed)
            10 -> faqContent(composer, changed)
            11 -> paddedColumnContent(composer, changed)
            12 -> infoListContent(composer, changed)
            13 -> resultContent(composer, changed)
            else -> textPageContent(composer, changed)
        }
    }

    /**
     * Renders the subscription screen. receiver must be a ChatViewModelContract, captured a
     * ChatSdk and extra a ManageActivity.
     */
    private fun manageContent(composer: Composer, changed: Int) {
        // Skip test used by every body: control goes to skipToGroupEnd only when the lowest two
        // bits of changed are exactly 2 and the composer reports it may skip. For example, changed
        // = 6 (binary 110) with skipping true skips, while changed = 1 gives 1 and always runs the
        // body.
        if ((changed and 3) != 2 || !composer.skipping) {
            composer.startReplaceGroup(-2084019447)
            val chatViewModel = this.receiver as ChatViewModelContract
            // composer.changed compares by equality with the value stored on the previous run, so
            // an equal but new view model keeps the remembered flow.
            val viewModelChanged = composer.changed(chatViewModel)
            var rememberedFlow = composer.rememberedValue()
            // initialConfig is read only on first composition, when the slot still holds
            // Composer.Empty, or after the view model changed. Otherwise the stored flow is
            // reused, so a different object returned by initialConfig is not picked up until the
            // view model changes.
            if (viewModelChanged || rememberedFlow === Composer.Empty) {
                rememberedFlow = chatViewModel.initialConfig
                composer.updateRememberedValue(rememberedFlow)
            }
            val configFlow = rememberedFlow as StateFlow<*>
            composer.endReplaceGroup()
            // The value of what HandlerFactory.rememberScope returns must be a ChatConfig or this
            // cast fails.
            val chatConfigState = HandlerFactory.rememberScope(configFlow, null, composer, 0, 1).value as ChatConfig
            // Availability is read again on every run of the body, not remembered.
            val enabled = (this.captured as ChatSdk).availability.isEnabled()
            composer.startReplaceGroup(-2084009574)
            val manageActivity = this.extra as ManageActivity
            // changedInstance compares by identity, so the dismiss callback is rebuilt only for a
            // different ManageActivity object.
            val activityChanged = composer.changedInstance(manageActivity)
            var rememberedDismiss = composer.rememberedValue()
            if (activityChanged || rememberedDismiss === Composer.Empty) {
                rememberedDismiss = ActivityCallback(manageActivity, 3)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            composer.endReplaceGroup()
            SubscriptionScreenContent.content(0f, 384, composer, chatConfigState, onDismiss, enabled, true)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the car list. receiver must be a CarListViewModel, captured a one-argument function
     * passed as the logout callback, and extra a MutableState holding a Pair.
     */
    private fun carListContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val carListViewModel = this.receiver as CarListViewModel
            composer.startReplaceGroup(-939292344)
            // The click adapter wraps onListItemClick of the current view model. It is rebuilt
            // only when a different view-model instance arrives; otherwise the same callback
            // object is kept across recompositions.
            val viewModelChanged = composer.changedInstance(carListViewModel)
            var rememberedClick = composer.rememberedValue()
            if (viewModelChanged || rememberedClick === Composer.Empty) {
                // The adapter names onListItemClick by JVM signature (an int, a nullable Integer
                // and two Strings, returning void) and carries arity 4, which matches the
                // Function4 cast below. Changing the target method's parameters means changing
                // this descriptor and that cast together.
                rememberedClick = CarListFunctionAdapter(
                    4,
                    carListViewModel,
                    CarListViewModel::class.java,
                    "onListItemClick",
                    "onListItemClick(ILjava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V",
                    0,
                    0,
                )
                composer.updateRememberedValue(rememberedClick)
            }
            val carListAdapter = rememberedClick as KFunction<*>
            composer.endReplaceGroup()
            val onListItemClick = carListAdapter as Function4<*, *, *, *, *>
            // Reading the state's value during composition subscribes this body to it, so
            // replacing the Pair recomposes the list. The value must be a non-null Pair.
            val pair = (this.extra as MutableState<*>).value as Pair<*, *>
            val onLogout = this.captured as Function1<*, *>
            // The list state is taken from the view model on each run, not from a remembered slot.
            RentalCarListViews.carListScreen(carListViewModel.carListState, onListItemClick, pair, onLogout, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the address element screen. captured must be an AddressElementActivity, extra a
     * NavigationController and receiver an AppearanceConfig.
     */
    private fun addressContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val activity = this.captured as AddressElementActivity
            val stateViewModel = AddressElementActivity.e(activity)
            composer.startReplaceGroup(582905322)
            // The navigator is read from the object that AddressElementActivity.e returns for the
            // activity, and it is the key for the remembered dismiss reference.
            val navigator = stateViewModel.navigator
            // The comparison is by identity, so a new reference is created only on first
            // composition or when the navigator object differs from the stored one.
            val navigatorChanged = composer.changedInstance(navigator)
            var rememberedDismiss = composer.rememberedValue()
            if (navigatorChanged || rememberedDismiss === Composer.Empty) {
                val dismissReference = FunctionMember(
                    0,
                    navigator,
                    SavedStateBridge::class.java,
                    "dismiss",
                    "dismiss(Lcom/stripe/android/paymentsheet/addresselement/AddressLauncherResult;)V",
                    0,
                    1,
                )
                composer.updateRememberedValue(dismissReference)
                rememberedDismiss = dismissReference
            }
            val onDismiss = rememberedDismiss as () -> Unit
            composer.endReplaceGroup()
            // The screen body is built from AddressContent with the navigation controller and the
            // activity, and passed through ComposableLambdas.remember under a fixed key.
            val content = ComposableLambdas.remember(
                -1774571606,
                composer,
                AddressContent(this.extra as NavigationController, activity, 1),
            )
            AddressScreen.show(this.receiver as AppearanceConfig, null, onDismiss, content, composer, 3080)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Hosts a navigation destination in a bottom sheet. receiver must be a BackStackEntry whose
     * destination is a SheetDestination, captured a SheetNavigator and extra a SheetStateHolder.
     */
    private fun bottomSheetContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val navBackStackEntry = this.receiver as BackStackEntry
            val destination = navBackStackEntry.destination as SheetDestination
            // The sheet properties carry the destination's securePolicy, so each destination sets
            // that value itself.
            val properties = SheetProperties(destination.securePolicy)
            // A zero-percent rounding gives square corners. The transparent color is passed twice,
            // and black at 30% alpha is passed once.
            val shape = Shapes.roundedPercent(0)
            val color = Colors.transparent
            val color2 = Colors.withAlpha(Colors.black, 0.3f)
            composer.startReplaceGroup(-1053309546)
            val navigator = this.captured as SheetNavigator
            // Uses or rather than || so that both changed and changedInstance run on every
            // composition. Each call reads a slot, and short-circuiting would skip one read and
            // shift the slots read after it. The navigator is compared by equality and the entry
            // by identity.
            val invalid = composer.changed(navigator) or composer.changedInstance(navBackStackEntry)
            var rememberedDismiss = composer.rememberedValue()
            if (invalid || rememberedDismiss === Composer.Empty) {
                // The dismiss callback holds both the navigator and the entry, so it is rebuilt
                // whenever either one changes.
                rememberedDismiss = NavigatorCallback(27, navigator, navBackStackEntry)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as () -> Unit
            composer.endReplaceGroup()
            val windowInsets = SheetWindowInsets
            // The sheet body is built from the same entry, navigator and destination, so it
            // renders the destination this entry points to.
            val content = ComposableLambdas.remember(
                -396317282,
                composer,
                SheetContentLambda(navBackStackEntry, navigator, destination, 3),
            )
            BottomSheetHost.show(
                onDismiss,
                Modifier,
                this.extra as SheetStateHolder,
                0f,
                shape,
                color,
                color,
                0f,
                color2,
                null,
                windowInsets,
                properties,
                content,
                composer,
                907739136,
                384,
                136,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the rental screen. receiver must be a String, captured a PaymentData that supplies
     * accessToken and userId, and extra a one-argument function passed on as the list scroll
     * handler. Nothing is remembered here, so the token and user id are read fresh from
     * PaymentData on every run.
     */
    private fun rentalContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val paymentData = this.captured as PaymentData
            val accessToken = paymentData.accessToken
            val onListScroll = this.extra as Function1<*, *>
            RentalCarListViews.rentalScreen(
                this.receiver as String,
                accessToken,
                true,
                onListScroll,
                paymentData.userId,
                null,
                composer,
                384,
                32,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders one sign-up text field. receiver must be a FocusRequester, captured a SignUpState
     * and extra the field's TextFieldController.
     */
    private fun signUpFieldContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // Attaching the requester lets any holder of the same FocusRequester move focus to
            // this field.
            val modifier = Modifier.focusRequester(this.receiver as FocusRequester)
            val stage = (this.captured as SignUpState).stage
            // The IME code is 6 only in the InputtingRemainingFields stage and 7 in every other
            // stage, and the field is disabled only in VerifyingEmail. For example, VerifyingEmail
            // yields code 7 and a disabled field, while InputtingRemainingFields yields 6 and an
            // enabled field.
            val imeAction = if (stage == SignUpStage.InputtingRemainingFields) 6 else 7
            val enabled = stage != SignUpStage.VerifyingEmail
            TextFieldUi.field(
                this.extra as TextFieldController,
                enabled,
                imeAction,
                modifier,
                null,
                0,
                0,
                null,
                false,
                false,
                composer,
                0,
                1008,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the sign-up form. receiver must be the name FieldEntry, captured a SignUpState, and
     * extra a TextFieldController, which is read only when the form is expanded.
     */
    private fun signUpFormContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val nameEntry = this.receiver as FieldEntry
            // isEmpty is true only for text of length 0, so a single space counts as non-empty.
            val isEmpty = nameEntry.text.length == 0
            val uiState = this.captured as SignUpState
            // The expanded flag picks the field's IME code, 6 when expanded and 7 otherwise, and
            // below it decides whether the extra section appears.
            InputField.show(nameEntry, null, null, isEmpty, null, if (uiState.expanded) 6 else 7, composer, 70)
            // The conditional section sits in its own replace group, which is started and ended
            // whether or not the section is shown, so toggling expanded does not disturb the slots
            // of the call that follows.
            composer.startReplaceGroup(1675558366)
            if (uiState.expanded) {
                val sectionModifier = Modifier.padding(vertical = 8.dp)
                val controller = this.extra as TextFieldController
                // The section body comes from ContentLambdaHolder with the controller. A collapsed
                // form never casts extra, so extra may hold anything while expanded is false.
                val content = ComposableLambdas.remember(1861049733, composer, ContentLambdaHolder(11, controller))
                TextFieldUi.section(sectionModifier, controller, content, composer, 24582, 12)
            }
            composer.endReplaceGroup()
            // Always emitted last, at full width with 8 dp above and 16 dp below, whatever the
            // expanded flag is.
            JsonWriterHelper.content(
                3,
                438,
                composer,
                Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp),
                true,
                true,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the join-fleet access-code entry as a column. receiver must be a JoinFleetViewModel,
     * captured a MutableState holding a StringResolver, and extra a MutableState holding the
     * TextFieldState.
     */
    private fun fleetCodeContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // 12 dp on the start and end, 22 dp on top, and no bottom padding.
            val columnModifier = Modifier.padding(start = 12.dp, top = 22.dp, end = 12.dp)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(columnModifier)
            val constructor = ComposeUiNode.Constructor
            // Emits the column node. A new node is created only while the composer is inserting;
            // on recomposition the existing node is reused and only its properties are updated
            // below.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            // The composite key hash is written when the node is new or when the stored value
            // differs, so an unchanged node skips this update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                GroupHelpers.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The placeholder is looked up by key through the resolver held in captured. Reading
            // that state's value here recomposes the body when the resolver is replaced.
            val placeholder = LocalizedStrings.get(
                (this.captured as MutableState<*>).value as StringResolver,
                "fleet.join.code.placeholder",
                composer,
            )
            val state = this.extra as MutableState<*>
            // The field shows whatever the TextFieldState currently holds, and each edit is sent
            // to the view model's onAccessCodeChange, wired below.
            val code = (state.value as TextFieldState).text
            composer.startReplaceGroup(-1048237150)
            val vm = this.receiver as JoinFleetViewModel
            val viewModelChanged = composer.changedInstance(vm)
            var rememberedChange = composer.rememberedValue()
            if (viewModelChanged || rememberedChange === Composer.Empty) {
                // The change adapter names onAccessCodeChange by JVM signature (one String,
                // returning void). It is rebuilt only when a different view-model instance
                // arrives.
                rememberedChange = ViewModelCallbackAdapter(
                    1,
                    vm,
                    JoinFleetViewModel::class.java,
                    "onAccessCodeChange",
                    "onAccessCodeChange(Ljava/lang/String;)V",
                    0,
                    13,
                )
                composer.updateRememberedValue(rememberedChange)
            }
            val onAccessCodeChange = rememberedChange as KFunction<*>
            composer.endReplaceGroup()
            val fieldModifier = Modifier.fillMaxWidth()
            val keyboardOptions = KeyboardOptionsSpec(1, null, 1, 7, null, 114)
            composer.startReplaceGroup(-1048215894)
            // The done handler has its own replace group and its own identity check on the same
            // view model, because each remembered value takes a separate slot.
            val viewModelChangedAgain = composer.changedInstance(vm)
            var rememberedDone = composer.rememberedValue()
            if (viewModelChangedAgain || rememberedDone === Composer.Empty) {
                rememberedDone = SwitchLambda(23, vm)
                composer.updateRememberedValue(rememberedDone)
            }
            val onDone = rememberedDone as Function1<*, *>
            composer.endReplaceGroup()
            // The remembered done handler is the first argument of the keyboard actions, and the
            // other action slots are left null.
            val keyboardActions = KeyboardActionsSpec(onDone, null, null, 62)
            // hasError is checked once here for the field's error styling and again below to
            // decide whether the message is shown.
            val hasError = (state.value as TextFieldState).hasError()
            CodeTextField.show(
                code,
                onAccessCodeChange as Function1<*, *>,
                fieldModifier,
                false,
                null,
                null,
                ComposableLambdas.remember(-795595688, composer, TextContentLambda(placeholder, 12)),
                null,
                hasError,
                null,
                keyboardOptions,
                keyboardActions,
                false,
                0,
                0,
                null,
                null,
                composer,
                12583296,
                0,
                1035128,
            )
            // The error message sits in a replace group that is always started and ended, so the
            // message appearing or disappearing does not shift later slots. The message is 12 sp
            // on a 16 sp line, medium weight, in the error color, 4 dp below the field.
            composer.startReplaceGroup(-1048210870)
            if ((state.value as TextFieldState).hasError()) {
                val error = (state.value as TextFieldState).error
                val weight = FontWeights.medium
                val fontSize = TextSizes.sp(12)
                val lineHeight = TextSizes.sp(16)
                SubscriptionText.text(
                    error,
                    Modifier.padding(top = 4.dp),
                    Palette.error,
                    fontSize,
                    weight,
                    0L,
                    null,
                    null,
                    lineHeight,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    199728,
                    6,
                    64464,
                )
            }
            composer.endReplaceGroup()
            // Closes the column node opened at the top; the field and the error message are its
            // children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the verification code field. receiver must be a VerificationViewState, captured the
     * OtpElement and extra a FocusRequester. The field is enabled only while isProcessing is
     * false, so input is blocked during processing.
     */
    private fun otpContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val enabled = !(this.receiver as VerificationViewState).isProcessing
            // The test tag lets UI tests find the field; 10 dp of padding is then added above and
            // below it.
            val otpModifier = Modifier.testTag("verification_otp_tag").padding(vertical = 10.dp)
            // Colors come from the theme composition local, so a different theme provided higher
            // in the tree changes them without any change here.
            val colors = (composer.consume(ThemeLocals.localTheme) as ThemeValues).otpColors
            OtpField.show(
                enabled,
                this.captured as OtpElement,
                otpModifier,
                null,
                null,
                0f,
                0f,
                null,
                colors,
                this.extra as FocusRequester,
                composer,
                448,
                248,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows an animated panel. receiver must be a MutableState holding a Boolean that drives
     * visibility, captured a PanelState and extra a ScrollTracker. Reading the Boolean here
     * recomposes this body when it flips, and AnimatedVisibility animates the ExpandContent body
     * in or out at full width.
     */
    private fun expandableContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            AnimatedVisibility(
                (this.receiver as MutableState<*>).value as Boolean,
                Modifier.fillMaxWidth(),
                null,
                null,
                null,
                ComposableLambdas.remember(
                    1471340973,
                    composer,
                    ExpandContent(9, this.captured as PanelState, this.extra as ScrollTracker),
                ),
                composer,
                196656,
                28,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders the FAQ page as a column holding a top bar and a box. Inside the box, a scrolling
     * column shows either a loading indicator or the FAQ list, followed by a scroll shadow.
     * receiver must be a StringResolver, captured the top bar's zero-argument action, and extra a
     * nullable list.
     */
    private fun faqContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The outer column takes a plain Modifier, so it adds no padding or size of its own.
            val materialized = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                GroupHelpers.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The top bar title is looked up under the key subscription.faq through the resolver
            // in receiver.
            PaymentComposables.topBar(
                null,
                LocalizedStrings.get(this.receiver as StringResolver, "subscription.faq", composer),
                this.captured as () -> Unit,
                false,
                null,
                composer,
                24576,
                37,
            )
            // The box aligns its children at the top start and is emitted as the second child of
            // the outer column, reusing the same node constructor.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(Modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                GroupHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
            // The scroll state is created before the inner column, so the same state drives both
            // the column's scrolling and the shadow below.
            val scrollState = ReportFactory.rememberScroll(0, composer, 1)
            // The inner column fills the box, scrolls with that state, gets insets padding, and
            // then gets 24 dp on the start and end.
            val contentModifier = InsetsModifiers.insetsPadding(
                ReportFactory.scroll(Modifier.fillMaxSize(), scrollState, false, 14),
            ).padding(start = 24.dp, end = 24.dp)
            val contentPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val contentKeyHash = composer.compoundKeyHash
            val contentLocalMap = composer.currentCompositionLocalMap
            val materializedContent = composer.materializeModifier(contentModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(contentPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                GroupHelpers.applyCompositeKeyHash(
                    contentKeyHash,
                    composer,
                    contentKeyHash,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            Updater<ComposeUiNode>(composer).set(materializedContent, ComposeUiNode.SetModifier)
            // A null list shows the loading indicator, while any non-null list, even an empty one,
            // goes to FaqList. Each branch has its own group key, so going from loading to loaded
            // replaces the indicator's slots instead of reusing them.
            val faqItems = this.extra as List<*>?
            if (faqItems == null) {
                composer.startReplaceGroup(952691232)
                LoadingIndicator.show(0L, composer, 6, 1)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(952761106)
                FaqList.show(faqItems, composer, 0)
                composer.endReplaceGroup()
            }
            // The three endNode calls close the inner column, then the box, then the outer column,
            // the reverse of the order they were opened. The shadow is emitted between the first
            // two calls, so it is a child of the box placed after the scrolling column, and it is
            // driven by whether the scroll state reports scrolled.
            composer.endNode()
            ScrollShadow.show(scrollState.isScrolled(), composer, 0)
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Wraps a column body supplied by the caller. receiver must be PaddingValues applied as
     * padding, captured the vertical arrangement, and extra a ContentBlock invoked with
     * ColumnScopeInstance as its scope.
     */
    private fun paddedColumnContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val paddedModifier = Modifier.padding(this.receiver as PaddingValues)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(this.captured as Arrangement.Vertical, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            // Unlike the bodies that call materializeModifier, this one builds a modifier
            // materializer and hands it to NodeContent.startContent after the node is set up.
            val skippableContent = modifierMaterializerOf(paddedModifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                GroupHelpers.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            NodeContent.startContent(
                0,
                skippableContent,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585,
            )
            (this.extra as ContentBlock).invoke(ColumnScopeInstance, composer, 6)
            // The two replaceable groups and the node opened above have no end call in this method
            // other than this trailing GroupClosers.endLayout, so keep it after the content block.
            GroupClosers.endLayout(composer, false, true, false, false)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders a titled list of InfoItem entries. receiver must be the title String, captured the
     * top bar's action, and extra a nullable list whose elements are InfoItem.
     */
    private fun infoListContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                GroupHelpers.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            PaymentComposables.topBar(
                null,
                this.receiver as String,
                this.captured as () -> Unit,
                false,
                null,
                composer,
                0,
                53,
            )
            // A null list shows the loading indicator under the top bar. A non-null list,
            // including an empty one, builds a scrolling column with 24 dp padding on all sides.
            val list = this.extra as List<*>?
            if (list == null) {
                composer.startReplaceGroup(-1380420599)
                LoadingIndicator.show(0L, composer, 6, 1)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1380317958)
                val scrollModifier = ReportFactory.scroll(
                    Modifier.fillMaxSize(),
                    ReportFactory.rememberScroll(0, composer, 1),
                    false,
                    14,
                )
                // The padding is applied to the scroll modifier before insetsPadding wraps the
                // result.
                val listModifier = InsetsModifiers.insetsPadding(scrollModifier.padding(24.dp, 24.dp, 24.dp, 24.dp))
                val listPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val listKeyHash = composer.compoundKeyHash
                val listLocalMap = composer.currentCompositionLocalMap
                val materializedList = composer.materializeModifier(listModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(listPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(listLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                if (composer.inserting || composer.rememberedValue() != listKeyHash) {
                    GroupHelpers.applyCompositeKeyHash(listKeyHash, composer, listKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedList, ComposeUiNode.SetModifier)
                // Each item gets a replace group around its divider, so whether a divider is
                // present does not change the slots of the two texts that follow.
                composer.startReplaceGroup(1255490497)
                // Each element is cast inside the loop, so a non-InfoItem element fails only when
                // it is reached, after the earlier items were emitted.
                list.forEachIndexed { index, element ->
                    val infoItem = element as InfoItem
                    composer.startReplaceGroup(1255491519)
                    // Dividers go only between items, since index 0 gets none. A list of 3 items
                    // shows 2 dividers, before the second and third items, each with 8 dp above
                    // and below.
                    if (index > 0) {
                        val dividerModifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp)
                        Divider.horizontal(0f, 6, 2, Palette.divider, composer, dividerModifier)
                    }
                    composer.endReplaceGroup()
                    // Both texts use the regular weight and centered alignment. The title is 12 sp
                    // on a 16 sp line in the label color, and the value is 15 sp on a 20 sp line
                    // in the text color.
                    val title = infoItem.title
                    val weight = FontWeights.regular
                    val titleSize = TextSizes.sp(12)
                    val titleColor = Palette.label
                    val titleLineHeight = TextSizes.sp(16)
                    SubscriptionText.text(
                        title,
                        null,
                        titleColor,
                        titleSize,
                        weight,
                        0L,
                        null,
                        TextAlign.Center,
                        titleLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199680,
                        3078,
                        55762,
                    )
                    val valueSize = TextSizes.sp(15)
                    val valueColor = Palette.text
                    val valueLineHeight = TextSizes.sp(20)
                    val align = TextAlign.Center
                    SubscriptionText.text(
                        infoItem.text,
                        null,
                        valueColor,
                        valueSize,
                        weight,
                        0L,
                        null,
                        align,
                        valueLineHeight,
                        0,
                        false,
                        1,
                        null,
                        null,
                        composer,
                        199680,
                        3078,
                        55762,
                    )
                }
                // The list node, the loop's group and the branch group opened here have no end
                // call in this method other than GroupHelpers.endGroups. The endNode after the
                // branch runs for both branches, and in the null branch it closes the outer column
                // directly.
                GroupHelpers.endGroups(composer, false, true, false)
            }
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Renders a result in a column that animates its size. receiver must be a ResultState,
     * captured a one-argument action callback, and extra a one-argument function used only for a
     * ready result.
     */
    private fun resultContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            // animateContentSize lets the column animate between the heights of the loading,
            // ready, failed and finished views as the state changes.
            val modifier = Modifier.animateContentSize()
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val skippableContent = modifierMaterializerOf(modifier)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                GroupHelpers.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            NodeContent.startContent(
                0,
                skippableContent,
                SkippableUpdater<ComposeUiNode>(composer),
                composer,
                2058660585,
            )
            val result = this.receiver as ResultState
            // Loading is checked first and needs only the receiver; none of the other slots is
            // cast in that case.
            if (result is LoadingResult) {
                composer.startReplaceGroup(-386614300)
                LoadingView.show(null, composer, 0, 1)
                composer.endReplaceGroup()
            } else {
                val isReady = result is ReadyResult
                // captured is cast for ready, failed and finished results alike, and for an
                // unmatched state before the throw, so it must be a non-null function whenever the
                // result is not loading.
                val onAction = this.captured as Function1<*, *>
                // Each state's views sit in a replace group with its own key, so a switch between
                // states replaces the previous views' slots. The ready, failed and finished views
                // are each followed by a BottomSpacer.
                if (isReady) {
                    composer.startReplaceGroup(-386460075)
                    ResultViews.readyContent(result as ReadyResult, onAction, this.extra as Function1<*, *>, null, composer, 0)
                    BottomSpacer.show(0f, composer, 0, 1)
                    composer.endReplaceGroup()
                } else if (result is FailedResult) {
                    composer.startReplaceGroup(-386049263)
                    ResultViews.failedContent(result, onAction, composer, 0)
                    BottomSpacer.show(0f, composer, 0, 1)
                    composer.endReplaceGroup()
                } else {
                    // Any ResultState that is none of the four handled types ends in the error
                    // returned by GroupHelpers.noBranchMatched being thrown, instead of rendering
                    // nothing.
                    if (result !is FinishedResult) {
                        throw GroupHelpers.noBranchMatched(-982304019, composer, false)
                    }
                    composer.startReplaceGroup(-385666165)
                    ResultViews.finishedContent(result, null, composer, 0)
                    BottomSpacer.show(0f, composer, 0, 1)
                    composer.endReplaceGroup()
                }
            }
            // As in paddedColumnContent, the groups and node opened above have no end call here
            // other than this trailing call, which runs after whichever branch rendered.
            GroupClosers.endLayout(composer, false, true, false, false)
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Default body for any caseIndex outside 0 to 13. It draws a column with a top bar titled by
     * receiver, whose action is the callback in captured, followed by the String in extra as body
     * text. All three slots must be non-null values of those types.
     */
    private fun textPageContent(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                GroupHelpers.applyCompositeKeyHash(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    ComposeUiNode.SetCompositeKeyHash,
                )
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            PaymentComposables.topBar(
                null,
                this.receiver as String,
                this.captured as () -> Unit,
                false,
                null,
                composer,
                24576,
                37,
            )
            // The body text follows the top bar directly, with no scroll container, unlike the
            // list in faqContent and infoListContent.
            BodyText.show(this.extra as String, null, composer, 0, 2)
            // Closes the single column node opened above.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
