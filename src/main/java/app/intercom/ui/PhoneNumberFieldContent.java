/*
 * Composable body that builds the phone-number TextField from a PhoneNumberViewModel and a set of
 * MutableStates. Each run reads the text, label, supporting text and visual transformation from
 * the states. It extends the caller's modifier with bring-into-view, focus, autofill, focus
 * callbacks and a fixed tag string. Each callback is remembered, keyed on the objects it captures,
 * so later compositions reuse the same instances. Text edits and autofill results both go to the
 * view model's onValueChange, and the keyboard actions work through the FocusManager.
 */
package app.intercom.ui;

import app.conversation.ui.ArgsLambda;

import app.checkout.ComposeDispatcher;
import app.checkout.PaymentActionAdapter;

import app.auth.sms.FocusRequestAction;

import kotlinx.coroutines.CoroutineScope;

import kotlin.reflect.KFunction;

import app.ui.payment.PhoneNumberInput;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.autofill.PhoneNumberType;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import ui.lambda.ComposableLambdaFactory;
import ui.material.TextFieldColors;
import ui.material.TextFieldKt;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Composer;
import ui.runtime.ComposerEmpty;
import ui.runtime.ComposerEmpty2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.VisualTransformation;

public final class PhoneNumberFieldContent implements Function2 {
    public final PhoneNumberViewModel viewModel;
    public final Modifier modifier;
    public final BringIntoViewRequester bringIntoView;
    public final FocusRequester focusRequester;
    public final CoroutineScope scope;
    public final MutableState errorState;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final int imeAction;
    public final FocusManager focusManager;
    public final TextFieldColors colors;
    public final MutableState placeholderState;
    public final MutableState labelState;
    public final MutableState supportingState;
    public final MutableState trailingState;

