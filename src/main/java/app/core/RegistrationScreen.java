/*
 * Combines a Compose login screen with readers for the protocol buffer wire format. LoginScreen
 * looks up a LoginViewModel when none is supplied and collects phone, country, settings, sending,
 * error and loading flows into State values. It passes their current values and reused view-model
 * callbacks to LoginContent, which puts PhoneSignInScreen inside LoginSurface; a non-null error
 * message also adds UserNotFoundDialog. The parsing methods decode varints, little-endian fixed
 * integers, length-delimited bytes, groups and repeated fields from a byte array, each returning
 * the offset just past what it read and leaving decoded values in the shared Q1_2 registers, whose
 * d counter caps nesting below 100 levels.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.sms.FocusRequestAction;
import app.conversation.ui.TextContentLambda;
import app.login.LifecycleCollectSuspend;
import app.login.LoginViewModel;
import app.login.PhoneSignInScreen;
import app.login.RefreshCoroutine;
import app.map2.CallbackDispatcher;
import app.navigation.NavigationLocals;
import app.profile.PairedAction;
import app.reflect.FunctionMember;
import app.render.LoginSurface;
import app.taxi.calendar.DismissCallback;
import app.tutorial2.DispatchLambda;
import app.ui.ColorValue;
import app.ui.components.BitmapViewModelKt;
import app.ui.components.StateCollector;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.state.ChatConfig;
import app.ui.util.SystemBarsKt;
import app.ui.util.TextFieldState;
import app.ui.wrappers.SignUpViewModel;

import kotlin.Unit;

import com.google.android.gms.internal.measurement.F2_2;
import com.google.android.gms.internal.measurement.H2_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.measurement.U1_2;
import com.google.android.gms.internal.measurement.e2_2;
import com.google.android.gms.internal.measurement.f2_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.n2_2;
import com.google.android.gms.internal.measurement.y2_2;

import countries.CountryOption;
import extras.CreationExtras;
import extras.EmptyCreationExtras;
import focus.FocusManager;
import focus.FocusRequester;
import functional.Action;
import functional.SuspendBlock;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdaFactory;
import lifecyclecompose.LocalLifecycleOwner;
import belmetra.ScreenActions;
import ui.compose.painter.Modifier;
import modifiers.ModifierElement;
import phoneparsing.CountryCodeParser;
import platform.CompositionLocals;

import tormevan.rider.data.app.RiderSettings;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.RecomposeScope;
import androidx.compose.runtime.State;
import strings.StringResolver;
import text.StringHash;
import textfield.BasicTextField;
import textinput.KeyboardOptions;
import textinput.TextFieldOptions;
import updates.ComposableUpdate;
import viewmodelcompose.LocalOwnerProvider;
import viewmodelkeys.ViewModelKey;

/**
 * Declares only static members, so callers use it without an instance.
 */
