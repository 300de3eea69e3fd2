/*
 * Two composable prompts built on AlertDialog: one asks for a fleet access code, and the other
 * asks the user to rate the app and starts the Play in-app review flow. Both follow the same
 * shape. Each looks up its view model from the current ViewModelStoreOwner unless the caller
 * supplies one, collects localized strings and loading state, and remembers one callback per
 * button keyed on the view model instance. Each then shows the dialog and registers a restart
 * lambda carrying the resolved view model. RateAppDialog adds a remembered ReviewManager, a
 * one-time review-flow request with a completion listener that is given a state slot for the
 * ReviewInfo, and an effect that is handed that ReviewInfo and the loading flag.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.components.AlertDialog;
import app.continuations.DispatchFunction;
import app.routes.JoinFleetDialogRestart;
import app.garravex.JoinFleetViewModel;
import app.flow.JoinFleetCodeContent;
import app.ui.language.ActionDispatcher;
import app.ui.StringResolver;
import app.review.ReviewRequestContinuation;
import app.review.ReviewInfoListener;
import review.ReviewViewModel;
import app.routes.JoinFleetDialogAction;
import app.ui.util.SystemBarsKt;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.compat.calls.Effects;
import app.compat.calls.LocalViewModelStoreOwner;
import app.ui.components.StateCollector;
import app.ui.payment.ViewModelKeyFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public abstract class PromptDialogs {
    public static final int STABILITY = 0;

    /**
     * Group start and end calls must keep their order and count across passes, because remembered
     * callbacks are read back by slot position.
     */
    public static final void JoinFleetDialog(JoinFleetViewModel viewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-53862039);
        JoinFleetViewModel vm;
        // The body runs unless bit 0 of changed is clear and the composer can skip. For example,
        // changed = 2 gives (2 | 2) & 3 = 2 and may skip, while changed = 3 gives 3 and does not.
        if (((changed | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            vm = viewModel;
        } else {
            composerImpl.startDefaults();
            // The supplied viewModel is kept only when bit 0 of changed is set and the stored
            // defaults are still valid; in every other case one is looked up from the owner.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                vm = viewModel;
            } else {
                // Obtain the view model from the current owner when the default argument is used.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    // Stops here instead of going on without a view model, because each step below
                    // dereferences vm.
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                // Owners that provide default creation extras pass them on, and all others get the
                // empty extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel created = app.compat.calls.ViewModel.viewModel(JoinFleetViewModel.class, owner, factory, extras, composerImpl);
                // Closes the two groups opened just above; removing either call unbalances
                // the composer.
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                vm = (JoinFleetViewModel) created;
            }
            composerImpl.endDefaults();
            // Strings come from the localization repository's flow, and a new resolver recomposes
            // this body so the three texts are resolved again.
            State strings = StateCollector.collectAsState(vm.getLocalizationRepository().observe(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "fleet.join.with.code", composerImpl);
            String joinText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "fleet.join", composerImpl);
            String cancelText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "prompt_cancel", composerImpl);
            // The access-code state is not read in this body; it is handed to the content lambda
            // passed to the dialog.
            MutableState uiState = StateCollector.collectAsState(vm.getAccessCode(), composerImpl);
            // A null loading value would throw when it is unboxed into isLoading below.
            State loadingState = StateCollector.collectAsState(vm.getLoadingState(), composerImpl);
            composerImpl.startReplaceGroup(14473026);
            boolean dismissChanged = composerImpl.changedInstance(vm);
            Object rememberedDismiss = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The stored action is reused unless this is the first pass or the vm instance
            // changed, so AlertDialog receives the same callback object across recompositions.
            if (dismissChanged || rememberedDismiss == empty) {
                JoinFleetDialogAction action = new JoinFleetDialogAction(0, vm, JoinFleetViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 12);
                composerImpl.updateRememberedValue(action);
                rememberedDismiss = action;
            }
            KFunction onDismiss = (KFunction) rememberedDismiss;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(14529895);
            boolean positiveChanged = composerImpl.changedInstance(vm);
            Object rememberedPositive = composerImpl.rememberedValue();
            if (positiveChanged || rememberedPositive == empty) {
                JoinFleetDialogAction action = new JoinFleetDialogAction(0, vm, JoinFleetViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 13);
                composerImpl.updateRememberedValue(action);
                rememberedPositive = action;
            }
            KFunction onPositive = (KFunction) rememberedPositive;
            composerImpl.endReplaceGroup();
            boolean isLoading = (Boolean) loadingState.getValue();
            composerImpl.startReplaceGroup(14535074);
            boolean cancelChanged = composerImpl.changedInstance(vm);
            Object rememberedCancel = composerImpl.rememberedValue();
            if (cancelChanged || rememberedCancel == empty) {
                // Cancel and dismiss both target onDismissRequest but live in separate slots, so
                // they are distinct objects.
                rememberedCancel = new JoinFleetDialogAction(0, vm, JoinFleetViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 14);
                composerImpl.updateRememberedValue(rememberedCancel);
            }
            KFunction onCancel = (KFunction) rememberedCancel;
            composerImpl.endReplaceGroup();
            // No icon or description is passed. The body slot is a remembered composable lambda
            // built from vm, the string state and the access-code state, and the confirm button,
            // labeled with the fleet.join text, calls onPositiveButtonClick.
            AlertDialog.show((Function0) onDismiss, null, null, title, 0L, null, 0L, app.compat.calls.ComposableLambda.rememberComposableLambda(451547574, composerImpl, new JoinFleetCodeContent(vm, strings, uiState, 7)),
                    cancelText, (Function0) onCancel, joinText, (Function0) onPositive, 0L, isLoading, false, null, null, null, null, null, null, 0L,
                    null, composerImpl, 12582912, 0, 0, 8376438);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda is built with changed and the vm resolved above, not with the
            // original viewModel argument.
            scope.updateScope(new JoinFleetDialogRestart(changed, 21, vm));
        }
    }

    /**
     * Shows the rating prompt and, in the same body, requests the Play review flow, so the request
     * starts on the first composition before the user taps anything.
     */
    public static final void RateAppDialog(ReviewViewModel viewModel, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(926959519);
        ReviewViewModel vm;
        if (((changed | 2) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            vm = viewModel;
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                vm = viewModel;
            } else {
                // Obtain the view model from the current owner when the default argument is used.
                composerImpl.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.getCurrent(composerImpl);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                ViewModel created = app.compat.calls.ViewModel.viewModel(ReviewViewModel.class, owner, factory, extras, composerImpl);
                composerImpl.endReplaceableGroup();
                composerImpl.endReplaceableGroup();
                vm = (ReviewViewModel) created;
            }
            composerImpl.endDefaults();
            // Localized strings are collected from savedStateHandle.observe(), and the four texts
            // are resolved again whenever that state changes.
            State strings = StateCollector.collectAsState(vm.savedStateHandle.observe(), composerImpl);
            String title = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.title", composerImpl);
            String description = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.description", composerImpl);
            String submitText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.submit", composerImpl);
            String closeText = SystemBarsKt.resolveString((StringResolver) strings.getValue(), "alert.rate.close", composerImpl);
            // This loading state feeds both the dialog and the review effect below, where the
            // state object itself is checked with changed rather than changedInstance.
            MutableState loadingState = StateCollector.collectAsState(vm.getLoadingState(), composerImpl);
            composerImpl.startReplaceGroup(-684827518);
            boolean dismissChanged = composerImpl.changedInstance(vm);
            Object rememberedDismiss = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dismissChanged || rememberedDismiss == empty) {
                // Dismiss, close and the review-info error each get their own remembered
                // ActionDispatcher, which is rebuilt only when the vm instance changes.
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 4);
                composerImpl.updateRememberedValue(action);
                rememberedDismiss = action;
            }
            KFunction onDismiss = (KFunction) rememberedDismiss;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-684821721);
            boolean positiveChanged = composerImpl.changedInstance(vm);
            Object rememberedPositive = composerImpl.rememberedValue();
            if (positiveChanged || rememberedPositive == empty) {
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onPositiveButtonClick", "onPositiveButtonClick()V", 0, 5);
                composerImpl.updateRememberedValue(action);
                rememberedPositive = action;
            }
            KFunction onPositive = (KFunction) rememberedPositive;
            composerImpl.endReplaceGroup();
            boolean isLoading = (Boolean) loadingState.getValue();
            composerImpl.startReplaceGroup(-684816542);
            boolean closeChanged = composerImpl.changedInstance(vm);
            Object rememberedClose = composerImpl.rememberedValue();
            if (closeChanged || rememberedClose == empty) {
                // Close is bound to onDismissRequest, so pressing it calls the same method as
                // dismissing the dialog.
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 6);
                composerImpl.updateRememberedValue(action);
                rememberedClose = action;
            }
            KFunction onClose = (KFunction) rememberedClose;
            composerImpl.endReplaceGroup();
            AlertDialog.show((Function0) onDismiss, "🌟", null, title, 0L, description, 0L, null, closeText, (Function0) onClose, submitText, (Function0) onPositive, 0L,
                    isLoading, false, null, null, null, null, null, null, 0L, null, composerImpl, 48, 0, 0, 8376532);
            // Read after the dialog call; this context is also one of the values checked before
            // the review continuation is rebuilt further down.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceGroup(-684813352);
            Object rememberedManager = composerImpl.rememberedValue();
            // Created once for this slot with no keys, so a later change of context does not
            // replace the manager.
            if (rememberedManager == empty) {
                Context applicationContext = context.getApplicationContext();
                // Prefers the application context and falls back to the given context when
                // getApplicationContext returns null.
                Context appContext = applicationContext == null ? context : applicationContext;
                ReviewManager manager = ReviewManagerFactory.create(appContext);
                composerImpl.updateRememberedValue(manager);
                rememberedManager = manager;
            }
            ReviewManager reviewManager = (ReviewManager) rememberedManager;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-684808086);
            boolean errorHandlerChanged = composerImpl.changedInstance(vm);
            Object rememberedErrorHandler = composerImpl.rememberedValue();
            if (errorHandlerChanged || rememberedErrorHandler == empty) {
                // Bound to onRequestReviewInfoError and passed on to the completion listener,
                // which is rebuilt whenever this object changes.
                ActionDispatcher action = new ActionDispatcher(0, vm, ReviewViewModel.class, "onRequestReviewInfoError", "onRequestReviewInfoError()V", 0,
                        7);
                composerImpl.updateRememberedValue(action);
                rememberedErrorHandler = action;
            }
            KFunction errorHandler = (KFunction) rememberedErrorHandler;
            composerImpl.endReplaceGroup();
            Function0 onReviewInfoError = (Function0) errorHandler;
            // Opens an outer group around the review-info state, the listener and the task; it is
            // closed only after reviewInfo has been read.
            composerImpl.startReplaceGroup(-92570494);
            composerImpl.startReplaceGroup(-371896219);
            Object rememberedInfo = composerImpl.rememberedValue();
            if (rememberedInfo == empty) {
                // Starts as null and compares by equals, so writing an equal ReviewInfo does not
                // count as a change.
                rememberedInfo = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedInfo);
            }
            State reviewInfoState = (MutableState) rememberedInfo;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-371893073);
            boolean listenerChanged = composerImpl.changed(onReviewInfoError);
            Object rememberedListener = composerImpl.rememberedValue();
            // Rebuilt when the error callback object changes; it is given that callback and the
            // state that holds the ReviewInfo.
            if (listenerChanged || rememberedListener == empty) {
                rememberedListener = new ReviewInfoListener(0, onReviewInfoError, reviewInfoState);
                composerImpl.updateRememberedValue(rememberedListener);
            }
            OnCompleteListener listener = (OnCompleteListener) rememberedListener;
            // Request the review flow once per composition slot; without the Play Store service the
            // task fails at once with code -1.
            Object rememberedTask = composerImpl.rememberedValue();
            // The listener is attached only when the task is first created, so a listener rebuilt
            // on a later pass is not added to the existing task.
            if (rememberedTask == empty) {
                Task task = reviewManager.requestReviewFlow();
                task.addOnCompleteListener(listener);
                composerImpl.updateRememberedValue(task);
            }
            composerImpl.endReplaceGroup();
            // Stays null until the state is written, and in the shown code only the listener
            // receives that state. Reading it here makes this body recompose when it changes.
            ReviewInfo reviewInfo = (ReviewInfo) reviewInfoState.getValue();
            composerImpl.endReplaceGroup();
            Boolean loading = (Boolean) loadingState.getValue();
            composerImpl.startReplaceGroup(-684804723);
            // The single | operators make every changed and changedInstance call run and record
            // its value, even after an earlier one returned true. A logical OR would stop at the
            // first true result.
            boolean effectChanged = composerImpl.changedInstance(reviewInfo) | composerImpl.changed(loadingState) | composerImpl.changedInstance(reviewManager) | composerImpl.changedInstance(context) | composerImpl.changedInstance(vm);
            Object rememberedEffect = composerImpl.rememberedValue();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new ReviewRequestContinuation(reviewInfo, reviewManager, context, vm, loadingState, null);
                composerImpl.updateRememberedValue(rememberedEffect);
            }
            Function2 effect = (Function2) rememberedEffect;
            composerImpl.endReplaceGroup();
            // Receives reviewInfo, the current loading value and the remembered continuation. For
            // example, on the first pass reviewInfo is null; once the state is written, the body
            // recomposes with a non-null value and a rebuilt continuation.
            Effects.LaunchedEffect(reviewInfo, loading, effect, composerImpl);
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets changed and the resolved vm, not the original viewModel
            // argument.
            scope.updateScope(new DispatchFunction(changed, 11, vm));
        }
    }
}
