package app.login;

import android.content.Context;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.compat.calls.Color;
import app.compat.calls.ComposableLambda;
import app.compat.calls.Effects;
import app.compat.calls.LocalViewModelStoreOwner;
import app.compat.calls.Padding;
import app.auth.sms.FocusRequestAction;
import app.compat.calls.Surface;
import app.core.UserNotFoundDialog;
import app.navigation.NavigationLocals;
import app.taxi.calendar.DismissCallback;
import app.ui.StringResolver;
import app.ui.components.StateCollector;
import app.ui.payment.ViewModelKeyFactory;
import app.ui.util.SystemBarsKt;
import app.ui.wrappers.SignUpViewModel;

import country.CountryOption;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import tormevan.app.R;
import tormevan.core.ui.base.TextField;
import tormevan.rider.data.app.RiderSettings;

/**
 * The login route's screen: LoginScreen and LoginContent of the merged app.core.RegistrationScreen,
 * whose other half (a copy of Play measurement's protobuf-lite decoders on classes without public
 * names) can't be compiled. LoginScreen reads the registration graph's SignUpViewModel (the
 * country and the phone number) and the login's view model, lays the phone sign-in out and shows
 * the sign-in's error message in a dialog while there is one. PhoneInputField is the form's phone
 * field.
 */
