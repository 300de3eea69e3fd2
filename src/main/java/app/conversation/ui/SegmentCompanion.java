package app.conversation.ui;

import kotlinx.serialization.KSerializer;

public final class SegmentCompanion {
    public final KSerializer serializer() {
        // Always returns the same shared serializer instance.
        return NavigationEvent.INSTANCE;
    }
}
