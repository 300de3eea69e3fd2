/*
 * Creates CameraX lazily and shares one initialization future among callers. Under the shared
 * state's lock, the first call builds a CameraX for the context and stores its initialization
 * future, and later calls reuse that stored future. Each call then maps the future's result
 * through a ProviderFunction over a ContextProvider for that call's own context.
 */
package app.core;

import android.content.Context;

import androidx.camera.core.CameraX;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;

import app.camera.CameraXState;
import app.camera.ContextProvider;
import app.camera.ProviderFunction;
import app.common.CameraFutures;
import app.concurrent.ListenableFuture;
import app.dispatch.CameraInitCompleter;
import app.dispatch5.CameraFuture;

public abstract class CameraProvider {
    public static final int MODE_DEFAULT = 0;

    public static CameraFuture initCameraX(Context context) {
        CameraXState cameraXState = CameraXState.INSTANCE;
        ListenableFuture cameraXFuture;
        // The check and the store happen under one lock, so two concurrent first calls cannot each
        // build a CameraX.
        synchronized (cameraXState.lock) {
            cameraXFuture = cameraXState.cameraXFuture;
            if (cameraXFuture == null) {
                CameraX cameraX = new CameraX(context, null);
                cameraXFuture = CameraFutures.create(new CameraInitCompleter(2, cameraXState, cameraX));
                cameraXState.cameraXFuture = cameraXFuture;
            }
        }
        ContextProvider contextProvider = new ContextProvider(context, 0);
        // The direct executor runs the mapping on whatever thread completes the future, with no
        // thread switch.
        return Futures.transform(cameraXFuture, new ProviderFunction(0, contextProvider), CameraXExecutors.directExecutor());
    }
}
