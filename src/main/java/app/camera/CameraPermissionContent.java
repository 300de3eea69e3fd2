/*
 * Supplies the body of the camera screen's BoxWithConstraints. Each call remembers a dialog flag
 * and two capture flags, builds a MultiplePermissionsState for the camera permission, then picks
 * one of three branches. With every permission granted it shows CameraPreview wired to setters for
 * the two flags; with the dialog flag set it shows CameraAccessAlert; otherwise it emits an empty
 * group. A LaunchedEffect keyed on whether permissionResult is null runs CoroutineUpdateFlag, and
 * the caller's content lambda is invoked last with the scope, both flags and the box's max width.
 */
package app.camera;



import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.core.MenuComposables;
import app.map.LocationPermissionStateKt;

import kotlin.Unit;

import android.content.Context;


import androidx.compose.foundation.layout.BoxWithConstraintsScope;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.accompanist.permissions.MultiplePermissionsState;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.unit.Dp;

// ── Camera Permission Content ──
public final class CameraPermissionContent implements Function3 {
    public final Function0 onPermissionGranted;
    public final Function0 onPermissionDenied;
    public final boolean showRationale;
    public final Function0 onRequestPermission;
    public final Context context;
    /**
     * Provider future created and remembered by CameraScaffold, passed through to CameraPreview
     * untouched.
     */
    public final ListenableFuture cameraConfig;
    public final boolean useFrontCamera;
    public final Function0 onCapture;
    public final Function1 onClose;
    public final boolean captureEnabled;
    public final Function0 onDismiss;
    /**
     * Nullable; only whether it is null keys the LaunchedEffect, while the value itself goes to
     * CoroutineUpdateFlag.
     */
    public final Boolean permissionResult;
    /**
     * Content invoked at the very end of invoke, after the preview or alert, so within the Box it
     * is drawn above them.
     */
    public final ComposableLambda modifier;