public abstract class LoginScreens {
    /**
     * Top-level login screen. It resolves the login view model when the caller passes null, collects
     * the view models' flows as state, draws LoginContent and shows the dialog while an error
     * message is set; while started, the view model's events go to onNavigate.
     */
    public static final void LoginScreen(SignUpViewModel signUpViewModel, Function1 onNavigate, LoginViewModel loginViewModel, Composer composer, int changed) {
        LoginViewModel resolvedViewModel;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1173768590);
        // Each parameter gets a three-bit slot in dirty: the first is 4 or 2, the second 32 or 16,
        // and the third (the view model) is always 128.
        int dirty = changed | (composerImpl.changedInstance(signUpViewModel) ? 4 : 2) | (composerImpl.changedInstance(onNavigate) ? 32 : 16) | 128;
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedViewModel = loginViewModel;
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed and a null loginViewModel decide between resolving a view model
            // here and keeping the loginViewModel the caller passed.
            if (((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) && loginViewModel != null) {
                resolvedViewModel = loginViewModel;
            } else if ((changed & 1) == 0 || composerImpl.getDefaultsInvalid()) {
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners without a default factory get empty creation extras instead of failing.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = app.compat.calls.ViewModel.viewModel(LoginViewModel.class, owner, factory, creationExtras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                resolvedViewModel = (LoginViewModel) viewModel;
                dirty &= ~0x380;
            } else {
                composerImpl.skipToGroupEnd();
                dirty &= ~0x380;
                resolvedViewModel = loginViewModel;
            }
            composerImpl.endDefaults();
            State phoneNumberState = StateCollector.collectAsState(signUpViewModel.getPhoneNumberValidation(), composerImpl);
            State countryState = StateCollector.collectAsState(signUpViewModel.getCountry(), composerImpl);
            State settingsState = StateCollector.collectAsState((StateFlow) signUpViewModel.getSettings(), composerImpl);
            State sendingState = StateCollector.collectAsState(resolvedViewModel.isSendingState(), composerImpl);
            State errorState = StateCollector.collectAsState(resolvedViewModel.getErrorMessageState(), composerImpl);
            State loadingState = StateCollector.collectAsState(resolvedViewModel.getLoadingState(), composerImpl);
            CountryOption countryOption = (CountryOption) countryState.getValue();
            // With no country selected, the plain flag is used and the country code below is "".
            int flag = countryOption != null ? countryOption.flagResId : R.drawable.country_flag;
            CountryOption countryOption2 = (CountryOption) countryState.getValue();
            // The calling code (digits without the plus), which the sign-in shows after "+" and sends.
            String country = countryOption2 != null ? countryOption2.dialCode : "";
            String phoneNumber = ((TextField) phoneNumberState.getValue()).getValue();
            composerImpl.startReplaceGroup(1733366938);
            boolean signUpChanged = composerImpl.changedInstance(signUpViewModel);
            Object phoneChangeRef = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The callback is rebuilt only when signUpViewModel differs or nothing is stored yet, so
            // LoginContent keeps getting the same function object across passes.
            if (signUpChanged || phoneChangeRef == empty) {
                phoneChangeRef = new LoginScreenActions(signUpViewModel, 21);
                composerImpl.updateRememberedValue(phoneChangeRef);
            }
            composerImpl.endReplaceGroup();
            Function1 onPhoneNumberChange = (Function1) phoneChangeRef;
            boolean isSending = ((Boolean) sendingState.getValue()).booleanValue();
            boolean isNonEmpty = !((TextField) phoneNumberState.getValue()).getValue().isEmpty();
            RiderSettings riderSettings = (RiderSettings) settingsState.getValue();
            composerImpl.startReplaceGroup(1733375400);
            boolean loginChanged = composerImpl.changedInstance(resolvedViewModel);
            Object uiEventRef = composerImpl.rememberedValue();
            if (loginChanged || uiEventRef == empty) {
                uiEventRef = new LoginScreenActions(resolvedViewModel, 22);
                composerImpl.updateRememberedValue(uiEventRef);
            }
            composerImpl.endReplaceGroup();
            // This moves the onNavigate slot (bits 4 to 6) into LoginContent's last slot (bits 28
            // to 30).
            LoginContent(flag, country, phoneNumber, onPhoneNumberChange, isSending, isNonEmpty, riderSettings, (Function1) uiEventRef, ((Boolean) loadingState.getValue()).booleanValue(), onNavigate, composerImpl, (dirty << 24) & 0x70000000);
            composerImpl.startReplaceGroup(1733380247);
            // The dialog is composed only while the error flow holds a non-null message. Both of
            // its callbacks are built lazily inside this branch.
            if (((String) errorState.getValue()) != null) {
                String message = (String) errorState.getValue();
                composerImpl.startReplaceGroup(1733383873);
                boolean loginChanged2 = composerImpl.changedInstance(resolvedViewModel);
                Object dismissRef = composerImpl.rememberedValue();
                if (loginChanged2 || dismissRef == empty) {
                    dismissRef = new LoginScreenActions(resolvedViewModel, 3);
                    composerImpl.updateRememberedValue(dismissRef);
                }
                composerImpl.endReplaceGroup();
                Function0 onDismiss = (Function0) dismissRef;
                composerImpl.startReplaceGroup(1733386554);
                // A value of 32 in the onNavigate slot is the marker that rebuilds the confirm
                // callback.
                boolean navigateChanged = (dirty & 112) == 32;
                Object confirmRef = composerImpl.rememberedValue();
                if (navigateChanged || confirmRef == empty) {
                    confirmRef = new DismissCallback(onNavigate, 5);
                    composerImpl.updateRememberedValue(confirmRef);
                }
                Function0 onConfirm = (Function0) confirmRef;
                composerImpl.endReplaceGroup();
                UserNotFoundDialog.Dialog(message, onDismiss, onConfirm, null, composerImpl, 0);
            }
            composerImpl.endReplaceGroup();
            SystemBarsKt.SystemBarsEffect(Color.getTransparent(), true, false, null, composerImpl, 54);
            Lifecycle lifecycle = ((LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner())).getLifecycle();
            composerImpl.startReplaceGroup(1733395420);
            // The lifecycle effect is rebuilt when the lifecycle, the view model or onNavigate
            // changes. A new block replaces the stored one only in that case.
            boolean effectChanged = composerImpl.changedInstance(lifecycle) | composerImpl.changedInstance(resolvedViewModel) | ((dirty & 112) == 32);
            Object effectRef = composerImpl.rememberedValue();
            if (effectChanged || effectRef == empty) {
                effectRef = new LifecycleCollectSuspend(lifecycle, resolvedViewModel, onNavigate, null);
                composerImpl.updateRememberedValue(effectRef);
            }
            Function2 block = (Function2) effectRef;
            composerImpl.endReplaceGroup();
            Effects.LaunchedEffect(composerImpl, lifecycle, block);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The re-run keeps the original changed value, but passes the resolved view model
            // rather than the loginViewModel argument.
            scope.updateScope(new LoginScreenRestart(signUpViewModel, onNavigate, resolvedViewModel, changed, 5));
        }
    }

