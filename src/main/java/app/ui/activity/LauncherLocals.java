/*
 * Finds the LauncherHost for a composition in up to three stages: the localLauncher composition
 * local, then the current View and its ancestors via a view tag, then the Context wrapper chain.
 * Each stage runs only if the earlier ones found nothing, and the first host found is returned.
 * Null is returned only when all three stages fail. Every branch wraps itself in a replace group
 * with its own key, so the composer records which path was taken.
 */
package app.ui.activity;

import D0.ColorLocalKey;
import D0.Composer;
import D0.ComposerImpl;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import g.LauncherHost;

public abstract class LauncherLocals {
    public static final ColorLocalKey localLauncher = new ColorLocalKey(LocalDefaults.LAUNCHER_HOST);

    public static LauncherHost findLauncher(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LauncherHost launcherHost = (LauncherHost) composerImpl.consume(localLauncher);
        // Stays null unless the context search below finds a host, so a failed context search
        // returns null.
        Context hostContext = null;
        if (launcherHost == null) {
            composerImpl.startReplaceGroup(544166745);
            View view = (View) composerImpl.consume(AndroidCompositionLocals_androidKt.f);
            // climb the view hierarchy, following the tagged parent where a view is detached
            while (true) {
                if (view != null) {
                    // A view whose tag holds a LauncherHost ends the climb with that host. Any
                    // other tag value makes the walk move to the parent.
                    Object tag = view.getTag(2131362965);
                    launcherHost = tag instanceof LauncherHost ? (LauncherHost) tag : null;
                    if (launcherHost == null) {
                        ViewParent parent = view.getParent();
                        // If this tag holds something that is not a ViewParent, parent stays null
                        // and the next pass starts with a null view.
                        if (parent == null) {
                            Object parentTag = view.getTag(2131362963);
                            parent = parentTag instanceof ViewParent ? (ViewParent) parentTag : null;
                        }
                        // A parent that is a ViewParent but not a View also becomes null here. The
                        // next pass then sets launcherHost to null and leaves the loop.
                        view = parent instanceof View ? (View) parent : null;
                        continue;
                    }
                } else {
                    launcherHost = null;
                }
                // Reached both when a host is found and when the views run out. Either way it
                // closes the group opened above before the context stage is considered.
                composerImpl.endReplaceGroup(false);
                break;
            }
        } else {
            composerImpl.startReplaceGroup(544164296);
            composerImpl.endReplaceGroup(false);
        }
        if (launcherHost == null) {
            composerImpl.startReplaceGroup(544168748);
            // fall back to the context chain
            for (Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b); context instanceof ContextWrapper; context = ((ContextWrapper) context)
                    .getBaseContext()) {
                // Only wrapper contexts are checked, because the loop condition stops at the first
                // context that is not a wrapper. In that case hostContext stays null.
                if (context instanceof LauncherHost) {
                    hostContext = context;
                    break;
                }
            }
            LauncherHost found = (LauncherHost) hostContext;
            composerImpl.endReplaceGroup(false);
            return found;
        }
        composerImpl.startReplaceGroup(544164377);
        composerImpl.endReplaceGroup(false);
        return launcherHost;
    }
}
