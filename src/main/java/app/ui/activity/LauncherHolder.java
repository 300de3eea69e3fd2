/*
 * A mutable box whose launcher is read by ActivityLauncher on every launch. It stays null until
 * something assigns it.
 */
package app.ui.activity;

import androidx.activity.result.ActivityResultLauncher;

public final class LauncherHolder {
    public ActivityResultLauncher launcher;
}