    public PhoneNumberFieldContent(PhoneNumberViewModel phoneNumberViewModel, Modifier modifier, BringIntoViewRequester bringIntoViewRequester, FocusRequester focusRequester, CoroutineScope rentNavigator, MutableState mutableState, boolean z, Function2 function2, Function2 function22, int i, FocusManager focusManager, TextFieldColors textFieldColors, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.viewModel = phoneNumberViewModel;
        this.modifier = modifier;
        this.bringIntoView = bringIntoViewRequester;
        this.focusRequester = focusRequester;
        this.scope = rentNavigator;
        this.errorState = mutableState;
        this.enabled = z;
        this.leadingIcon = function2;
        this.trailingIcon = function22;
        this.imeAction = i;
        this.focusManager = focusManager;
        this.colors = textFieldColors;
        this.placeholderState = mutableState2;
        this.labelState = mutableState3;
        this.supportingState = mutableState4;
        this.trailingState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // whole group is skipped and the previous output is kept.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        int i = 1;
        // The field's text comes from placeholderState. Reading it during composition makes this
        // body recompose when it changes.
        String str = (String) this.placeholderState.getValue();
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // Each start/endReplaceableGroup pair brackets one remembered callback. The groups must
        // keep this order and always be ended, because remembered slots are matched by position.
        composerImpl2.startReplaceableGroup(135306272);
        boolean changed = composerImpl2.changed(this.viewModel);
        PhoneNumberViewModel phoneNumberViewModel = this.viewModel;
        Object rememberedValue = composerImpl2.rememberedValue();
        ComposerEmpty composerEmpty = ComposerEmpty2.EMPTY;
        // A new callback is made on the first composition (slot still empty) or when the view
        // model changes. Otherwise the stored one is reused, so the TextField keeps a stable
        // onValueChange.
        if (changed || rememberedValue == composerEmpty) {
            rememberedValue = new PaymentActionAdapter(i, phoneNumberViewModel, PhoneNumberViewModel.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 26);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        KFunction functionMember = (KFunction) rememberedValue;
        composerImpl2.endReplaceableGroup(false);
        Function1 function1 = (Function1) functionMember;
        Modifier modifier = this.modifier;
        // The chain is built in a fixed order: a layout step with 1.0f, the bring-into-view
        // requester, the focus requester, autofill, the two focus callbacks and finally the
        // "PhoneNumberTextField" string.
        Modifier fillModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f);
        Modifier relocationModifier = androidx.compose.foundation.relocation.a_2.a(fillModifier, this.bringIntoView);
        Modifier focusModifier = androidx.compose.ui.focus.a_2.b(relocationModifier, this.focusRequester);
        // Autofill is limited to the national phone-number type. Its result goes to a separately
        // remembered onValueChange reference.
        List singletonList = Collections.singletonList(PhoneNumberType.PhoneNumberNational);
        composerImpl2.startReplaceableGroup(135316800);
        boolean changed2 = composerImpl2.changed(this.viewModel);
        PhoneNumberViewModel phoneNumberViewModel2 = this.viewModel;
        Object rememberedValue2 = composerImpl2.rememberedValue();
        if (changed2 || rememberedValue2 == composerEmpty) {
            rememberedValue2 = new PaymentActionAdapter(1, phoneNumberViewModel2, PhoneNumberViewModel.class, "onValueChange", "onValueChange(Ljava/lang/String;)V", 0, 27);
            composerImpl2.updateRememberedValue(rememberedValue2);
        }
        composerImpl2.endReplaceableGroup(false);
        Modifier autofillModifier = PhoneNumberInput.withAutofill(focusModifier, singletonList, (Function1) rememberedValue2, composerImpl2, 48);
        composerImpl2.startReplaceableGroup(135319345);
        // The bring-into-view callback captures both the coroutine scope and the requester, so a
        // change in either rebuilds it.
        boolean changed3 = composerImpl2.changed(this.scope) | composerImpl2.changed(this.bringIntoView);
        CoroutineScope rentNavigator = this.scope;
        BringIntoViewRequester bringIntoViewRequester = this.bringIntoView;
        Object rememberedValue3 = composerImpl2.rememberedValue();
        if (changed3 || rememberedValue3 == composerEmpty) {
            rememberedValue3 = new BringIntoViewLambda(rentNavigator, bringIntoViewRequester, 0);
            composerImpl2.updateRememberedValue(rememberedValue3);
        }
        Function1 function12 = (Function1) rememberedValue3;
        composerImpl2.endReplaceableGroup(false);
        Modifier focusChangedModifier = androidx.compose.ui.focus.a_2.d(autofillModifier, function12);
        composerImpl2.startReplaceableGroup(135325871);
        // The error callback is keyed on the errorState holder, compared with changedValue, and on
        // the view model, both of which it captures.
        boolean changed4 = composerImpl2.changedValue(this.errorState) | composerImpl2.changed(this.viewModel);
        MutableState mutableState = this.errorState;
        PhoneNumberViewModel phoneNumberViewModel3 = this.viewModel;
        Object rememberedValue4 = composerImpl2.rememberedValue();
        if (changed4 || rememberedValue4 == composerEmpty) {
            rememberedValue4 = new ArgsLambda(12, phoneNumberViewModel3, mutableState);
            composerImpl2.updateRememberedValue(rememberedValue4);
        }
        Function1 function13 = (Function1) rememberedValue4;
        composerImpl2.endReplaceableGroup(false);
        Modifier taggedModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.ui.focus.a_2.c(focusChangedModifier, function13), "PhoneNumberTextField");
        // Label and supporting text are composable lambdas that read labelState and
        // supportingState, so their content follows those states.
        ComposableLambdaImpl labelLambda = ComposableLambdaFactory.create(-2131848280, composerImpl2, new ComposeDispatcher(6, this.viewModel, this.labelState));
        ComposableLambdaImpl supportingLambda = ComposableLambdaFactory.create(-454824953, composerImpl2, new SupportingTextLambda(0, this.supportingState));
        // trailingState supplies the visual transformation applied to the displayed text.
        VisualTransformation visualTransformation = (VisualTransformation) this.trailingState.getValue();
        ImeOptions imeOptions = new ImeOptions(0, 4, this.imeAction, 19);
        composerImpl2.startReplaceableGroup(135366508);
        // Both keyboard actions capture only the focus manager, so each is rebuilt only when that
        // manager changes.
        boolean changed5 = composerImpl2.changed(this.focusManager);
        FocusManager focusManager = this.focusManager;
        Object rememberedValue5 = composerImpl2.rememberedValue();
        if (changed5 || rememberedValue5 == composerEmpty) {
            rememberedValue5 = new FocusRequestAction(focusManager, 8);
            composerImpl2.updateRememberedValue(rememberedValue5);
        }
        Function1 function14 = (Function1) rememberedValue5;
        composerImpl2.endReplaceableGroup(false);
        composerImpl2.startReplaceableGroup(135362816);
        boolean changed6 = composerImpl2.changed(this.focusManager);
        FocusManager focusManager2 = this.focusManager;
        Object rememberedValue6 = composerImpl2.rememberedValue();
        if (changed6 || rememberedValue6 == composerEmpty) {
            rememberedValue6 = new FocusRequestAction(focusManager2, 9);
            composerImpl2.updateRememberedValue(rememberedValue6);
        }
        composerImpl2.endReplaceableGroup(false);
        // The first remembered onValueChange handles typed text, and the two focus callbacks form
        // the KeyboardActions.
        TextFieldKt.TextField(str, function1, taggedModifier, this.enabled, null, labelLambda, supportingLambda, this.leadingIcon, this.trailingIcon, visualTransformation, imeOptions, new KeyboardActions(function14, (Function1) rememberedValue6, null, 58), true, 0, 0, null, this.colors, composerImpl2, 14155776, 24576, 492592);
        return Unit.INSTANCE;
    }
}
