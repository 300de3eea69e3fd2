package app.ui.payment;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.user.PromoInfoResponse;
import promo.PromoCodeViewModel;
import promo.AddPromoCodeViewState;
import promo.PromoCodeScreen;
import promo.PromoFunctionReference;
import promo.PromoDismissLambda;
import promo.PromoEffectContinuation;
import promo.dialog.PromoDialogData;
import app.compose.ComposeRegistry;
import app.ui.components.StateCollector;
import app.ui.components.BitmapViewModelKt;
import app.ui.util.SystemBarsKt;
import app.ui.language.ActionDispatcher;
import app.ui.blocks.PromoScreenBlock;
import app.ui.forms.PromoFormBlock;
import app.dispatch2.SwitchingFunction1;
import app.reflect.FunctionMember;
import app.navigation.NavigationLocals;
import app.navigator.Navigator;

public abstract class PromoScreenContent {

    /**
     * Displays the PromoScreen.
     */
    public static final void promoScreen(PromoCodeViewModel viewModel, D0.m_2 composer, int changed) {
        D0.q_2 composer2 = (D0.q_2) composer;
        composer2.X(1262542720);

        PromoCodeViewModel viewModel2;
        if (((changed | 2) & 3) == 2 && composer2.C()) {
            composer2.P();
            viewModel2 = viewModel;
        } else {
            composer2.R();

            // Bit 0 of changed forces the skip path, unless the composer reports true from A, in
            // which case the view model is resolved again.
            if ((changed & 1) != 0 && !composer2.A()) {
                composer2.P();
                viewModel2 = viewModel;
            } else {
                composer2.W(1890788296);

                androidx.lifecycle.B0_2 owner = W2.b.a(composer2);

                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The view model is scoped to the current ViewModelStoreOwner, which must exist.
                gg.g_2 resolverScope = ViewModelScopeResolver.resolve(owner, composer2);

                composer2.W(1729797275);
                // Owners that supply default creation extras have them used; any other owner gets
                // V2.a_2.b.
                V2.c_2 defaultExtras = owner instanceof androidx.lifecycle.r_2
                        ? ((androidx.lifecycle.r_2) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                androidx.lifecycle.w0 resolvedViewModel = BitmapViewModelKt.viewModelOfClass(PromoCodeViewModel.class, owner, resolverScope, defaultExtras, composer2);

                // Each group opened above is closed with p(false) in reverse order; removing one
                // unbalances the composer groups.
                composer2.p(false);

                composer2.p(false);
                viewModel2 = (PromoCodeViewModel) resolvedViewModel;
            }

            composer2.q();

            D0.c1_2 currState = StateCollector.collectAsState(viewModel2.getUiState(composer2), composer2);
            D0.c1_2 currPromoState = StateCollector.collectAsState(viewModel2.promoState, composer2);
            D0.c1_2 currValidationMessageState = StateCollector.collectAsState(viewModel2.validationMessage, composer2);

            PromoInfoResponse currPromoInfo = (PromoInfoResponse) currPromoState.getValue();
            final String currValidationMessage = (String) currValidationMessageState.getValue();

            composer2.V(1122956747);
            boolean dirty = composer2.h(viewModel2);
            Object rememberedValue = composer2.L();
            D0.V_2 empty = D0.l_2.a;
            // Each method reference is cached per view model, so callbacks stay the same instance
            // across recompositions until the view model changes.
            if (dirty || rememberedValue == empty) {
                SwitchingFunction1 valueChangeReference = new SwitchingFunction1(1,
                        viewModel2,
                        PromoCodeViewModel.class,
                        "onPromoCodeValueChange",
                        "onPromoCodeValueChange(Ljava/lang/String;)V",
                        0,
                        13
                );
                composer2.f0(valueChangeReference);
                rememberedValue = valueChangeReference;
            }
            FunctionMember valueChangeMember = (FunctionMember) rememberedValue;
            composer2.p(false);

            final Function1 promoCodeValueChange = (Function1) valueChangeMember;

            composer2.V(1122958824);
            dirty = composer2.h(viewModel2);
            Object rememberedSubmit = composer2.L();
            if (dirty || rememberedSubmit == empty) {
                final PromoFunctionReference onSubmitClick = new PromoFunctionReference(0, viewModel2, PromoCodeViewModel.class, "onSubmitButtonClick", "onSubmitButtonClick(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                composer2.f0(onSubmitClick);
                rememberedSubmit = onSubmitClick;
            }
            final ph.a_2 onSubmitPromoClick = (ph.a_2) rememberedSubmit;
            composer2.p(false);

            final boolean isLoading = ((AddPromoCodeViewState) currState.getValue()).isSubmitButtonLoading;

            composer2.V(1122962758);
            dirty = composer2.h(viewModel2);
            Object rememberedBack = composer2.L();
            if (dirty || rememberedBack == empty) {
                ActionDispatcher onBackClick = new ActionDispatcher(
                        0, viewModel2,
                        PromoCodeViewModel.class,
                        "onBackButtonClick",
                        "onBackButtonClick()V",
                        0, 19
                );
                composer2.f0(onBackClick);
                rememberedBack = onBackClick;
            }
            FunctionMember onBackMember = (FunctionMember) rememberedBack;
            composer2.p(false);

            final ph.a_2 onBackClick = (ph.a_2) onBackMember;

            composer2.V(1122964614);
            dirty = composer2.h(viewModel2);
            Object rememberedScan = composer2.L();
            if (dirty || rememberedScan == empty) {
                rememberedScan = new ActionDispatcher(
                        0, viewModel2,
                        PromoCodeViewModel.class,
                        "onScanButtonClick",
                        "onScanButtonClick()V",
                        0, 20
                );
                composer2.f0(rememberedScan);
            }
            FunctionMember onScanMember = (FunctionMember) rememberedScan;
            composer2.p(false);

            promoForm(currPromoInfo,
                    currValidationMessage,
                    promoCodeValueChange,
                    onSubmitPromoClick,
                    isLoading,
                    onBackClick,
                    (ph.a_2) onScanMember,
                    composer2,
                    0
            );
            // The groups opened here and at 716 are both closed after the dialog block, whether or
            // not the dialog shows.
            composer2.V(1122967361);
            PromoDialogData promoCodeRedeemedDialogData = ((AddPromoCodeViewState) currState.getValue()).promoCodeRedeemedDialogData;

            composer2.V(1122967851);

            // The dismiss callback and its effect are only composed while the redeemed dialog is
            // visible.
            if (promoCodeRedeemedDialogData.visible) {
                composer2.V(1289535008);
                dirty = composer2.h(viewModel2);
                Object rememberedDismiss = composer2.L();
                if (dirty || rememberedDismiss == empty) {
                    rememberedDismiss = new PromoDismissLambda(viewModel2, 0);
                    composer2.f0(rememberedDismiss);
                }
                ph.a_2 onDismiss = (ph.a_2) rememberedDismiss;
                composer2.p(false);

                PromoMessage.dialog(promoCodeRedeemedDialogData.data, onDismiss, composer2, 0);

                U0.g_2 localValue = (U0.g_2) composer2.k(p1.h0_2.g);
                Zg.z_2 effectKey = Zg.z_2.a;
                composer2.V(1289541314);
                dirty = composer2.h(localValue);
                Object rememberedEffect = composer2.L();

                // The effect is rebuilt whenever the local value read from p1.h0_2.g changes.
                if (dirty || rememberedEffect == empty) {
                    rememberedEffect = new PromoEffectContinuation(localValue, null);
                    composer2.f0(rememberedEffect);
                }

                ph.d_2 dismissEffect = (ph.d_2) rememberedEffect;
                composer2.p(false);
                // Zg.z_2.a is a constant key, so this effect is not restarted by key changes; it
                // depends only on the remembered block.
                D0.d_2.g(composer2, effectKey, dismissEffect);
            }
            composer2.p(false);

            composer2.p(false);

            // The argument 54 sets the changed slots for the first two arguments.
            SystemBarsKt.systemBarsColor(W0.v_2.l, true, false, null, composer2, 54);
        }

        D0.w0 scopeUpdateScope = composer2.t();

        if (scopeUpdateScope == null) {
            return;
        }

        // Restarts this function with the same arguments on recomposition.
        scopeUpdateScope.d = new PromoScreenBlock(changed, 16, viewModel2);
    }


    /**
     * Displays the promo form.
     *
     * @param promoInfo: The promo information.
     * @param validationMessage: The validation message.
     * @param onPromoCodeValueChange: The function to be called when the promo code value changes.
     * @param onSubmitClick: The function to be called when the submit button is clicked.
     * @param submitButtonLoading: A flag indicating whether the submit button is in a loading state.
     * @param onBackClick: The function to be called when the back button is clicked.
     * @param onScanClick: The function to be called when the scan button is clicked.
     */
    public static final void promoForm(final PromoInfoResponse promoInfo, final String validationMessage, final Function1 onPromoCodeValueChange, final ph.a_2 onSubmitClick, final boolean submitButtonLoading, final ph.a_2 onBackClick, final ph.a_2 onScanClick, final D0.m_2 composer, final int changed) {
        D0.q_2 composer2 = (D0.q_2) composer;
        composer2.X(23312322);

        // The promoInfo slot is always compared, with no check of its changed bits, unlike the
        // other parameters.
        int dirty = (composer2.h(promoInfo) ? 4 : 2) | changed;

        if ((changed & 0x30) == 0) {
            dirty |= (composer2.f(validationMessage) ? 32 : 16);
        }

        if ((changed & 0x180) == 0) {
            dirty |= (composer2.h(onPromoCodeValueChange) ? 0x100 : 0x80);
        }

        if ((changed & 0xc00) == 0) {
            dirty |= (composer2.h(onSubmitClick) ? 0x800 : 0x400);
        }

        if ((changed & 0x6000) == 0) {
            dirty |= (composer2.g(submitButtonLoading) ? 0x4000 : 0x2000);
        }

        if ((changed & 0x30000) == 0) {
            dirty |= (composer2.h(onBackClick) ? 0x20000 : 0x10000);
        }

        int skipMask = (changed & 0x180000) == 0
                ? dirty | (composer2.h(onScanClick) ? 0x100000 : 0x80000)
                : dirty;

        // 0x92493 checks every slot's low bit plus bit 0; the value 0x92492 means all seven
        // arguments are unchanged and no forced recomposition is requested.
        if ((skipMask & 0x92493) == 0x92492 && composer2.C()) {
            composer2.P();
        }
        else {
            Navigator localNavigator = (Navigator) composer2.k(NavigationLocals.LocalNavigator);

            long backgroundColor = W0.v_2.f;

            // The form content is passed as a grouped lambda keyed by a fixed value, so its
            // position in the composition stays stable.
            A0.x3_2.a(androidx.compose.foundation.layout.d_2.c, null, backgroundColor, 0L, 0.0F, 0.0F, null,
                    L0.c_2.d(-1860924089, composer2, new PromoCodeScreen(localNavigator,
                            onBackClick,
                            promoInfo,
                            validationMessage,
                            onPromoCodeValueChange,
                            onScanClick,
                            onSubmitClick,
                            submitButtonLoading
                    )),
                    composer2, 12583302, 122);
        }

        final D0.w0 scopeUpdateScope = composer2.t();

        if (scopeUpdateScope == null) {
            return;
        }

        // Restarts this function with the same arguments on recomposition.
        scopeUpdateScope.d = new PromoFormBlock(promoInfo, validationMessage, onPromoCodeValueChange, onSubmitClick, submitButtonLoading, onBackClick, onScanClick, changed);
    }

    /**
     * Handles back gestures with onSubmitClick while isBusy is true.
     */
    public static final void promoSubmitBar(final boolean isBusy, final ph.d_2 onSubmitClick, D0.m_2 composer, final int changed) {
        D0.q_2 composer2 = (D0.q_2) composer;

        composer2.X(-642000585);

        // Both arguments are compared on every call; the incoming changed bits only add to the
        // result.
        int dirty = (composer2.g(isBusy) ? 4 : 2) | changed | (composer2.h(onSubmitClick) ? 32 : 16);

        if ((dirty & 0x13) == 18 && composer2.C()) {
            composer2.P();
        }
        else {
            D0.c1_2 currOnSubmitClick = D0.d_2.X(onSubmitClick, composer2);

            Object rememberedScope = composer2.L();
            D0.V_2 empty = D0.l_2.a;
            Gh.c_2 coroutineScope = ((D0.z_2) (rememberedScope == empty
                    ? ComposeRegistry.createHolder(D0.d_2.C(composer2), composer2)
                    : rememberedScope)).a;

            Object rememberedCallback = composer2.L();

            // The callback is created once, with the current submit handler and coroutine scope.
            if (rememberedCallback == empty) {
                ph.d_2 currentOnSubmit = (ph.d_2) currOnSubmitClick.getValue();
                h.l_2 newCallback = new h.l_2(isBusy);
                rememberedCallback = newCallback;
                newCallback.d = coroutineScope;
                newCallback.e = currentOnSubmit;
                composer2.f0(rememberedCallback);
            }

            h.l_2 backCallback = (h.l_2) rememberedCallback;
            boolean callbackChanged = composer2.f((ph.d_2) currOnSubmitClick.getValue()) | composer2.f(coroutineScope);
            Object rememberedUpdate = composer2.L();
            // A new handler or scope is written into the existing callback in place, so its
            // dispatcher registration remains in effect.
            if (callbackChanged || rememberedUpdate == empty) {
                backCallback.e = (ph.d_2) currOnSubmitClick.getValue();
                backCallback.d = coroutineScope;
                composer2.f0(Zg.z_2.a);
            }

            Boolean busyKey = isBusy;
            // A change in isBusy or in the callback instance relaunches the effect that updates
            // its state.
            boolean busyChanged = (dirty & 0xe) == 4 | composer2.h(backCallback);
            Object rememberedEffect = composer2.L();

            if (busyChanged || rememberedEffect == empty) {
                rememberedEffect = new h.m_2(backCallback, isBusy, null);
                composer2.f0(rememberedEffect);
            }

            D0.d_2.g(composer2, busyKey, (ph.d_2) rememberedEffect);
            g.I_2 owner = h.i_2.a(composer2);
            if (owner == null) {
                throw new IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner");
            }
            g.H_2 dispatcher = owner.getOnBackPressedDispatcher();
            androidx.lifecycle.I_2 lifecycleOwner = (androidx.lifecycle.I_2) composer2.k(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());

            // A change in any of the three rebuilds the dispatcher registration.
            boolean ownersChanged = (composer2.h(dispatcher)
                    | composer2.h(lifecycleOwner)
                    | composer2.h(backCallback)
            );

            Object rememberedLifecycleEffect = composer2.L();

            if (ownersChanged || rememberedLifecycleEffect == empty) {
                rememberedLifecycleEffect = new A0.U1_2(dispatcher, lifecycleOwner, backCallback, 15);
                composer2.f0(rememberedLifecycleEffect);
            }

            D0.d_2.d(lifecycleOwner, dispatcher, (Function1) rememberedLifecycleEffect, composer2);
        }

        D0.w0 scopeUpdateScope = composer2.t();
        if (scopeUpdateScope != null) {
            // Restarts this function with the same arguments on recomposition.
            scopeUpdateScope.d = new h.n(isBusy, onSubmitClick, changed);
        }
    }
}
