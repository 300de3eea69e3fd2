package app.ui.activity;

import j.LaunchHandle;

/**
 * Slot filled after construction. ActivityLauncher throws until launcher is set.
 */
public final class LauncherHolder {
    public LaunchHandle launcher;
}