    public CameraPermissionContent(
        Function0 onPermissionGranted,
        Function0 onPermissionDenied,
        boolean showRationale,
        Function0 onRequestPermission,
        Context context,
        ListenableFuture cameraConfig,
        boolean useFrontCamera,
        Function0 onCapture,
        Function1 onClose,
        boolean captureEnabled,
        Function0 onDismiss,
        Boolean permissionResult,
        ComposableLambda modifier) {
        this.onPermissionGranted = onPermissionGranted;
        this.onPermissionDenied = onPermissionDenied;
        this.showRationale = showRationale;
        this.onRequestPermission = onRequestPermission;
        this.context = context;
        this.cameraConfig = cameraConfig;
        this.useFrontCamera = useFrontCamera;
        this.onCapture = onCapture;
        this.onClose = onClose;
        this.captureEnabled = captureEnabled;
        this.onDismiss = onDismiss;
        this.permissionResult = permissionResult;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope layoutScope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // A zero scope slot means the caller gave no change info, so the scope is compared here: 4
        // marks it changed, 2 marks it the same.
        if ((dirty & 6) == 0) {
            dirty |= ((ComposerImpl) composer).changed(layoutScope) ? 4 : 2;
        }
        // Skipping needs the scope slot to read same (2), bit 16 set, bit 0 clear and the composer
        // in skipping mode; dirty 18 qualifies, while 20, a changed scope, does not.
        if ((dirty & 19) == 18) {
            ComposerImpl skippingComposer = (ComposerImpl) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each remember sits in its own keyed replaceable group so slot positions stay stable
        // whichever branch runs below.
        composerImpl.startReplaceableGroup(936213544);
        Object objRememberedValue = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // neverEqualPolicy makes every write notify readers, even when the same Boolean is written
        // again.
        SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy();
        Object objMutableStateOf = objRememberedValue;
        if (objRememberedValue == empty) {
             objMutableStateOf = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
             composerImpl.updateRememberedValue(objMutableStateOf);
        }
        MutableState dialogState = (MutableState) objMutableStateOf;
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(936224555);
        // A non-short-circuit OR runs both changed calls, so each consumes its slot on every pass.
        boolean callbackChanged = composerImpl.changed(this.showRationale) | composerImpl.changed(this.onRequestPermission);
        Object objRememberedValue2 = composerImpl.rememberedValue();
        Object cameraCallback = objRememberedValue2;
        // The refusal action is rebuilt when showRationale or onRequestPermission changes; it also
        // receives dialogState, the same flag the alert branch reads.
        if (callbackChanged || objRememberedValue2 == empty) {
             cameraCallback = new PermissionRefusalAction(
                 this.showRationale, 
                 dialogState, 
                 this.onRequestPermission
             );
             composerImpl.updateRememberedValue(cameraCallback);
        }
        Function1 function1 = (Function1) cameraCallback;
        composerImpl.endReplaceableGroup();
        Function0 function0 = this.onPermissionGranted;
        Function0 function02 = this.onPermissionDenied;
        // The camera permission string goes through rememberLocationPermissionState with the
        // grant, denial and refusal callbacks; the returned state decides the branch below.
        MultiplePermissionsState multiPermissionState = LocationPermissionStateKt.rememberLocationPermissionState(
            "android.permission.CAMERA", 
            function0, 
            function02, 
            function1, 
            composerImpl, 
            6
        );
        composerImpl.startReplaceableGroup(936235208);
        Object objRememberedValue3 = composerImpl.rememberedValue();
        Object objMutableStateOf2 = objRememberedValue3;
        if (objRememberedValue3 == empty) {
             objMutableStateOf2 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
             composerImpl.updateRememberedValue(objMutableStateOf2);
        }
        MutableState imageCapturedState = (MutableState) objMutableStateOf2;
        // The cameraReady flag sits in the same group as imageCaptured and gets a fresh false
        // state only when the cached slot reads empty.
        Object objCache = CameraCompose.cache(936237224, composerImpl, false);
        Object objMutableStateOf3 = objCache;
        if (objCache == empty) {
             objMutableStateOf3 = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
             composerImpl.updateRememberedValue(objMutableStateOf3);
        }
        MutableState cameraReadyState = (MutableState) objMutableStateOf3;
        composerImpl.endReplaceableGroup();
        
        // Preview when granted, the access alert while the dialog flag is set, nothing otherwise.
        if (multiPermissionState.getAllPermissionsGranted()) {
            // Distinct group keys per branch make Compose replace the whole subtree when the
            // permission outcome changes.
            composerImpl.startReplaceableGroup(-1041307386);
            composerImpl.startReplaceableGroup(936247844);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            Object stateUpdater = objRememberedValue4;
            // The setters track no inputs, so each is created once and reused for the life of this
            // slot.
            if (objRememberedValue4 == empty) {
                 stateUpdater = new SetBooleanState(imageCapturedState);
                 composerImpl.updateRememberedValue(stateUpdater);
            }
            Function1 function12 = (Function1) stateUpdater;
            Object objCache2 = CameraCompose.cache(936251803, composerImpl, false);
            Object stateUpdater2 = objCache2;
            if (objCache2 == empty) {
                 stateUpdater2 = new SetBooleanState(cameraReadyState);
                 composerImpl.updateRememberedValue(stateUpdater2);
            }
            Function1 function13 = (Function1) stateUpdater2;
            composerImpl.endReplaceableGroup();
            // CameraPreview reports into imageCapturedState and cameraReadyState through the two
            // setters; those values flow back out through content at the end.
            CameraScreenKt.CameraPreview(
                this.context, 
                this.cameraConfig, 
                this.useFrontCamera, 
                function12, 
                this.onCapture, 
                function13, 
                this.onClose, 
                this.captureEnabled, 
                composerImpl, 
                199680
            );
            composerImpl.endReplaceableGroup();
        } else if ((Boolean) dialogState.getValue()) {
            composerImpl.startReplaceableGroup(-1040752269);
            composerImpl.startReplaceableGroup(936261198);
            boolean zChanged = composerImpl.changed(this.onRequestPermission);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            Object flagAction = objRememberedValue5;
            // FlagAction is rebuilt only when onRequestPermission changes; dialogState is a
            // remembered instance and keeps its identity.
            if (zChanged || objRememberedValue5 == empty) {
                flagAction = new FlagAction(this.onRequestPermission, dialogState);
                composerImpl.updateRememberedValue(flagAction);
            }
            Function0 function03 = (Function0) flagAction;
            composerImpl.endReplaceableGroup();
            composerImpl.startReplaceableGroup(936267225);
            Function0 function04 = this.onDismiss;
            boolean changed = composerImpl.changed(function04) | composerImpl.changed(multiPermissionState);
            Object objRememberedValue6 = composerImpl.rememberedValue();
            Object multiActionLambda = objRememberedValue6;
            // CameraAccessAnswer is keyed on onDismiss and the permission state so the alert's
            // answer handler always holds the current ones.
            if (changed || objRememberedValue6 == empty) {
                multiActionLambda = new CameraAccessAnswer(function04, dialogState, multiPermissionState);
                composerImpl.updateRememberedValue(multiActionLambda);
            }
            Function1 function14 = (Function1) multiActionLambda;
            composerImpl.endReplaceableGroup();
            MenuComposables.CameraAccessAlert(function03, function14, null, composerImpl, 0);
            composerImpl.endReplaceableGroup();
        } else {
            // The empty group keeps the three branches structurally distinct, so moving from the
            // alert to nothing removes the alert's slots.
            composerImpl.startReplaceableGroup(-1040106291);
            composerImpl.endReplaceableGroup();
        }
        // Only nullness keys the effect: permissionResult going from true to false leaves
        // resultMissing false, so the running effect is not restarted even though a new
        // CoroutineUpdateFlag is remembered.
        Boolean resultMissing = this.permissionResult == null;
        composerImpl.startReplaceableGroup(936282857);
        boolean changed2 = composerImpl.changed(this.permissionResult) | composerImpl.changed(multiPermissionState);
        Object objRememberedValue7 = composerImpl.rememberedValue();
        Object coroutineUpdateFlag = objRememberedValue7;
        if (changed2 || objRememberedValue7 == empty) {
            coroutineUpdateFlag = new CoroutineUpdateFlag(this.permissionResult, multiPermissionState, dialogState, null);
            composerImpl.updateRememberedValue(coroutineUpdateFlag);
        }
        Function2 function2 = (Function2) coroutineUpdateFlag;
        composerImpl.endReplaceableGroup();
        androidx.compose.runtime.EffectsKt.LaunchedEffect(resultMissing, function2, composerImpl, 0);
        ComposableLambda content = this.modifier;
        // Reading both flags here subscribes this lambda to them, so a write from CameraPreview's
        // setters re-invokes content.
        Boolean bool = (Boolean) imageCapturedState.getValue();
        Boolean bool2 = (Boolean) cameraReadyState.getValue();
        // The constraint max width is boxed as a Dp for content, and dirty & 14 forwards only the
        // scope's change slot.
        float fC = CameraCompose.maxWidth(layoutScope);
        Dp dp = app.compat.calls.Dp.box(fC);
        Integer scopeChanged = dirty & 14;
        content.invoke(layoutScope, bool, bool2, dp, composerImpl, scopeChanged);
        return Unit.INSTANCE;
    }
}
