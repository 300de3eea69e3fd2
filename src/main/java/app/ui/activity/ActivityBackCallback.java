/*
 * A back callback that keeps at most one C1_2 handle at a time. Each handle is built from the
 * scope, onBack and this callback. enableBack replaces any current handle. startBack offers each
 * BackEvent to the handle's ChannelBuffer. handleOnBackPressed and cancelBack both clear active.
 * The scope and onBack fields are read whenever a handle is built, so they need to be set before
 * enableBack or a press.
 */
package app.ui.activity;

import app.core.threading.RentNavigator;
import com.google.android.gms.internal.measurement.C1_2;
import Dh.ChannelBuffer;
import g.BackEvent;
import g.OnBackCallback;
import ph.Function2;

public final class ActivityBackCallback extends OnBackCallback {
    public RentNavigator scope;
    public C1_2 handle;
    public Function2 onBack;
    public boolean active;

    public ActivityBackCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        C1_2 current = this.handle;
        // A current handle whose c is false has k called on it and is dropped. The press then
        // builds a fresh handle with false, whereas enableBack builds one with true.
        if (current != null && !current.c) {
            current.k();
            this.handle = null;
        }
        if (this.handle == null) {
            // Built here only when no handle remains. For example, this happens on a press with no
            // prior enableBack, or when the check above has dropped the old handle.
            this.handle = new C1_2(this.scope, false, this.onBack, this);
        }
        C1_2 created = this.handle;
        // null is offered here, whereas startBack offers real BackEvents to the same buffer.
        if (created != null) {
            ((ChannelBuffer) created.b).offer(null);
        }
        C1_2 latest = this.handle;
        if (latest != null) {
            latest.c = false;
        }
        // Both ending paths clear active, so only a later enableBack sets it to true again.
        this.active = false;
    }

    @Override
    public final void startBack(BackEvent backEvent) {
        C1_2 current = this.handle;
        if (current != null) {
            ((ChannelBuffer) current.b).offerEvent(backEvent);
        }
    }

    @Override
    public final void cancelBack() {
        C1_2 current = this.handle;
        if (current != null) {
            current.k();
        }
        C1_2 latest = this.handle;
        if (latest != null) {
            latest.c = false;
        }
        this.active = false;
    }

    @Override
    public final void enableBack() {
        C1_2 current = this.handle;
        if (current != null) {
            current.k();
        }
        // enabled comes from the base class. When it is false, k is still called on the old
        // handle, but no new handle is built.
        if (this.enabled) {
            this.handle = new C1_2(this.scope, true, this.onBack, this);
        }
        this.active = true;
    }
}
