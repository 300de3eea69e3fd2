/*
 * A launcher that forwards each launch to whatever ActivityResultLauncher the shared
 * LauncherHolder holds at that moment. The real launcher can therefore be set or replaced later
 * without replacing this object. Launching while the holder is empty throws IllegalStateException,
 * and unregister always throws.
 */
package app.ui.activity;

import androidx.core.app.ActivityOptionsCompat;
import androidx.activity.result.ActivityResultLauncher;

public final class ActivityLauncher extends ActivityResultLauncher {
    public final LauncherHolder holder;

    public ActivityLauncher(LauncherHolder launcherHolder) {
        this.holder = launcherHolder;
    }

    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        ActivityResultLauncher handle = this.holder.launcher;
        if (handle != null) {
            handle.launch(input, options);
        } else {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}