    /**
     * Stateless content. All values and callbacks come from the caller, and ten three-bit slots of
     * changed describe the ten parameters.
     */
    public static final void LoginContent(int flagResId, String countryCode, String phoneNumber, Function1 onPhoneNumberChange, boolean isSending, boolean isPhoneNumberValid, RiderSettings riderSettings, Function1 onUiEvent, boolean isLoading, Function1 onNavigate, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-542401503);
        int dirty;
        // A slot is computed here only when the caller left it zero. A nonzero slot from the
        // caller is kept as is.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(flagResId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(countryCode) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(phoneNumber) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onPhoneNumberChange) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.changed(isSending) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composerImpl.changed(isPhoneNumberValid) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composerImpl.changedInstance(riderSettings) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= composerImpl.changedInstance(onUiEvent) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composerImpl.changed(isLoading) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= composerImpl.changedInstance(onNavigate) ? 536870912 : 268435456;
        }
        // 306783379 is bit 0 plus bit 1 of each of the ten slots. The match needs every slot at
        // its lower value.
        if ((dirty & 306783379) == 306783378 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            StringResolver resolver = (StringResolver) composerImpl.consume(NavigationLocals.LocalNavigator);
            Context applicationContext = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            long surfaceColor = Color.getWhite();
            // Every parameter is captured in the surface's content lambda, so the inner screen
            // sees the same values.
            Surface.Surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambda.rememberComposableLambda(1788397222, composerImpl, new PhoneSignInScreen(riderSettings, isSending, isLoading, resolver, onUiEvent, countryCode, phoneNumber, onPhoneNumberChange, isPhoneNumberValid, applicationContext, onNavigate, flagResId)), composerImpl, 12583302, 122);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoginScreenRestart(flagResId, countryCode, phoneNumber, onPhoneNumberChange, isSending, isPhoneNumberValid, riderSettings, onUiEvent, isLoading, onNavigate, changed));
        }
    }

    /**
     * A form field on a phone keypad, its text shown while it is empty; the keyboard's "done"
     * clears the focus. The field asks for the focus when it first appears. changed comes first
     * here; its slots are value (4/2), onValueChange (32/16) and label (256/128).
     */
    public static final void PhoneInputField(int changed, Composer composer, String value, String label, Function1 onValueChange) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(658814715);
        int dirty = changed | (composerImpl.changed(value) ? 4 : 2) | (composerImpl.changedInstance(onValueChange) ? 32 : 16) | (composerImpl.changed(label) ? 256 : 128);
        if ((dirty & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A new FocusRequester is created on every run of this branch.
            FocusRequester focusRequester = new FocusRequester();
            FocusManager focusManager = (FocusManager) composerImpl.consume(CompositionLocalsKt.getLocalFocusManager());
            Modifier modifier = FocusRequesterModifierKt.focusRequester(Padding.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 16, 0.0f, 0.0f, 0.0f, 14), focusRequester);
            Function2 labelContent = ComposableLambda.rememberComposableLambda(-1305679281, composerImpl, new LoginFieldLabel(label));
            KeyboardOptions keyboardOptions = LoginFieldOptions.phoneKeyboard();
            composerImpl.startReplaceGroup(-869362016);
            boolean focusManagerChanged = composerImpl.changedInstance(focusManager);
            Object doneRef = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (focusManagerChanged || doneRef == empty) {
                doneRef = new FocusRequestAction(focusManager, 14);
                composerImpl.updateRememberedValue(doneRef);
            }
            Function1 onDone = (Function1) doneRef;
            composerImpl.endReplaceGroup();
            // This forwards only the value and onValueChange slots (dirty & 14 and dirty & 112)
            // together with fixed bits; the text shows as the field's placeholder.
            app.compat.bridge.TextField.TextField(value, onValueChange, modifier, false, null, null, labelContent, null, false, null, keyboardOptions, new KeyboardActions(onDone, null, null, null, null, null), false, 0, 0, null, null, composerImpl, (dirty & 14) | 12582912 | (dirty & 112), 384, 1036152);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-869359984);
            boolean focusRequesterChanged = composerImpl.changed(focusRequester);
            Object focusEffectRef = composerImpl.rememberedValue();
            if (focusRequesterChanged || focusEffectRef == empty) {
                focusEffectRef = new RefreshCoroutine(focusRequester, null);
                composerImpl.updateRememberedValue(focusEffectRef);
            }
            Function2 block = (Function2) focusEffectRef;
            composerImpl.endReplaceGroup();
            Effects.LaunchedEffect(composerImpl, unit, block);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoginScreenRestart(value, onValueChange, label, changed));
        }
    }
}
