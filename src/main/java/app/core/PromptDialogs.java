package app.core;

import android.content.Context;
import android.util.Log;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.components.AlertDialog;
import app.continuations.DispatchFunction;
import app.ui.corporate.DispatchLambda;
import app.garravex.JoinFleetViewModel;
import app.flow.ContentLambda;
import app.ui.language.ActionDispatcher;
import localization.StringResolver;
import app.review.ReviewRequestContinuation;
import app.review.ReviewTaskListener;
import review.ReviewViewModel;
import app.routes.RouteAction;
import app.ui.util.SystemBarsKt;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;

/**
 * Composable dialog entry points; each call must open and close its composer groups in the same
 * order on every recomposition.
 */
public abstract class PromptDialogs {
    public static final int STABILITY = 0;

    /**
     * Shows the join-fleet-by-code dialog; bit 0 of changed marks that viewModel was left to its
     * default and must be looked up.
     */
    public static final void JoinFleetDialog(JoinFleetViewModel viewModel, D0.m_2 composer, int changed) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-53862039);
        JoinFleetViewModel vm;
        // With changed as 0b10 the argument is known unchanged, so when the composer may skip, the
        // whole body is skipped.
        if (((changed | 2) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            vm = viewModel;
        } else {
            composerImpl.R();
            // An explicit view model is kept as given unless the composer is applying defaults.
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                vm = viewModel;
            } else {
                // Obtain the view model from the current owner when the default argument is used.
                composerImpl.W(1890788296);
                ViewModelStoreOwner owner = W2.b.a(composerImpl);
                // Without an owner no view model can be scoped, so composition fails rather than
                // creating an unscoped instance.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                gg.g_2 factory = O7.i4_2.b(owner, composerImpl);
                composerImpl.W(1729797275);
                V2.c_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                ViewModel created = P7.L3_2.c(JoinFleetViewModel.class, owner, factory, extras, composerImpl);
                // Closes the two groups opened by W just above; removing either call unbalances
                // the composer.
                composerImpl.p(false);
                composerImpl.p(false);
                vm = (JoinFleetViewModel) created;
            }
            composerImpl.q();
            D0.c1_2 strings = P7.H2_2.d(vm.savedStateHandle.strings(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "fleet.join.with.code", composerImpl);
            String joinText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "fleet.join", composerImpl);
            String cancelText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "prompt_cancel", composerImpl);
            D0.e0_2 uiState = P7.H2_2.d(vm.uiState, composerImpl);
            D0.c1_2 loadingState = P7.H2_2.d(vm.loadingState, composerImpl);
            composerImpl.V(14473026);
            // Each callback is rebuilt only when vm changes or nothing is remembered yet, so the
            // dialog sees stable lambdas across recompositions.
            boolean dismissChanged = composerImpl.h(vm);
            Object rememberedDismiss = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            if (dismissChanged || rememberedDismiss == empty) {
                RouteAction action = new RouteAction(0, vm, JoinFleetViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 12);
                composerImpl.f0(action);
                rememberedDismiss = action;
            }
            wh.e_2 onDismiss = (wh.e_2) rememberedDismiss;
            composerImpl.p(false);
            composerImpl.V(14529895);
            boolean positiveChanged = composerImpl.h(vm);
            Object rememberedPositive = composerImpl.L();
            if (positiveChanged || rememberedPositive == empty) {
                RouteAction action = new RouteAction(0, vm, JoinFleetViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 13);
                composerImpl.f0(action);
                rememberedPositive = action;
            }
            wh.e_2 onPositive = (wh.e_2) rememberedPositive;
            composerImpl.p(false);
            boolean isLoading = (Boolean) loadingState.getValue();
            composerImpl.V(14535074);
            boolean cancelChanged = composerImpl.h(vm);
            Object rememberedCancel = composerImpl.L();
            if (cancelChanged || rememberedCancel == empty) {
                // Cancel and dismiss both call onDismissRequest but are remembered in separate
                // slots, so each group keeps its own entry.
                rememberedCancel = new RouteAction(0, vm, JoinFleetViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 14);
                composerImpl.f0(rememberedCancel);
            }
            wh.e_2 onCancel = (wh.e_2) rememberedCancel;
            composerImpl.p(false);
            // Content lambda reads strings and uiState inside its own group so only the body
            // recomposes when the entered code changes.
            AlertDialog.show((ph.a_2) onDismiss, null, null, title, 0L, null, 0L, L0.c_2.d(451547574, composerImpl, new ContentLambda(vm, strings, uiState, 7)),
                    cancelText, (ph.a_2) onCancel, joinText, (ph.a_2) onPositive, 0L, isLoading, false, null, null, null, null, null, null, 0L,
                    null, composerImpl, 12582912, 0, 0, 8376438);
        }
        // Registers a restart so the dialog can recompose on its own with the same changed flags
        // and view model.
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new DispatchLambda(changed, 21, vm);
        }
    }

    /**
     * Shows the rate-app prompt and starts the in-app review request as soon as the prompt is
     * composed.
     */
    public static final void RateAppDialog(ReviewViewModel viewModel, D0.m_2 composer, int changed) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(926959519);
        ReviewViewModel vm;
        if (((changed | 2) & 3) == 2 && composerImpl.C()) {
            composerImpl.P();
            vm = viewModel;
        } else {
            composerImpl.R();
            if ((changed & 1) != 0 && !composerImpl.A()) {
                composerImpl.P();
                vm = viewModel;
            } else {
                // Obtain the view model from the current owner when the default argument is used.
                composerImpl.W(1890788296);
                ViewModelStoreOwner owner = W2.b.a(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                gg.g_2 factory = O7.i4_2.b(owner, composerImpl);
                composerImpl.W(1729797275);
                V2.c_2 extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : V2.a_2.b;
                ViewModel created = P7.L3_2.c(ReviewViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.p(false);
                composerImpl.p(false);
                vm = (ReviewViewModel) created;
            }
            composerImpl.q();
            D0.c1_2 strings = P7.H2_2.d(vm.savedStateHandle.strings(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.title", composerImpl);
            String description = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.description", composerImpl);
            String submitText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.submit", composerImpl);
            String closeText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.close", composerImpl);
            D0.e0_2 loadingState = P7.H2_2.d(vm.loadingState, composerImpl);
            composerImpl.V(-684827518);
            boolean dismissChanged = composerImpl.h(vm);
            Object rememberedDismiss = composerImpl.L();
            // Sentinel the composer returns for an unfilled slot; comparing against it detects
            // first composition.
            D0.V_2 empty = D0.l_2.a;
            if (dismissChanged || rememberedDismiss == empty) {
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 4);
                composerImpl.f0(action);
                rememberedDismiss = action;
            }
            wh.e_2 onDismiss = (wh.e_2) rememberedDismiss;
            composerImpl.p(false);
            composerImpl.V(-684821721);
            boolean positiveChanged = composerImpl.h(vm);
            Object rememberedPositive = composerImpl.L();
            if (positiveChanged || rememberedPositive == empty) {
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 5);
                composerImpl.f0(action);
                rememberedPositive = action;
            }
            wh.e_2 onPositive = (wh.e_2) rememberedPositive;
            composerImpl.p(false);
            boolean isLoading = (Boolean) loadingState.getValue();
            composerImpl.V(-684816542);
            boolean closeChanged = composerImpl.h(vm);
            Object rememberedClose = composerImpl.L();
            if (closeChanged || rememberedClose == empty) {
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 6);
                composerImpl.f0(action);
                rememberedClose = action;
            }
            wh.e_2 onClose = (wh.e_2) rememberedClose;
            composerImpl.p(false);
            AlertDialog.show((ph.a_2) onDismiss, "🌟", null, title, 0L, description, 0L, null, closeText, (ph.a_2) onClose, submitText, (ph.a_2) onPositive, 0L,
                    isLoading, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
            Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
            composerImpl.V(-684813352);
            Object rememberedManager = composerImpl.L();
            // The review manager is created once per composition slot and never rebuilt, even when
            // context changes.
            if (rememberedManager == empty) {
                Context applicationContext = context.getApplicationContext();
                // Prefers the application context so the remembered manager does not hold the
                // activity; falls back when it is null.
                Context appContext = applicationContext == null ? context : applicationContext;
                R8.g_2 reviewClient = new R8.g_2(appContext);
                R8.d_2 manager = new R8.d_2(reviewClient);
                composerImpl.f0(manager);
                rememberedManager = manager;
            }
            R8.d_2 reviewManager = (R8.d_2) rememberedManager;
            composerImpl.p(false);
            composerImpl.V(-684808086);
            boolean errorHandlerChanged = composerImpl.h(vm);
            Object rememberedErrorHandler = composerImpl.L();
            if (errorHandlerChanged || rememberedErrorHandler == empty) {
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onRequestReviewInfoError", "onRequestReviewInfoError()V", 0,
                        7);
                composerImpl.f0(action);
                rememberedErrorHandler = action;
            }
            wh.e_2 errorHandler = (wh.e_2) rememberedErrorHandler;
            composerImpl.p(false);
            ph.a_2 onReviewInfoError = (ph.a_2) errorHandler;
            composerImpl.V(-92570494);
            composerImpl.V(-371896219);
            // Holds the review info that the task listener fills in; starts as null until the
            // request completes.
            Object rememberedInfo = composerImpl.L();
            if (rememberedInfo == empty) {
                rememberedInfo = D0.d_2.R(null, D0.V_2.f);
                composerImpl.f0(rememberedInfo);
            }
            D0.c1_2 reviewInfoState = (D0.e0_2) rememberedInfo;
            composerImpl.p(false);
            // Request the review flow; without the Play Store service the task fails at once with code -1.
            R8.g_2 client = reviewManager.a;
            Object[] logArgs = {client.b};
            C.c_2 logger = R8.g_2.c;
            logger.i("requestInAppReview (%s)", logArgs);
            S8.i_2 service = client.a;
            e8.n task;
            // A missing service means no task can be posted, so a failed task is built with status
            // code -1 instead.
            if (service == null) {
                Object[] noArgs = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore",
                            C.c_2.k(logger.b_4, "Play Store app is either not installed or not the official version", noArgs));
                }
                Locale locale = Locale.getDefault();
                Integer errorCode = -1;
                HashMap errorNames = T8.a_2.a;
                Integer errorKey = -1;
                // When the error table has no entry for the key, the message ends with an empty
                // description, e.g. "Review Error(-1): ".
                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                        !errorNames.containsKey(errorKey) ? ""
                        : (String) errorNames.get(errorKey)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) T8.a_2.b.get(errorKey) + ")");
                Status status = new Status(-1, message, null, null);
                task = N7.E7_2.f(new R8.a_2(status));
            } else {
                e8.h_2 completionSource = new e8.h_2();
                R8.e_2 callback = new R8.e_2(client, completionSource, completionSource);
                S8.g_2 request = new S8.g_2(service, completionSource, completionSource, callback);
                // The request runs on the service handler; the task completes through
                // completionSource when the callback fires.
                service.a().post(request);
                task = completionSource.a;
            }
            composerImpl.V(-371893073);
            // Listener is remembered per error handler so the same instance is attached while that
            // handler is unchanged.
            boolean listenerChanged = composerImpl.f(onReviewInfoError);
            Object rememberedListener = composerImpl.L();
            if (listenerChanged || rememberedListener == empty) {
                rememberedListener = new ReviewTaskListener(0, onReviewInfoError, reviewInfoState);
                composerImpl.f0(rememberedListener);
            }
            e8.c_2 listener = (e8.c_2) rememberedListener;
            composerImpl.p(false);
            task.j(listener);
            R8.b reviewInfo = (R8.b) reviewInfoState.getValue();
            composerImpl.p(false);
            Boolean loading = (Boolean) loadingState.getValue();
            composerImpl.V(-684804723);
            // The effect restarts when review info, loading state, manager, context or vm changes;
            // any one of them rebuilds the continuation.
            boolean effectChanged = composerImpl.h(reviewInfo) | composerImpl.f(loadingState) | composerImpl.h(reviewManager) | composerImpl.h(context) | composerImpl.h(vm);
            Object rememberedEffect = composerImpl.L();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new ReviewRequestContinuation(reviewInfo, reviewManager, context, vm, loadingState, null);
                composerImpl.f0(rememberedEffect);
            }
            ph.d_2 effect = (ph.d_2) rememberedEffect;
            composerImpl.p(false);
            // Keyed on review info and loading, so the review flow is launched once info arrives
            // and re-run when loading flips.
            D0.d_2.i(reviewInfo, loading, effect, composerImpl);
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new DispatchFunction(changed, 11, vm);
        }
    }
}
