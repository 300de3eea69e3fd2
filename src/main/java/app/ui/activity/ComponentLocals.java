/*
 * Looks up the ComponentHost for a composition. It first reads the localComponentHost composition
 * local, and only if that is null does it walk the Android Context's wrapper chain. Each path
 * opens and closes its own replace group with a distinct key. The result is null when neither
 * source yields a host.
 */
package app.ui.activity;

import D0.ColorLocalKey;
import D0.Composer;
import D0.ComposerImpl;
import android.content.Context;
import android.content.ContextWrapper;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import j.ComponentHost;

public abstract class ComponentLocals {
    public static final ColorLocalKey localComponentHost = new ColorLocalKey(LocalDefaults.COMPONENT_HOST);

    public static ComponentHost findComponentHost(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ComponentHost componentHost = (ComponentHost) composerImpl.consume(localComponentHost);
        if (componentHost == null) {
            composerImpl.startReplaceGroup(1006590171);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // unwrap the context chain until a ComponentHost is found
            while (true) {
                // The wrapper test comes before the host test, so only a context that is a
                // ContextWrapper can be returned. The first context that is not a wrapper ends the
                // search with null.
                if (!(context instanceof ContextWrapper)) {
                    context = null;
                    break;
                }
                if (context instanceof ComponentHost) {
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            ComponentHost found = (ComponentHost) context;
            composerImpl.endReplaceGroup(false);
            return found;
        }
        // The group is opened and closed empty so that this path is still recorded under its own
        // key.
        composerImpl.startReplaceGroup(1006589303);
        composerImpl.endReplaceGroup(false);
        return componentHost;
    }
}
