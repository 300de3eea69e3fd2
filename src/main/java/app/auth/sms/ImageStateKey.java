package app.auth.sms;

import app.bridge.ImageState;

import kotlin.jvm.functions.Function1;

/**
 * The crossfade key of app.bridge.ImageWithPlaceholder's image states, kind 5 of the merged
 * app.auth.sms.StateTransformMapper alone: with value true every state has the same key
 * (Boolean.TRUE), with false each state is its own key.
 */
public final class ImageStateKey implements Function1 {
    public final boolean value;
    public final int classId;

    public ImageStateKey(boolean value, int classId) {
        this.value = value;
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageState update6 = (ImageState) obj;
        // When value is true the state is swapped for Boolean.TRUE; when false the state
        // comes back unchanged.
        return value ? Boolean.TRUE : update6;
    }
}
