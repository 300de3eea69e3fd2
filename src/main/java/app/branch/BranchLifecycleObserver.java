/*
 * Starts a Branch SDK session for SecondActivity each time its lifecycle reaches onStart, passing
 * a listener and the link data from the activity's current intent. It keeps the owner's lifecycle
 * coroutine scope from onCreate, and resume, pause, stop and destroy do nothing.
 */
package app.branch;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import listeners.BranchInitListener;

import app.preferences.AppPreferencesRepository;

import tormevan.app.features.SecondActivity;

public final class BranchLifecycleObserver implements DefaultLifecycleObserver {
    public final SecondActivity activity;
    public final AppPreferencesRepository provider;
    /**
     * Built once in the constructor, so every session this observer starts reports to the same
     * listener, which holds a reference back to this observer.
     */
    public final BranchInitListener callback;
    /**
     * Stays null until onCreate runs for the observed owner.
     */
    public LifecycleCoroutineScope lifecycleScope;

    public BranchLifecycleObserver(SecondActivity activity, AppPreferencesRepository provider) {
        this.activity = activity;
        this.provider = provider;
        this.callback = new BranchInitListener(3, this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        SecondActivity activity = this.activity;
        // The callback and data must be set on the builder before init() runs, or the session starts
        // without them.
        Branch.InitSessionBuilder builder = Branch.sessionBuilder(activity);
        BranchInitListener callback = this.callback;
        PrefHelper.Debug("InitSessionBuilder setting BranchReferralInitListener withCallback with " + callback);
        builder.withCallback(callback);
        Intent intent = activity.getIntent();
        // A null intent leaves data null, and the session then starts without link data instead of
        // failing.
        Uri data = null;
        if (intent != null) {
            data = intent.getData();
        } else {
            data = null;
        }
        PrefHelper.Debug("InitSessionBuilder setting withData with " + data);
        builder.withData(data);
        // Runs on every onStart, so each return to the foreground starts a session again with the
        // intent current at that time.
        builder.init();
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
