/*
 * Builds the camera screen as three composables that call down in order. CameraContent resolves a
 * PreRideViewModel when the default applies, collects its UI state and binds view-model actions.
 * CameraScaffold remembers a ProcessCameraProvider future per context and lays out a black
 * full-size BoxWithConstraints holding CameraPermissionContent. CameraPreview, reached from that
 * content once permission is granted, hosts an AndroidView and a DisposableEffect for the torch.
 * Each function packs its arguments' change state into a dirty int, skips when nothing changed,
 * and on exit registers a restart lambda holding its arguments.
 */
package app.camera;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;


import androidx.camera.lifecycle.ProcessCameraProvider;

import app.navigation.NavigationDispatcher;
import app.navigation.NavigationLocals;

import app.continuations.RouteActionFunction;

import app.ui.StringResolver;

import app.ui.payment.ViewModelKeyFactory;

import app.ui.components.StateCollector;
import androidx.compose.runtime.EffectsKt;

import androidx.compose.ui.graphics.RectangleShapeKt;

import android.content.Context;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelProvider;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;

import androidx.lifecycle.compose.LocalLifecycleOwnerKt;



import kotlin.jvm.functions.Function1;

/**
 * Only static composables live here; being abstract, the class is not instantiated directly.
 */
public abstract class CameraScreenKt {
    /**
     * Shows the camera view; i carries the caller's change bits and is handed unchanged to the
     * restart lambda.
     */
    public static final void CameraPreview(Context context, ListenableFuture cameraProvider, boolean frontCamera,
            Function1 onImageCaptured, Function0 onCapture, Function1 onCameraReady, Function1 onError,
            boolean flashEnabled, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The restart group lets the composition re-run this function alone through the lambda
        // registered at the end.
        composerImpl.startRestartGroup(-1906006481);
        // Each parameter takes a three-bit slot: context at bit 1, provider at 4, frontCamera at
        // 7, onImageCaptured at 10, onCapture at 13, onCameraReady at 16, onError at 19,
        // flashEnabled at 22.
        int dirty = i | (composerImpl.changedInstance(context) ? 4 : 2)
                | (composerImpl.changedInstance(cameraProvider) ? 32 : 16)
                | (composerImpl.changed(frontCamera) ? 256 : 128)
                | (composerImpl.changedInstance(onImageCaptured) ? 2048 : 1024)
                | (composerImpl.changedInstance(onCapture) ? 16384 : 8192)
                | (composerImpl.changedInstance(onCameraReady) ? 131072 : 65536)
                | (composerImpl.changedInstance(onError) ? 1048576 : 524288)
                | (composerImpl.changed(flashEnabled) ? 8388608 : 4194304);
        // 0x492492 is the mask without bit 0, so skipping needs all eight slots at their same
        // value and bit 0 clear; a changed onCapture sets 16384 instead of 8192 and defeats the
        // check.
        if ((0x492493 & dirty) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The lifecycle owner is read from the composition local and handed to the binder,
            // which is rebuilt if the owner instance changes.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            composerImpl.startReplaceableGroup(2084944851);
            Object objRememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy();
            // cameraState and providerState start at null; both go to the binder and cameraState
            // also to TorchToggle, and neverEqualPolicy notifies on every write.
            if (objRememberedValue == empty) {
                objRememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            MutableState cameraState = (MutableState) objRememberedValue;
            Object objCache = CameraCompose.cache(2084947731, composerImpl, false);
            if (objCache == empty) {
                objCache = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
                composerImpl.updateRememberedValue(objCache);
            }
            MutableState providerState = (MutableState) objCache;
            composerImpl.endReplaceableGroup();
            NavigationDispatcher dispatcher = (NavigationDispatcher) composerImpl.consume(NavigationLocals.LocalCallbacks);
            StringResolver navigator = (StringResolver) composerImpl.consume(NavigationLocals.LocalNavigator);
            composerImpl.startReplaceableGroup(2084952801);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            // The view factory takes no inputs, so one instance serves every recomposition.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new PreviewViewFactory();
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Function1 viewFactory = (Function1) objRememberedValue2;
            composerImpl.endReplaceableGroup();
            Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f);
            composerImpl.startReplaceableGroup(2084960088);
            // The binder is rebuilt if onCapture, frontCamera, onError, onImageCaptured or
            // onCameraReady changed per dirty bits,
            // or if context, provider, navigation locals or lifecycle owner differ by instance; |
            // keeps every changedInstance call running so slot order holds.
            boolean zChanged = (0xe000 & dirty) == 16384
                    | ((dirty & 0x380) == 256 | composerImpl.changedInstance(context)
                            | composerImpl.changedInstance(cameraProvider) | composerImpl.changedInstance(dispatcher)
                            | composerImpl.changedInstance(navigator))
                    | composerImpl.changedInstance(lifecycleOwner)
                    | (dirty & 0x380000) == 1048576
                    | (dirty & 0x1c00) == 2048
                    | (dirty & 0x70000) == 131072;
            Object objRememberedValue3 = composerImpl.rememberedValue();
            // A new binder instance carries the updated captures into AndroidView's update step;
            // when nothing changed the remembered one is reused.
            if (zChanged || objRememberedValue3 == empty) {
                PreviewViewBinder binder = new PreviewViewBinder(frontCamera, providerState, context, cameraProvider,
                        dispatcher, navigator, onImageCaptured, onCapture, lifecycleOwner, onError, onCameraReady,
                        cameraState);
                composerImpl.updateRememberedValue(binder);
                objRememberedValue3 = binder;
            }
            Function1 updateBlock = (Function1) objRememberedValue3;
            composerImpl.endReplaceableGroup();
            // AndroidView creates the view with the factory and runs the update block against it,
            // filling the max size.
            AndroidView_androidKt.AndroidView(viewFactory, fillModifier, updateBlock, composerImpl, 54, 0);
            Boolean bool = flashEnabled;
            composerImpl.startReplaceableGroup(2085080817);
            // TorchToggle is rebuilt only when flashEnabled's slot reads changed, value 4 at bit
            // 22, which is 8388608.
            boolean zChanged2 = (dirty & 0x1c00000) == 8388608;
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue4 == empty) {
                objRememberedValue4 = new TorchToggle(cameraState, flashEnabled);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            Function1 onToggle = (Function1) objRememberedValue4;
            composerImpl.endReplaceableGroup();
            // Shifting by 21 moves flashEnabled's slot from bits 22 to 24 down to bits 1 to 3, the
            // first key's slot: a changed flag 8388608 becomes 4.
            EffectsKt.DisposableEffect(bool, null, onToggle, composerImpl, dirty >> 21 & 0xe);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // A null scope leaves nothing to register; otherwise the lambda re-invokes CameraPreview
        // with the same arguments and the original i.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new CameraActionCallback(context, cameraProvider, frontCamera, onImageCaptured,
                    onCapture, onCameraReady, onError, flashEnabled, i));
        }
    }

    /**
     * Entry composable: i1 holds default flags, where bit value 4 marks useFrontCamera as
     * defaulted, and the viewModel argument is kept only when bit 0 of i is set and defaults are
     * still valid.
     */
    public static final void CameraContent(ComposableLambda content, Function1 onClose, boolean useFrontCamera,
            boolean captureEnabled, Function0 onRequestPermission, boolean showRationale, PreRideViewModel viewModel,
            Composer composer, int i, int i1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1077696844);
        // The slot at bits 4 to 6 tracks onClose; content's slot, bits 1 to 3, is only what the
        // caller passed in i.
        int dirty = (composerImpl.changedInstance(onClose) ? 32 : 16) | i;
        int frontCameraDefault = i1 & 4;
        if (frontCameraDefault != 0) {
            // A defaulted useFrontCamera gets 0x180, so its slot is never compared.
            dirty |= 0x180;
        } else if ((i & 0x180) == 0) {
            dirty |= composerImpl.changed(useFrontCamera) ? 256 : 128;
        }
        // 0x80000 puts the viewModel slot at its same value, so only the other parameters can
        // defeat skipping.
        int dirtyAll = dirty | (composerImpl.changed(captureEnabled) ? 2048 : 1024)
                | (composerImpl.changedInstance(onRequestPermission) ? 16384 : 8192)
                | (composerImpl.changed(showRationale) ? 131072 : 65536) | 0x80000;
        PreRideViewModel resolvedViewModel;
        // 0x92492 is the mask without bit 0: skipping needs all seven slots at their same value
        // and bit 0 clear.
        if ((0x92493 & dirtyAll) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            resolvedViewModel = viewModel;
        } else {
            composerImpl.startDefaults();
            int dirtyResolved;
            // With bit 0 set and valid defaults, the defaults block is skipped and the passed
            // viewModel and useFrontCamera are kept as given.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                dirtyResolved = dirtyAll & ~0x380000;
                resolvedViewModel = viewModel;
            } else {
                // A defaulted useFrontCamera falls back to true.
                useFrontCamera = frontCameraDefault != 0 ? true : useFrontCamera;
                // Resolves the view model from the current ViewModelStoreOwner.
                composerImpl.startReplaceGroup(1890788296);
                ViewModelStoreOwner owner = app.compat.calls.LocalViewModelStoreOwner.getCurrent(composerImpl);
                // Without a store owner no view model can be built, so composition fails with
                // IllegalStateException.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = ViewModelKeyFactory.create(owner, composerImpl);
                composerImpl.startReplaceGroup(1729797275);
                // Creation extras come from the owner's defaults when it provides them, otherwise
                // the empty set.
                CreationExtras creationExtras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel created = app.compat.calls.ViewModel.viewModel(PreRideViewModel.class, owner, factory,
                        creationExtras, composerImpl);
                composerImpl.endReplaceGroup();
                composerImpl.endReplaceGroup();
                resolvedViewModel = (PreRideViewModel) created;
                // The viewModel slot bits are cleared once it is resolved so they don't leak into
                // the flags passed on.
                dirtyResolved = dirtyAll & ~0x380000;
            }
            composerImpl.endDefaults();
            // uiState is collected as State; reading its value below recomposes this function when
            // it changes, and the Boolean becomes permissionResult.
            State stateCollectState = StateCollector.collectAsState(resolvedViewModel.getUiState(), composerImpl);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(377860200);
            boolean zChanged = composerImpl.changedInstance(resolvedViewModel);
            Object objRememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each bound action is rebuilt when the view model instance changes, so it never calls
            // into a stale model.
            if (zChanged || objRememberedValue == empty) {
                objRememberedValue = new RouteActionFunction(0, resolvedViewModel, PreRideViewModel.class,
                        "onNoCameraFound", "onNoCameraFound()V", 0, 26);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            composerImpl.endReplaceableGroup();
            Function0 function02 = (Function0) objRememberedValue;
            composerImpl.startReplaceableGroup(377863304);
            boolean zChanged2 = composerImpl.changedInstance(context);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue2 == empty) {
                // OpenAppSettings is rebuilt whenever the context instance changes.
                objRememberedValue2 = new OpenAppSettings(context);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Function0 function03 = (Function0) objRememberedValue2;
            composerImpl.endReplaceableGroup();
            Boolean bool = (Boolean) stateCollectState.getValue();
            composerImpl.startReplaceableGroup(377871417);
            boolean zChanged3 = composerImpl.changedInstance(resolvedViewModel);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (zChanged3 || objRememberedValue3 == empty) {
                objRememberedValue3 = new RouteActionFunction(0, resolvedViewModel, PreRideViewModel.class,
                        "setNeverAskAgainCameraPermission", "setNeverAskAgainCameraPermission()V", 0, 27);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            composerImpl.endReplaceableGroup();
            Function0 function04 = (Function0) objRememberedValue3;
            composerImpl.startReplaceableGroup(377874299);
            boolean zChanged4 = composerImpl.changedInstance(resolvedViewModel);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (zChanged4 || objRememberedValue4 == empty) {
                objRememberedValue4 = new RouteActionFunction(0, resolvedViewModel, PreRideViewModel.class,
                        "resetNeverAskAgainCameraPermission", "resetNeverAskAgainCameraPermission()V", 0, 28);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            composerImpl.endReplaceableGroup();
            Function0 function05 = (Function0) objRememberedValue4;
            // Remaps change slots to CameraScaffold's layout: useFrontCamera's bits 7 to 9 shift
            // down to 1 to 3; onClose, captureEnabled and onRequestPermission shift up six bits
            // into slots 10, 16 and 19; content's slot is fixed at 0x30 so CameraScaffold skips
            // its own check. Example: a changed onClose is 32 here, and 32 << 6 = 2048,
            // CameraScaffold's changed value for onClose.
            int shifted = dirtyResolved << 6;
            // By position, onNoCameraFound fills onCapture, OpenAppSettings fills onDismiss, and
            // the set and reset never-ask-again actions fill onPermissionGranted and
            // onPermissionDenied; showRationale's slot is not forwarded, so CameraScaffold
            // compares it itself.
            CameraScaffold(useFrontCamera, content, function02, onClose, function03, captureEnabled,
                    onRequestPermission, bool, function04, function05, showRationale, composerImpl,
                    dirtyResolved >> 6 & 0xe | 0x30 | shifted & 0x1c00 | 0x70000 & shifted | shifted & 0x380000, 0);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda receives the resolved view model and the possibly defaulted
            // useFrontCamera, together with the original i and i1.
            recomposeScope.updateScope(new CameraStateInvoker(content, onClose, useFrontCamera, captureEnabled,
                    onRequestPermission, showRationale, resolvedViewModel, i, i1));
        }
    }

    /**
     * Each parameter's slot is computed here only when the caller left it zero in i; showRationale
     * keeps its slot in a separate int, i1.
     */
    public static final void CameraScaffold(boolean useFrontCamera, ComposableLambda content, Function0 onCapture,
            Function1 onClose, Function0 onDismiss, boolean captureEnabled, Function0 onRequestPermission,
            Boolean permissionResult, Function0 onPermissionGranted, Function0 onPermissionDenied,
            boolean showRationale, Composer composer, int i, int i1) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-498337302);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (composerImpl.changed(useFrontCamera) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onCapture) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onClose) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onDismiss) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            dirty |= composerImpl.changed(captureEnabled) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            dirty |= composerImpl.changedInstance(onRequestPermission) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            dirty |= composerImpl.changed(permissionResult) ? 8388608 : 4194304;
        }
        if ((0x6000000 & i) == 0) {
            dirty |= composerImpl.changedInstance(onPermissionGranted) ? 67108864 : 33554432;
        }
        int dirtyAll = (0x30000000 & i) == 0
                ? dirty | (composerImpl.changedInstance(onPermissionDenied) ? 536870912 : 268435456)
                : dirty;
        int dirty1 = (i1 & 6) == 0 ? i1 | (!composerImpl.changed(showRationale) ? 2 : 4) : i1;
        // 0x12492492 is the same-value pattern for all ten slots; with showRationale also the same
        // in dirty1, skipping needs every input unchanged.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composerImpl.startReplaceableGroup(-1590575225);
            boolean zChanged = composerImpl.changed(context);
            Object objRememberedValue = composerImpl.rememberedValue();
            // A new ProcessCameraProvider future is requested only when the context compares
            // unequal; otherwise the remembered future is reused across recompositions.
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = ProcessCameraProvider.getInstance(context);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            ListenableFuture cameraProvider = (ListenableFuture) objRememberedValue;
            composerImpl.endReplaceableGroup();
            // Full-size black rectangular background; the content lambda wraps a fresh
            // CameraPermissionContent on each pass, carrying the current arguments and the
            // remembered provider future.
            BoxWithConstraintsKt.BoxWithConstraints(
                    CameraCompose.background(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1f), app.compat.calls.Color.getBlack(),
                            RectangleShapeKt.getRectangleShape()),
                    null, false,
                    (kotlin.jvm.functions.Function3) (Object) app.compat.calls.ComposableLambda.rememberComposableLambda(1074624320, composerImpl,
                            new CameraPermissionContent(onPermissionGranted, onPermissionDenied, showRationale,
                                    onRequestPermission, context, cameraProvider, useFrontCamera, onCapture, onClose,
                                    captureEnabled, onDismiss, permissionResult, content)),
                    composerImpl, 3078, 6);
        }
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The restart lambda re-invokes CameraScaffold with the same arguments and the
            // original i and i1.
            recomposeScope.updateScope(new CameraPreviewRenderer(useFrontCamera, content, onCapture, onClose, onDismiss,
                    captureEnabled, onRequestPermission, permissionResult, onPermissionGranted, onPermissionDenied,
                    showRationale, i, i1));
        }
    }
}
