/*
 * Builds the add-promo-code screen. promoScreen resolves a PromoCodeViewModel from the current
 * ViewModelStoreOwner unless defaults can be skipped. It collects the model's view state, promo
 * info and validation message as Compose state, remembers function references to its handlers, and
 * passes them all to promoForm. promoForm lays out a full-size white surface whose content lambda
 * receives every value and callback. While the view state marks the redeemed dialog as visible,
 * promoScreen also shows that dialog with a dismiss handler and launches an effect built from the
 * focus manager. promoSubmitBar hands a busy flag and a suspending handler to
 * PredictiveBackHandler.
 */
package app.ui.payment;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.jvm.functions.Function1;

import tormevan.rider.data.user.PromoInfoResponse;
import promo.PromoCodeViewModel;
import promo.AddPromoCodeViewState;
import promo.PromoCodeScreenContent;
import promo.PromoFunctionReference;
import promo.PromoDismissLambda;
import promo.PromoEffectContinuation;
import promo.PromoMessage;
import redeemed.PromoCodeRedeemedDialogData;
import androidx.activity.compose.PredictiveBackHandlerKt;
import app.ui.components.StateCollector;
import app.compat.calls.LocalViewModelStoreOwner;
import app.ui.util.SystemBarsKt;
import app.ui.language.ActionDispatcher;
import promo.PromoScreenRestart;
import promo.PromoFormRestart;
import app.dispatch2.PromoCodeValueChange;
import kotlin.reflect.KFunction;
import app.navigation.NavigationLocals;
import app.ui.StringResolver;

public abstract class PromoScreenContent {

