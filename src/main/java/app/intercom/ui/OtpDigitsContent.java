/*
 * Composes one digit field of an OTP input. It wraps the digit's state flow from the controller,
 * stacks autofill, focus, key, label and semantics behaviour onto a modifier, and passes it all to
 * PinTextField. All digits share the SessionHolder's OtpController, so autofill and the backspace
 * step both act through that one object. The shared MutableIntState records which digit has focus.
 * Each handler is cached with remember and rebuilt only when a value it captures changes.
 */
package app.intercom.ui;

import app.core.CameraViewUtils;

import app.ui.payment.AutofillModifiers;

import app.checkout.PaymentActionAdapter;
import kotlin.reflect.KFunction;
import app.reaction.MultiActionFunction;
import app.ui.components.HandlerFactory;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.autofill.AutofillKind;
import kotlin.Unit;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerDefaults;
import androidx.compose.runtime.ComposerImpl;
import app.runtime.EmptyMarker;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.semantics.SemanticsModifiers;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;
import ui.compose.painter.Modifier2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OtpDigitsContent implements Function2 {
    /**
     * contentDescription holds a TextStyle, textState the colours, onDigitChanged a String and
     * shape the focused-digit index state. Each is forwarded unchanged.
     */
    public final SessionHolder autofillState;
    public final int digitIndex;
    public final boolean enabled;
    public final FocusManager focusManager;
    public final FocusRequester focusRequester;
    public final TextStyle contentDescription;
    public final boolean state;
    public final OtpElementColors textState;
    public final String onDigitChanged;
    public final MutableIntState shape;

    public OtpDigitsContent(SessionHolder sessionHolder, int i, boolean z, FocusManager focusManager, FocusRequester focusRequester, TextStyle textStyle, boolean z2, OtpElementColors otpElementColors, String str, MutableIntState mutableIntState) {
        this.autofillState = sessionHolder;
        this.digitIndex = i;
        this.enabled = z;
        this.focusManager = focusManager;
        this.focusRequester = focusRequester;
        this.contentDescription = textStyle;
        this.state = z2;
        this.textState = otpElementColors;
        this.onDigitChanged = str;
        this.shape = mutableIntState;
    }

    @Override // app.functions.ComposeLambda2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ComposerImpl skippingComposer;
        // When the masked bits equal 2 and the composer can skip, the field is skipped entirely.
        if ((((Number) p2).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).isSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            SessionHolder sessionHolder = this.autofillState;
            // digitValues holds one MutableStateFlow per digit. digitIndex must be a valid
            // position in it, or get throws.
            ArrayList digitValues = sessionHolder.controller.digitValues;
            int index = this.digitIndex;
            // This MutableState is what BackspaceKeyHandler reads to decide whether the digit is
            // empty, and its value is what PinTextField shows.
            MutableState digit$delegate = HandlerFactory.rememberScope((MutableStateFlow) digitValues.get(index), null, composer, 0, 1);
            Modifier2 sizedModifier = androidx.compose.foundation.layout.d_2.g(Modifier.INSTANCE, 56);
            // Autofill is offered only for the SMS OTP code kind.
            List autofillTypes = Collections.singletonList(AutofillKind.SmsOtpCode);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(448323188);
            OtpController controller = sessionHolder.controller;
            boolean controllerChanged = composerImpl.changedInstance(controller);
            Object autofillCallback = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerDefaults.EMPTY;
            // The callback refers to controller.onAutofillDigit(String). It is rebuilt only when
            // the controller instance changes or on first composition.
            if (controllerChanged || autofillCallback == empty) {
                autofillCallback = new PaymentActionAdapter(1, controller, OtpController.class, "onAutofillDigit", "onAutofillDigit(Ljava/lang/String;)V", 0, 25);
                composerImpl.updateRememberedValue(autofillCallback);
            }
            KFunction autofillMember = (KFunction) autofillCallback;
            composerImpl.endGroup(false);
            Modifier2 autofillModifier = AutofillModifiers.autofill(sizedModifier, autofillTypes, (Function1) autofillMember, composerImpl, 54);
            composerImpl.startReplaceGroup(448326491);
            boolean indexChanged = composerImpl.changedInt(index);
            boolean enabled = this.enabled;
            boolean focusInvalid = indexChanged | composerImpl.changedBoolean(enabled);
            Object rememberedFocusHandler = composerImpl.rememberedValue();
            // FocusChangeHandler captures the index and the enabled flag, so a change in either
            // replaces it. It also captures the shared focus-index state.
            if (focusInvalid || rememberedFocusHandler == empty) {
                rememberedFocusHandler = new FocusChangeHandler(index, enabled, this.shape);
                composerImpl.updateRememberedValue(rememberedFocusHandler);
            }
            Function1 focusHandler = (Function1) rememberedFocusHandler;
            composerImpl.endGroup(false);
            Modifier2 focusModifier = androidx.compose.ui.focus.a_2.c(autofillModifier, focusHandler);
            composerImpl.startReplaceGroup(448337676);
            // The backspace handler captures the index, the digit state, the focus manager and the
            // session, so a change in any of them replaces it.
            boolean keyInvalid = composerImpl.changedInt(index) | composerImpl.changed(digit$delegate);
            FocusManager focusManager = this.focusManager;
            boolean keyHandlerInvalid = keyInvalid | composerImpl.changedInstance(focusManager) | composerImpl.changedInstance(sessionHolder);
            Object rememberedKeyHandler = composerImpl.rememberedValue();
            if (keyHandlerInvalid || rememberedKeyHandler == empty) {
                rememberedKeyHandler = new BackspaceKeyHandler(index, focusManager, sessionHolder, digit$delegate);
                composerImpl.updateRememberedValue(rememberedKeyHandler);
            }
            Function1 keyHandler = (Function1) rememberedKeyHandler;
            composerImpl.endGroup(false);
            // The key handler is layered after the focus modifier. The result is tagged with
            // "OTP-" plus the index, for example "OTP-0" for the first digit.
            Modifier2 taggedModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.ui.input.key.a_2.b(focusModifier, keyHandler),
                    "OTP-" + index);
            composerImpl.startReplaceGroup(448360784);
            Object rememberedSemantics = composerImpl.rememberedValue();
            // Semantics properties are created once with no keys, because nothing from this digit
            // is captured.
            if (rememberedSemantics == empty) {
                rememberedSemantics = new MultiActionFunction(16);
                composerImpl.updateRememberedValue(rememberedSemantics);
            }
            Function1 semanticsProperties = (Function1) rememberedSemantics;
            composerImpl.endGroup(false);
            Modifier2 semanticsModifier = SemanticsModifiers.semantics(taggedModifier, false, semanticsProperties);
            // Only index 0 is combined with the focusRequester. Every other digit uses the
            // semantics modifier unchanged.
            Modifier2 fieldModifier = index == 0 ? androidx.compose.ui.focus.a_2.b(semanticsModifier, this.focusRequester) : semanticsModifier;
            String value = (String) digit$delegate.getValue();

            // PinTextField receives the digit text, the session and the index, plus the modifier
            // carrying every handler built above.
            CameraViewUtils.PinTextField(
                    value,
                    this.enabled,
                    this.contentDescription,
                    this.autofillState,
                    this.digitIndex,
                    this.focusManager,
                    fieldModifier,
                    this.state,
                    this.textState,
                    this.onDigitChanged,
                    composerImpl,
                    0
            );
        }

        return Unit.INSTANCE;
    }
}
