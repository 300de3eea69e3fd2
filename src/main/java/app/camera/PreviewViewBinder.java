/*
 * Update callback for a PreviewView that schedules a camera bind only when the requested lens flag
 * differs from the flag last bound. The bind itself is a CameraBindTask, queued on the provider
 * future and run on the main thread. That task writes the bound camera into cameraState and the
 * flag into state.
 */
package app.camera;

import android.content.Context;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;
import app.ui.StringResolver;
import app.navigation.NavigationDispatcher;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreviewViewBinder implements Function1 {
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState state;
    public final Context context;
    public final com.google.common.util.concurrent.ListenableFuture cameraProvider;
    public final NavigationDispatcher callback;
    public final StringResolver config;
    public final Function1 onSelector;
    public final Function0 onFailure;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 onCameraReady;
    public final Function1 onBound;
    public final androidx.compose.runtime.MutableState cameraState;

    public PreviewViewBinder(boolean enabled, androidx.compose.runtime.MutableState state, Context context, com.google.common.util.concurrent.ListenableFuture cameraProvider, NavigationDispatcher callback, StringResolver config, Function1 onSelector, Function0 onFailure, LifecycleOwner lifecycleOwner, Function1 onCameraReady, Function1 onBound, androidx.compose.runtime.MutableState cameraState) {
        this.enabled = enabled;
        this.state = state;
        this.context = context;
        this.cameraProvider = cameraProvider;
        this.callback = callback;
        this.config = config;
        this.onSelector = onSelector;
        this.onFailure = onFailure;
        this.lifecycleOwner = lifecycleOwner;
        this.onCameraReady = onCameraReady;
        this.onBound = onBound;
        this.cameraState = cameraState;
    }

    @Override
    public final Object invoke(Object view) {
        PreviewView previewView = (PreviewView)view;
        Boolean enabledValue = this.enabled;
        androidx.compose.runtime.MutableState currentState = this.state;
        // Example: enabled true with state false or null schedules a bind. Once CameraBindTask
        // succeeds, state holds true, and later calls with true do nothing until enabled changes.
        // A failed bind leaves state unchanged, so the next call tries again.
        if(!enabledValue.equals(currentState.getValue())) {
            Executor executor = androidx.core.content.ContextCompat.getMainExecutor(this.context);
            com.google.common.util.concurrent.ListenableFuture future = this.cameraProvider;
            // addListener runs the task on the main executor as soon as the future completes, or
            // right away if it already has.
            future.addListener(new CameraBindTask(future, this.callback, this.config, this.onSelector, this.enabled, this.onFailure, this.lifecycleOwner, this.onCameraReady, executor, this.onBound, this.cameraState, currentState, previewView), executor);
        }
        return Unit.INSTANCE;
    }
}