    /**
     * Displays the PromoScreen.
     */
    public static final void promoScreen(PromoCodeViewModel viewModel, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer;
        composer2.startRestartGroup(1262542720);

        PromoCodeViewModel viewModel2;
        // OR-ing in 2 makes the test depend only on bit 0: changed 0 gives 2 and may skip, while
        // changed 1 gives 3 and never skips here.
        if (((changed | 2) & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            // A skipped pass keeps the argument, so the restart below captures it.
            viewModel2 = viewModel;
        } else {
            composer2.startDefaults();

            // With bit 0 set and defaults still valid, the argument is kept; otherwise it is
            // ignored and a view model is looked up again.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                viewModel2 = viewModel;
            } else {
                composer2.startReplaceableGroup(1890788296);

                androidx.lifecycle.ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composer2);

                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                // The factory is built from the owner and this composer, and is passed to the
                // lookup below together with the extras.
                androidx.lifecycle.ViewModelProvider.Factory resolverScope = ViewModelKeyFactory.create(owner, composer2);

                composer2.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras have them used; any other owner gets
                // CreationExtras.Empty.
                androidx.lifecycle.viewmodel.CreationExtras defaultExtras = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory
                        ? ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                androidx.lifecycle.ViewModel resolvedViewModel = app.compat.calls.ViewModel.viewModel(PromoCodeViewModel.class, owner, resolverScope, defaultExtras, composer2);

                // Each group opened above is closed with endReplaceableGroup in reverse order; removing one
                // unbalances the composer groups.
                composer2.endReplaceableGroup();

                composer2.endReplaceableGroup();
                viewModel2 = (PromoCodeViewModel) resolvedViewModel;
            }

            // endDefaults pairs with startDefaults above and must run after either branch.
            composer2.endDefaults();

            // The three states are collected in a fixed order; reading getValue during composition
            // makes this scope recompose when that state changes.
            androidx.compose.runtime.State currState = StateCollector.collectAsState(viewModel2.rememberBinding(composer2), composer2);
            androidx.compose.runtime.State currPromoState = StateCollector.collectAsState(viewModel2.getPromoState(), composer2);
            androidx.compose.runtime.State currValidationMessageState = StateCollector.collectAsState(viewModel2.getPromoCodeFlow(), composer2);

            PromoInfoResponse currPromoInfo = (PromoInfoResponse) currPromoState.getValue();
            final String currValidationMessage = (String) currValidationMessageState.getValue();

            // Each handler reference sits in its own replace group and is rebuilt only when the
            // viewModel2 instance changes, so promoForm receives the same lambda objects across
            // recompositions.
            composer2.startReplaceGroup(1122956747);
            boolean dirty = composer2.changedInstance(viewModel2);
            Object rememberedValue = composer2.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (dirty || rememberedValue == empty) {
                // The reference names onPromoCodeValueChange with a JVM signature that takes one
                // String, matching its use as a Function1.
                PromoCodeValueChange valueChangeReference = new PromoCodeValueChange(1,
                        viewModel2,
                        PromoCodeViewModel.class,
                        "onPromoCodeValueChange",
                        "onPromoCodeValueChange(Ljava/lang/String;)V",
                        0,
                        13
                );
                composer2.updateRememberedValue(valueChangeReference);
                rememberedValue = valueChangeReference;
            }
            KFunction valueChangeMember = (KFunction) rememberedValue;
            composer2.endReplaceGroup();

            final Function1 promoCodeValueChange = (Function1) valueChangeMember;

            composer2.startReplaceGroup(1122958824);
            dirty = composer2.changedInstance(viewModel2);
            Object rememberedSubmit = composer2.rememberedValue();
            if (dirty || rememberedSubmit == empty) {
                final PromoFunctionReference onSubmitClick = new PromoFunctionReference(0, viewModel2, PromoCodeViewModel.class, "onSubmitButtonClick", "onSubmitButtonClick(Ljava/lang/String;Ljava/lang/String;)V", 0, 0);
                composer2.updateRememberedValue(onSubmitClick);
                rememberedSubmit = onSubmitClick;
            }
            final kotlin.jvm.functions.Function0 onSubmitPromoClick = (kotlin.jvm.functions.Function0) rememberedSubmit;
            composer2.endReplaceGroup();

            // This value is read again on every pass, so loading changes reach the form as a plain
            // boolean.
            final boolean isLoading = ((AddPromoCodeViewState) currState.getValue()).isSubmitButtonLoading();

            composer2.startReplaceGroup(1122962758);
            dirty = composer2.changedInstance(viewModel2);
            Object rememberedBack = composer2.rememberedValue();
            if (dirty || rememberedBack == empty) {
                ActionDispatcher onBackClick = new ActionDispatcher(
                        0, viewModel2,
                        PromoCodeViewModel.class,
                        "onBackButtonClick",
                        "onBackButtonClick()V",
                        0, 19
                );
                composer2.updateRememberedValue(onBackClick);
                rememberedBack = onBackClick;
            }
            KFunction onBackMember = (KFunction) rememberedBack;
            composer2.endReplaceGroup();

            final kotlin.jvm.functions.Function0 onBackClick = (kotlin.jvm.functions.Function0) onBackMember;

            composer2.startReplaceGroup(1122964614);
            dirty = composer2.changedInstance(viewModel2);
            Object rememberedScan = composer2.rememberedValue();
            if (dirty || rememberedScan == empty) {
                rememberedScan = new ActionDispatcher(
                        0, viewModel2,
                        PromoCodeViewModel.class,
                        "onScanButtonClick",
                        "onScanButtonClick()V",
                        0, 20
                );
                composer2.updateRememberedValue(rememberedScan);
            }
            KFunction onScanMember = (KFunction) rememberedScan;
            composer2.endReplaceGroup();

            // Passing 0 as changed leaves every field unset, so promoForm compares all seven
            // arguments itself.
            promoForm(currPromoInfo,
                    currValidationMessage,
                    promoCodeValueChange,
                    onSubmitPromoClick,
                    isLoading,
                    onBackClick,
                    (kotlin.jvm.functions.Function0) onScanMember,
                    composer2,
                    0
            );
            composer2.startReplaceGroup(1122967361);
            // A null value here would throw NullPointerException at getVisible.
            PromoCodeRedeemedDialogData promoCodeRedeemedDialogData = ((AddPromoCodeViewState) currState.getValue()).getPromoCodeRedeemedDialogData();

            // Two replace groups open before the branch and both close after it, so the group
            // structure is the same whether or not the dialog shows.
            composer2.startReplaceGroup(1122967851);

            // The dismiss handler, dialog and effect are composed only while the dialog is
            // visible; hiding the dialog drops their group.
            if (promoCodeRedeemedDialogData.getVisible()) {
                composer2.startReplaceGroup(1289535008);
                dirty = composer2.changedInstance(viewModel2);
                Object rememberedDismiss = composer2.rememberedValue();
                if (dirty || rememberedDismiss == empty) {
                    rememberedDismiss = new PromoDismissLambda(viewModel2, 0);
                    composer2.updateRememberedValue(rememberedDismiss);
                }
                kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) rememberedDismiss;
                composer2.endReplaceGroup();

                PromoMessage.dialog(promoCodeRedeemedDialogData.getData(), onDismiss, composer2, 0);

                androidx.compose.ui.focus.FocusManager localValue = (androidx.compose.ui.focus.FocusManager) composer2.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager());
                kotlin.Unit effectKey = kotlin.Unit.INSTANCE;
                composer2.startReplaceGroup(1289541314);
                dirty = composer2.changedInstance(localValue);
                Object rememberedEffect = composer2.rememberedValue();