public abstract class RegistrationScreen {
    /**
     * Stores the resolved view model, not the loginViewModel argument, in the ComposableUpdate
     * built at the end, together with the caller's original changed value.
     */
    public static final void LoginScreen(SignUpViewModel signUpViewModel, Function1 onNavigate, LoginViewModel loginViewModel, Composer composer, int changed) {
        LoginViewModel resolvedViewModel;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-1173768590);
        // Each parameter gets a three-bit slot, with bit 0 kept apart: signUpViewModel at bits
        // 1-3, onNavigate at bits 4-6 and loginViewModel at bits 7-9. When h returns true it sets
        // the higher code (4 or 32), otherwise the lower one (2 or 16), and the loginViewModel
        // slot is always set to 128.
        int dirty = changed | (composerImpl.h(signUpViewModel) ? 4 : 2) | (composerImpl.h(onNavigate) ? 32 : 16) | 128;
        // 147 selects bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7. The body is skipped only
        // when bit 0 is clear, those three bits are set (both h calls false gives 2|16|128 = 146)
        // and C returns true; loginViewModel then stays as the caller passed it.
        if ((dirty & 147) == 146 && composerImpl.C()) {
            composerImpl.P();
            resolvedViewModel = loginViewModel;
        } else {
            composerImpl.R();
            // A LoginViewModel is fetched from the owner when bit 0 of changed is clear or A
            // returns true; otherwise the argument is kept. Both paths then clear the
            // loginViewModel slot, bits 7-9 (0x380).
            if ((changed & 1) == 0 || composerImpl.A()) {
                composerImpl.W(1890788296);
                ViewModelStoreOwner owner = LocalOwnerProvider.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelKey factory = ViewModelKeyFactory.createHiltViewModelFactory(owner, composerImpl);
                composerImpl.W(1729797275);
                // Owners that offer default creation extras pass them on; any other owner gets
                // EmptyCreationExtras.b.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : EmptyCreationExtras.b;
                ViewModel viewModel = BitmapViewModelKt.viewModelOfClass(LoginViewModel.class, owner, factory, creationExtras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                resolvedViewModel = (LoginViewModel) viewModel;
                dirty &= ~0x380;
            } else {
                composerImpl.P();
                dirty &= ~0x380;
                resolvedViewModel = loginViewModel;
            }
            composerImpl.q();
            State phoneNumberState = StateCollector.d(signUpViewModel.phoneNumberValidation, composerImpl);
            State countryState = StateCollector.d(signUpViewModel.countryIsoCodeFlow, composerImpl);
            // countryCodeLazy is forced here and its value is cast to ChatConfig before
            // collection.
            State settingsState = StateCollector.d((ChatConfig) signUpViewModel.countryCodeLazy.getValue(), composerImpl);
            State sendingState = StateCollector.d(resolvedViewModel.isSendingState, composerImpl);
            State errorState = StateCollector.d(resolvedViewModel.errorMessageState, composerImpl);
            State loadingState = StateCollector.d(resolvedViewModel.loadingState, composerImpl);
            CountryOption countryOption = (CountryOption) countryState.getValue();
            int flag;
            // Until a country is chosen, flag falls back to a fixed constant and country to the
            // empty string; once one is chosen, they come from its flagResId and code.
            if (countryOption != null) {
                flag = countryOption.flagResId;
            } else {
                CountryCodeParser parser = CountryOption.parser;
                flag = 2131232113;
            }
            CountryOption countryOption2 = (CountryOption) countryState.getValue();
            String country = countryOption2 != null ? countryOption2.code : "";
            String phoneNumber = ((TextFieldState) phoneNumberState.getValue()).text;
            composerImpl.V(1733366938);
            boolean signUpChanged = composerImpl.h(signUpViewModel);
            Object phoneChangeRef = composerImpl.L();
            ComposerEmpty composerEmpty = ComposerCompanion.a;
            // The phone-change callback is rebuilt only when h reports signUpViewModel changed or
            // L returns the ComposerCompanion.a sentinel. Otherwise the stored object is reused,
            // so LoginContent gets the same callback instance on each pass.
            if (signUpChanged || phoneChangeRef == composerEmpty) {
                phoneChangeRef = new CallbackDispatcher(1, signUpViewModel, SignUpViewModel.class, "onPhoneNumberChange", "onPhoneNumberChange(Ljava/lang/String;)V", 0, 21);
                composerImpl.f0(phoneChangeRef);
            }
            FunctionMember functionMember = (FunctionMember) phoneChangeRef;
            composerImpl.p(false);
            Function1 onPhoneNumberChange = (Function1) functionMember;
            boolean isSending = ((Boolean) sendingState.getValue()).booleanValue();
            // Validity comes from the current phone text on each pass through
            // SignUpViewModel.isNonEmpty, not from a flow.
            boolean isNonEmpty = SignUpViewModel.isNonEmpty(((TextFieldState) phoneNumberState.getValue()).text);
            RiderSettings riderSettings = (RiderSettings) settingsState.getValue();
            composerImpl.V(1733375400);
            boolean loginChanged = composerImpl.h(resolvedViewModel);
            Object uiEventRef = composerImpl.L();
            // Same reuse rule for the onUiEvent callback, keyed on the resolved LoginViewModel.
            if (loginChanged || uiEventRef == composerEmpty) {
                uiEventRef = new CallbackDispatcher(1, resolvedViewModel, LoginViewModel.class, "onUiEvent", "onUiEvent(Lrideatom/app/ui/screens/login/LoginUiEvent;)V", 0, 22);
                composerImpl.f0(uiEventRef);
            }
            FunctionMember functionMember2 = (FunctionMember) uiEventRef;
            composerImpl.p(false);
            // (dirty << 24) & 0x70000000 moves the onNavigate code from bits 4-6 into bits 28-30,
            // LoginContent's onNavigate slot. For example, 32 becomes 536870912, which is non-zero
            // under LoginContent's 805306368 mask, so LoginContent takes that code as given and
            // does not call h on onNavigate. The other nine slots arrive as zero and are checked
            // there.
            LoginContent(flag, country, phoneNumber, onPhoneNumberChange, isSending, isNonEmpty, riderSettings, (Function1) functionMember2, ((Boolean) loadingState.getValue()).booleanValue(), onNavigate, composerImpl, (dirty << 24) & 0x70000000);
            composerImpl.V(1733380247);
            // The dialog appears only while the error flow holds a non-null message. Its dismiss
            // action is bound to onUserNotFoundDialogDismissRequest on the view model, and its
            // confirm action wraps onNavigate in a DismissCallback.
            if (((String) errorState.getValue()) != null) {
                String message = (String) errorState.getValue();
                composerImpl.V(1733383873);
                boolean loginChanged2 = composerImpl.h(resolvedViewModel);
                Object dismissRef = composerImpl.L();
                if (loginChanged2 || dismissRef == composerEmpty) {
                    dismissRef = new ScreenActions(0, resolvedViewModel, LoginViewModel.class, "onUserNotFoundDialogDismissRequest", "onUserNotFoundDialogDismissRequest()V", 0, 3);
                    composerImpl.f0(dismissRef);
                }
                FunctionMember functionMember3 = (FunctionMember) dismissRef;
                composerImpl.p(false);
                Action onDismiss = (Action) functionMember3;
                composerImpl.V(1733386554);
                // True only when the onNavigate slot holds exactly 32, the code set above when h
                // returned true for onNavigate, so the confirm action is rebuilt when onNavigate
                // changes.
                boolean navigateChanged = (dirty & 112) == 32;
                Object confirmRef = composerImpl.L();
                if (navigateChanged || confirmRef == composerEmpty) {
                    confirmRef = new DismissCallback(onNavigate, 5);
                    composerImpl.f0(confirmRef);
                }
                Action onConfirm = (Action) confirmRef;
                composerImpl.p(false);
                UserNotFoundDialog.Dialog(message, onDismiss, onConfirm, null, composerImpl, 0);
            }
            composerImpl.p(false);
            SystemBarsKt.SystemBarsEffect(ColorValue.l, true, false, null, composerImpl, 54);
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.k(LocalLifecycleOwner.a)).getLifecycle();
            composerImpl.V(1733395420);
            // The block is rebuilt when the lifecycle, the view model or onNavigate changes. The
            // checks are joined with non-short-circuit |, so h runs for both objects on every pass
            // even when the first already returned true.
            boolean effectChanged = composerImpl.h(lifecycle) | composerImpl.h(resolvedViewModel) | ((dirty & 112) == 32);
            Object effectRef = composerImpl.L();
            if (effectChanged || effectRef == composerEmpty) {
                effectRef = new LifecycleCollectSuspend(lifecycle, resolvedViewModel, onNavigate, null);
                composerImpl.f0(effectRef);
            }
            SuspendBlock block = (SuspendBlock) effectRef;
            composerImpl.p(false);
            ComposeUtils.g(composerImpl, lifecycle, block);
        }
        // When t returns null, no ComposableUpdate is recorded.
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ComposableUpdate(signUpViewModel, onNavigate, resolvedViewModel, changed, 5);
        }
    }

    public static final void LoginContent(int flagResId, String countryCode, String phoneNumber, Function1 onPhoneNumberChange, boolean isSending, boolean isPhoneNumberValid, RiderSettings riderSettings, Function1 onUiEvent, boolean isLoading, Function1 onNavigate, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-542401503);
        int dirty;
        // Ten parameters each own a three-bit slot, with parameter i at bits 3i+1 to 3i+3 and bit
        // 0 kept apart. A slot the caller already filled in changed is used as given. An empty
        // slot is filled from d, f, g or h, taking the higher code when the call returns true (4
        // rather than 2 for flagResId, 32 rather than 16 for countryCode).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(flagResId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.f(countryCode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.f(phoneNumber) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.h(onPhoneNumberChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.g(isSending) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.g(isPhoneNumberValid) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.h(riderSettings) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.h(onUiEvent) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.g(isLoading) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.h(onNavigate) ? 536870912 : 268435456;
        }
        // 306783379 selects bit 0 plus the lowest bit of every slot, and 306783378 is those lowest
        // bits alone. The surface is skipped only when bit 0 is clear, all ten slots carry their
        // lowest bit (as the lower codes 2, 16, 128 and so on do) and C returns true.
        if ((dirty & 306783379) == 306783378 && composerImpl.C()) {
            composerImpl.P();
        } else {
            // Both composition-local values are read on every pass that is not skipped and are
            // handed to PhoneSignInScreen along with all ten parameters.
            StringResolver resolver = (StringResolver) composerImpl.k(NavigationLocals.LocalNavigator);
            Context applicationContext = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            long surfaceColor = ColorValue.f;
            LoginSurface.a(androidx.compose.foundation.layout.d_2.c, null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdaFactory.d(1788397222, composerImpl, new PhoneSignInScreen(riderSettings, isSending, isLoading, resolver, onUiEvent, countryCode, phoneNumber, onPhoneNumberChange, isPhoneNumberValid, applicationContext, onNavigate, flagResId)), composerImpl, 12583302, 122);
        }
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            // DispatchLambda keeps all ten arguments and the caller's original changed value, not
            // dirty.
            scope.d = new DispatchLambda(flagResId, countryCode, phoneNumber, onPhoneNumberChange, isSending, isPhoneNumberValid, riderSettings, onUiEvent, isLoading, onNavigate, changed);
        }
    }

    public static final void PhoneInputField(int changed, Composer composer, String value, String label, Function1 onValueChange) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(658814715);
        // changed comes first in the parameter list, but the slots follow value, onValueChange and
        // label, with codes 4/2, 32/16 and 256/128.
        int dirty = changed | (composerImpl.f(value) ? 4 : 2) | (composerImpl.h(onValueChange) ? 32 : 16) | (composerImpl.f(label) ? 256 : 128);
        // Same skip rule as LoginScreen: bits 1, 4 and 7 set, bit 0 clear and C returning true.
        if ((dirty & 147) == 146 && composerImpl.C()) {
            composerImpl.P();
        } else {
            // A new FocusRequester is made on every pass that is not skipped; it is attached to
            // the modifier and also keys the focus effect below.
            FocusRequester focusRequester = new FocusRequester();
            FocusManager focusManager = (FocusManager) composerImpl.k(CompositionLocals.g);
            ModifierElement modifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.e(Modifier.a, 1.0f), 16, 0.0f, 0.0f, 0.0f, 14), focusRequester);
            ComposableLambda labelContent = ComposableLambdaFactory.d(-1305679281, composerImpl, new TextContentLambda(label, 14));
            KeyboardOptions keyboardOptions = new KeyboardOptions(0, null, 4, 7, null, 115);
            composerImpl.V(-869362016);
            boolean focusManagerChanged = composerImpl.h(focusManager);
            Object doneRef = composerImpl.L();
            ComposerEmpty composerEmpty = ComposerCompanion.a;
            // onDone wraps focusManager in a FocusRequestAction and is rebuilt only when h reports
            // focusManager changed or the sentinel comes back from L.
            if (focusManagerChanged || doneRef == composerEmpty) {
                doneRef = new FocusRequestAction(focusManager, 14);
                composerImpl.f0(doneRef);
            }
            Function1 onDone = (Function1) doneRef;
            composerImpl.p(false);
            // The first mask passes on only the value and onValueChange slots of dirty (dirty & 14
            // and dirty & 112); label reaches the field through labelContent instead.
            BasicTextField.e(value, onValueChange, modifier, false, null, null, labelContent, null, false, null, keyboardOptions, new TextFieldOptions(onDone, null, null, 62), false, 0, 0, null, null, composerImpl, (dirty & 14) | 12582912 | (dirty & 112), 384, 1036152);
            Unit unit = Unit.a;
            composerImpl.V(-869359984);
            boolean focusRequesterChanged = composerImpl.f(focusRequester);
            Object focusEffectRef = composerImpl.L();
            // RefreshCoroutine is rebuilt when f reports the new focusRequester changed or the
            // sentinel is found; the block then goes to ComposeUtils.g with the constant key
            // Unit.a.
            if (focusRequesterChanged || focusEffectRef == composerEmpty) {
                focusEffectRef = new RefreshCoroutine(focusRequester, null);
                composerImpl.f0(focusEffectRef);
            }
            SuspendBlock block = (SuspendBlock) focusEffectRef;
            composerImpl.p(false);
            ComposeUtils.g(composerImpl, unit, block);
        }
        RecomposeScope scope = composerImpl.t();
        if (scope != null) {
            scope.d = new PairedAction(value, onValueChange, label, changed);
        }
    }

    /**
     * Reads a length-delimited field: a varint length at offset, then that many bytes, which end
     * up in registers.c. For data {3, 'a', 'b', 'c'} at offset 0 the length is 3, bytes 1 to 3 are
     * taken and 4 is returned. A zero length stores the shared U1_2.c value instead of calling
     * U1_2.o.
     */
    public static int readBytes(byte[] data, int offset, Q1_2 registers) throws n2_2 {
        int position = readVarint32(data, offset, registers);
        int length = registers.a;
        if (length < 0) {
            throw new n2_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        // Comparing length with data.length - position, not position + length with data.length,
        // keeps a huge length from overflowing int.
        if (length > data.length - position) {
            throw new n2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
        if (length == 0) {
            registers.c = U1_2.c;
            return position;
        }
        registers.c = U1_2.o(position, length, data);
        return position + length;
    }

    /**
     * Throws NullPointerException at the first null among the first count entries, with a message
     * built from its index; entries past count are not examined, and a count above the array
     * length throws ArrayIndexOutOfBoundsException.
     */
    public static void checkNoNulls(int count, Object[] array) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                throw new NullPointerException(StringHash.h(index, "at index "));
            }
        }
    }

    /**
     * Builds the int least significant byte first, masking each byte with 255 so negative bytes do
     * not sign-extend; bytes 01 02 03 04 give 0x04030201. offset + 3 must lie inside the array.
     */
    public static int readLittleEndian32(int offset, byte[] data) {
        return (data[offset + 3] & 255) << 24 | ((data[offset + 1] & 255) << 8) | (data[offset] & 255) | ((data[offset + 2] & 255) << 16);
    }

    /**
     * Reads a repeated field of length-delimited messages, starting just past the first tag. Each
     * message comes from schema.a, is filled by readMessageField, passed to schema.b and added to
     * list. After each element the next tag is read, and the loop goes on only while it equals
     * tag; on any other tag it returns the offset before that tag, so the caller reads it again.
     */
    public static int readGroupList(F2_2 schema, int tag, byte[] data, int offset, int limit, k2_2 list, Q1_2 registers) throws n2_2 {
        e2_2 message = schema.a();
        int messageField = readMessageField(message, schema, data, offset, limit, registers);
        schema.b(message);
        registers.c = message;
        list.add(message);
        while (messageField < limit) {
            int position = readVarint32(data, messageField, registers);
            if (tag != registers.a) {
                break;
            }
            e2_2 nextMessage = schema.a();
            int nextMessageField = readMessageField(nextMessage, schema, data, position, limit, registers);
            schema.b(nextMessage);
            registers.c = nextMessage;
            list.add(nextMessage);
            messageField = nextMessageField;
        }
        return messageField;
    }

    /**
     * Reads a packed repeated int32: a varint byte count, then varints appended through intList.m
     * until that many bytes are used. For bytes {3, 0x01, 0x96, 0x01} it adds 1 and 150 and
     * returns offset + 4. A last varint that runs past the declared end leaves position beyond end
     * and throws.
     */
    public static int readPackedInt32List(byte[] data, int offset, k2_2 list, Q1_2 registers) throws n2_2 {
        f2_2 intList = (f2_2) list;
        int position = readVarint32(data, offset, registers);
        int end = registers.a + position;
        while (position < end) {
            position = readVarint32(data, position, registers);
            intList.m(registers.a);
        }
        if (position == end) {
            return position;
        }
        throw new n2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }

    /**
     * Stores one field of unknown type in unknownFields under its tag, choosing by the low three
     * wire-type bits: 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 group, 5 fixed 32-bit. Wire
     * types 4, 6 and 7 reach the final throw. Returns the offset just past the field.
     */
    public static int readField(int tag, byte[] data, int offset, int limit, H2_2 unknownFields, Q1_2 registers) throws n2_2 {
        // The field number is tag >>> 3, so every tag below 8 is rejected.
        if ((tag >>> 3) == 0) {
            throw new n2_2("Protocol message contained an invalid tag (zero).");
        }
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType == 1) {
                unknownFields.c(tag, readLittleEndian64(offset, data));
                return offset + 8;
            }
            if (wireType == 2) {
                int position = readVarint32(data, offset, registers);
                int length = registers.a;
                if (length < 0) {
                    throw new n2_2("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
                }
                if (length > data.length - position) {
                    throw new n2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
                }
                if (length == 0) {
                    unknownFields.c(tag, U1_2.c);
                } else {
                    unknownFields.c(tag, U1_2.o(position, length, data));
                }
                return position + length;
            }
            if (wireType == 3) {
                // The end tag keeps the field number and sets wire type 4, so tag 11 (field 1,
                // type 3) expects 12.
                int endGroupTag = (tag & (-8)) | 4;
                H2_2 groupFields = H2_2.b();
                // The shared depth in registers.d rises before the group's contents are read and
                // falls afterwards; reaching 100 throws, which limits the recursion through
                // readField.
                registers.d++;
                if (registers.d >= 100) {
                    throw new n2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                }
                int lastTag = 0;
                // Nested fields are read recursively into groupFields until the end tag appears or
                // limit is reached; stopping at limit without the end tag leads to the failure
                // throw.
                while (true) {
                    if (offset >= limit) {
                        break;
                    }
                    offset = readVarint32(data, offset, registers);
                    lastTag = registers.a;
                    if (lastTag == endGroupTag) {
                        break;
                    }
                    offset = readField(lastTag, data, offset, limit, groupFields, registers);
                }
                registers.d--;
                if (offset <= limit && lastTag == endGroupTag) {
                    unknownFields.c(tag, groupFields);
                    return offset;
                }
                throw new n2_2("Failed to parse the message.");
            }
            if (wireType == 5) {
                unknownFields.c(tag, readLittleEndian32(offset, data));
                return offset + 4;
            }
            throw new n2_2("Protocol message contained an invalid tag (zero).");
        }
        // Wire type 0 is read as a 64-bit varint, so values beyond int range survive; the result
        // sits in registers.b.
        int position = readVarint64(data, offset, registers);
        unknownFields.c(tag, registers.b);
        return position;
    }

    /**
     * Decodes a base-128 varint, low seven bits first. A first byte below 128, such as 5, is the
     * whole value and offset + 1 is returned; otherwise readVarint32Slow handles the remaining
     * bytes.
     */
    public static int readVarint32(byte[] data, int offset, Q1_2 registers) {
        int position = offset + 1;
        byte first = data[offset];
        if (first >= 0) {
            registers.a = first;
            return position;
        }
        return readVarint32Slow(first, data, position, registers);
    }

    /**
     * Adds seven bits per byte until a byte has its high bit clear; 0xAC 0x02 gives 44 | 2 << 7 =
     * 300. The final byte needs no mask because its high bit is already clear. The fifth byte
     * keeps only its low four bits at shift 28, so the result is the low 32 bits of a longer
     * value.
     */
    public static int readVarint32Slow(int firstByte, byte[] data, int offset, Q1_2 registers) {
        byte b1 = data[offset];
        int position = offset + 1;
        int result = firstByte & 127;
        if (b1 >= 0) {
            registers.a = result | (b1 << 7);
            return position;
        }
        result |= (b1 & 127) << 7;
        byte b2 = data[position];
        position = offset + 2;
        if (b2 >= 0) {
            registers.a = result | (b2 << 14);
            return position;
        }
        result |= (b2 & 127) << 14;
        byte b3 = data[position];
        position = offset + 3;
        if (b3 >= 0) {
            registers.a = result | (b3 << 21);
            return position;
        }
        result |= (b3 & 127) << 21;
        byte b4 = data[position];
        position = offset + 4;
        if (b4 >= 0) {
            registers.a = result | (b4 << 28);
            return position;
        }
        result |= (b4 & 127) << 28;
        // Skips the remaining bytes of an over-long varint.
        while (true) {
            int next = position + 1;
            if (data[position] >= 0) {
                registers.a = result;
                return next;
            }
            position = next;
        }
    }

    /**
     * Reads a non-packed repeated int32 whose first tag has already been read. While before limit
     * it reads the next tag and adds another value only when that tag equals tag; otherwise it
     * returns the offset before that tag for the caller.
     */
    public static int readRepeatedInt32List(int tag, byte[] data, int offset, int limit, k2_2 list, Q1_2 registers) {
        f2_2 intList = (f2_2) list;
        int position = readVarint32(data, offset, registers);
        intList.m(registers.a);
        while (position < limit) {
            int next = readVarint32(data, position, registers);
            if (tag != registers.a) {
                break;
            }
            position = readVarint32(data, next, registers);
            intList.m(registers.a);
        }
        return position;
    }

    /**
     * Same varint scheme widened to long, with no cap on continuation bytes; the shift grows by 7
     * per byte. For 0xAC 0x02 the result is 300 and offset + 2 is returned.
     */
    public static int readVarint64(byte[] data, int offset, Q1_2 registers) {
        long first = data[offset];
        int position = offset + 1;
        if (first >= 0L) {
            registers.b = first;
            return position;
        }
        int next = offset + 2;
        byte current = data[position];
        // first comes from a signed byte, so first & 127L removes the sign extension of a set high
        // bit.
        long result = first & 127L | (long) (current & 127) << 7;
        int shift = 7;
        while (current < 0) {
            current = data[next];
            shift += 7;
            result |= (long) (current & 127) << shift;
            next++;
        }
        registers.b = result;
        return next;
    }

    /**
     * Parses group contents in place into message through y2_2.t, passing endGroup, under the same
     * depth guard as readField, and returns the offset t gives back. The schema must be a y2_2 for
     * the cast to succeed.
     */
    public static int readGroupField(Object message, F2_2 schema, byte[] data, int offset, int limit, int endGroup, Q1_2 registers) throws n2_2 {
        y2_2 messageSchema = (y2_2) schema;
        registers.d++;
        if (registers.d >= 100) {
            throw new n2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int position = messageSchema.t(message, data, offset, limit, endGroup, registers);
        registers.d--;
        registers.c = message;
        return position;
    }

    /**
     * Reads a nested message with a varint length prefix. The length is checked against limit, not
     * data.length, so end never passes limit. schema.g fills message from position to end, end is
     * returned, and registers.c then holds message.
     */
    public static int readMessageField(Object message, F2_2 schema, byte[] data, int offset, int limit, Q1_2 registers) throws n2_2 {
        int position = offset + 1;
        // data[offset] is a signed byte, so any value of 128 or more reads as negative and marks a
        // length of more than one byte.
        int length = data[offset];
        if (length < 0) {
            position = readVarint32Slow(length, data, position, registers);
            length = registers.a;
        }
        if (length < 0 || length > limit - position) {
            throw new n2_2("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
        }
        registers.d++;
        if (registers.d >= 100) {
            throw new n2_2("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        int end = position + length;
        schema.g(message, data, position, end, registers);
        registers.d--;
        registers.c = message;
        return end;
    }

    /**
     * Builds the long least significant byte first, masking each byte as a long before shifting so
     * high bytes are neither sign-extended nor lost to int overflow; bytes 01 00 00 00 00 00 00 80
     * give 0x8000000000000001.
     */
    public static long readLittleEndian64(int offset, byte[] data) {
        return (data[offset] & 255L) | ((data[offset + 1] & 255L) << 8) | ((data[offset + 2] & 255L) << 16) | ((data[offset + 3] & 255L) << 24) | ((data[offset + 4] & 255L) << 32) | ((data[offset + 5] & 255L) << 40) | ((data[offset + 6] & 255L) << 48) | ((data[offset + 7] & 255L) << 56);
    }
}
