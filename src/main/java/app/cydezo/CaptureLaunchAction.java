/*
 * A no-argument action whose mode is fixed by the constructor that ran. Kind 0 marks a capture as
 * in progress, builds a timestamped JPEG file under the app files directory and hands it to
 * CameraX ImageCapture.takePicture with a PhotoCaptureCallback. Kind 1 reads the view model's
 * current location and launches a vehicle action request through its actionRunner with prepare,
 * send, result, failure and done steps. The Object fields hold different types per kind, so each
 * cast in invoke must match the constructor that set kind.
 */
package app.cydezo;

import android.content.Context;
import android.location.Location;
import androidx.camera.core.ImageCapture;
import app.feedback.ActionFeedback;
import app.navigation.NavigationDispatcher;
import app.resources.StringResolver;
import app.vehicle.ActionDoneCallback;
import app.vehicle.ActionFailureTask;
import app.vehicle.ActionResultTask;
import app.vehicle.PrepareActionTask;
import app.vehicle.SendActionTask;
import app.map2.VehicleActionsViewModel;
import java.io.File;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;
import util.LayoutTypeHelper;

public final class CaptureLaunchAction implements kotlin.jvm.functions.Function0 {
    // 0: take a photo, 1: run a vehicle action
    public final int kind;
    /**
     * Holds the Context for kind 0 and the VehicleActionsViewModel for kind 1. target, state,
     * value, handler and support likewise change type with kind, as each constructor shows.
     */
    public final Object owner;
    public final int index;
    public final Object target;
    public final Object state;
    public final Object value;
    public final Object handler;
    public final Object support;

    /**
     * Kind 0 constructor. state must be a MutableState that accepts a Boolean, and an index of 0
     * makes invoke rebuild the temporary folder before saving.
     */
    public CaptureLaunchAction(Context owner, int index, ImageCapture target, androidx.compose.runtime.MutableState state, Function1 value, NavigationDispatcher handler, StringResolver support) {
        this.kind = 0;
        this.owner = owner;
        this.index = index;
        this.target = target;
        this.state = state;
        this.value = value;
        this.handler = handler;
        this.support = support;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Boolean capturing = Boolean.TRUE;
                androidx.compose.runtime.MutableState capturingState = (androidx.compose.runtime.MutableState) this.state;
                // The flag is set to true before takePicture is called, and the same MutableState
                // is handed to PhotoCaptureCallback.
                capturingState.setValue(capturing);
                int photoIndex = this.index;
                Context context = (Context) this.owner;
                if (photoIndex == 0) {
                    // the first photo starts with an empty temporary folder
                    File filesDir = context.getFilesDir();
                    File tempDir = new File(filesDir, "images_tmp");
                    lh.h_2.b(tempDir);
                    tempDir.mkdir();
                }
                File filesDir = context.getFilesDir();
                // Example: a capture at 12345 ms writes images_tmp/12345.jpg under getFilesDir().
                String fileName = LayoutTypeHelper.concat("images_tmp/", System.currentTimeMillis() + ".jpg");
                File file = new File(filesDir, fileName);
                Executor executor = b2.g_2.e(context);
                NavigationDispatcher dispatcher = (NavigationDispatcher) this.handler;
                StringResolver resolver = (StringResolver) this.support;
                Function1 callback = (Function1) this.value;
                // The callback receives the target file, the caller's Function1, the dispatcher,
                // the resolver and the capturing state. takePicture runs it on the executor that
                // b2.g_2.e returns for this context.
                PhotoCaptureCallback captureCallback = new PhotoCaptureCallback(file, false, callback, dispatcher, resolver, capturingState);
                ((ImageCapture) this.target).takePicture(executor, captureCallback);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                VehicleActionsViewModel viewModel = (VehicleActionsViewModel) this.owner;
                // The location is read once, as a snapshot of the flow's value at the moment the
                // action runs.
                Location location = (Location) ((kotlinx.coroutines.flow.MutableStateFlow) viewModel.locationService.locationState.flow).getValue();
                PrepareActionTask prepareTask = new PrepareActionTask(viewModel, null);
                int actionIndex = this.index;
                String text = (String) this.state;
                Integer number = (Integer) this.value;
                SendActionTask sendTask = new SendActionTask(viewModel, actionIndex, location, text, number, null);
                List items = (List) this.handler;
                ActionResultTask resultTask = new ActionResultTask(viewModel, text, items, number, null);
                ActionFeedback feedback = (ActionFeedback) this.support;
                ActionFailureTask failureTask = new ActionFailureTask(feedback, viewModel, null);
                ActionDoneCallback doneCallback = new ActionDoneCallback(viewModel, 1);
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.target;
                // The five steps are built up front and passed to launchRequest in the order
                // prepare, send, result, failure, done, together with the caller's coroutine
                // scope.
                viewModel.actionRunner.launchRequest(scope, prepareTask, sendTask, resultTask, failureTask, doneCallback);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 constructor. target is the coroutine scope, state is the text, value is the number,
     * handler is the item list and support is the ActionFeedback, matching the casts in invoke.
     */
    public CaptureLaunchAction(VehicleActionsViewModel owner, kotlinx.coroutines.CoroutineScope target, int index, String state, Integer value, List handler, ActionFeedback support) {
        this.kind = 1;
        this.owner = owner;
        this.target = target;
        this.index = index;
        this.state = state;
        this.value = value;
        this.handler = handler;
        this.support = support;
    }
}