                // The effect is rebuilt whenever the local focus manager changes.
                if (dirty || rememberedEffect == empty) {
                    rememberedEffect = new PromoEffectContinuation(localValue, null);
                    composer2.updateRememberedValue(rememberedEffect);
                }

                kotlin.jvm.functions.Function2 dismissEffect = (kotlin.jvm.functions.Function2) rememberedEffect;
                composer2.endReplaceGroup();
                // Unit is a constant key, so this effect is not restarted by key changes; it
                // depends only on the remembered block.
                app.compat.calls.Effects.LaunchedEffect(composer2, effectKey, dismissEffect);
            }
            composer2.endReplaceGroup();

            composer2.endReplaceGroup();

            // Passes a transparent colour and fixed flags to SystemBarsEffect each time this
            // branch composes.
            SystemBarsKt.SystemBarsEffect(app.compat.calls.Color.getTransparent(), true, false, null, composer2, 54);
        }

        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();

        // Compose returns no scope when nothing read in the group can trigger a restart, so there
        // is nothing to register.
        if (scopeUpdateScope == null) {
            return;
        }

        // Restarts this function with the same arguments on recomposition.
        scopeUpdateScope.updateScope(new PromoScreenRestart(changed, 16, viewModel2));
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
    public static final void promoForm(final PromoInfoResponse promoInfo, final String validationMessage, final Function1 onPromoCodeValueChange, final kotlin.jvm.functions.Function0 onSubmitClick, final boolean submitButtonLoading, final kotlin.jvm.functions.Function0 onBackClick, final kotlin.jvm.functions.Function0 onScanClick, final androidx.compose.runtime.Composer composer, final int changed) {
        androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer;
        composer2.startRestartGroup(23312322);

        // promoInfo is always compared, even when the caller has already supplied its bits in
        // changed.
        int dirty = (composer2.changedInstance(promoInfo) ? 4 : 2) | changed;

        if ((changed & 0x30) == 0) {
            // validationMessage is checked with changed (equality), while the lambdas are checked
            // with changedInstance (identity).
            dirty |= (composer2.changed(validationMessage) ? 32 : 16);
        }

        if ((changed & 0x180) == 0) {
            dirty |= (composer2.changedInstance(onPromoCodeValueChange) ? 0x100 : 0x80);
        }

        if ((changed & 0xc00) == 0) {
            dirty |= (composer2.changedInstance(onSubmitClick) ? 0x800 : 0x400);
        }

        if ((changed & 0x6000) == 0) {
            dirty |= (composer2.changed(submitButtonLoading) ? 0x4000 : 0x2000);
        }

        if ((changed & 0x30000) == 0) {
            dirty |= (composer2.changedInstance(onBackClick) ? 0x20000 : 0x10000);
        }

        // The last argument is folded in separately, so skipMask equals dirty plus the onScanClick
        // field.
        int skipMask = (changed & 0x180000) == 0
                ? dirty | (composer2.changedInstance(onScanClick) ? 0x100000 : 0x80000)
                : dirty;

        // 0x92492 requires the low bit of all seven fields and a clear bit 0; a single changed
        // argument, such as promoInfo giving 4 in the first field, prevents the skip.
        if ((skipMask & 0x92493) == 0x92492 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            // The value of LocalNavigator is cast to StringResolver, so a provider of another type
            // throws ClassCastException.
            StringResolver localNavigator = (StringResolver) composer2.consume(NavigationLocals.LocalNavigator);

            long backgroundColor = app.compat.calls.Color.getWhite();

            // The screen body receives the navigator and every argument through
            // PromoCodeScreenContent; the trailing integers are passed through unchanged.
            app.compat.calls.Surface.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), null, backgroundColor, 0L, 0.0F, 0.0F, null,
                    app.compat.calls.ComposableLambda.rememberComposableLambda(-1860924089, composer2, new PromoCodeScreenContent(localNavigator,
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

        final androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composer2.endRestartGroup();

        if (scopeUpdateScope == null) {
            return;
        }

        // Restarts this function with the same arguments on recomposition.
        scopeUpdateScope.updateScope(new PromoFormRestart(promoInfo, validationMessage, onPromoCodeValueChange, onSubmitClick, submitButtonLoading, onBackClick, onScanClick, changed));
    }

    /**
     * Handles back gestures with onSubmitClick while isBusy is true.
     */
    public static final void promoSubmitBar(final boolean isBusy, final kotlin.jvm.functions.Function2 onSubmitClick, androidx.compose.runtime.Composer composer, final int changed) {
        // activity-compose's PredictiveBackHandler, whose callback class is private to it.
        PredictiveBackHandlerKt.PredictiveBackHandler(isBusy, onSubmitClick, composer, changed, 0);
    }
}
