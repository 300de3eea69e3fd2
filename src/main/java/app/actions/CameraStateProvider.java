/*
 * Zero-argument callback returning CameraStateFactory.create(); reading
 * CameraHolder.compositionSetup first makes the JVM initialize CameraHolder before the factory
 * runs.
 */
package app.actions;

import app.core2.CompositionSetup;

import app.maps.state.CameraHolder;
import app.maps.state.CameraStateFactory;

public final class CameraStateProvider implements kotlin.jvm.functions.Function0 {

    @Override
    public final Object invoke() {
        CompositionSetup setup;
        setup = CameraHolder.compositionSetup;
        return CameraStateFactory.create();
    }
}
