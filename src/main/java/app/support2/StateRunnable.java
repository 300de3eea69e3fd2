/*
 * Runs one of two behaviours fixed by the constructor. Kind 0 applies a default data collection
 * setting to the owner's host and logs the result; kind 1 clears flag on the layout owner.
 */
package app.support2;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class StateRunnable implements Runnable {
    public final int kind;
    public boolean flag;
    public final Object owner;

    public StateRunnable(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.kind = 1;
        this.owner = aspectRatioFrameLayout;
    }

    public StateRunnable(O0_2 frontend, boolean enabled) {
        this.kind = 0;
        this.flag = enabled;
        this.owner = frontend;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                O0_2 frontend = (O0_2) this.owner;
                k0_2 host = (k0_2) frontend.b_4;
                boolean wasEnabled = host.a();
                Boolean bool = host.B;
                // A missing previous setting counts as false.
                boolean previous = bool != null && bool.booleanValue();
                boolean enabled = this.flag;
                host.B = Boolean.valueOf(enabled);
                // Applying the same value again only adds a log entry; B is already stored above.
                if (previous == enabled) {
                    T_2 logger = host.i;
                    k0_2.g(logger);
                    logger.o.b(Boolean.valueOf(enabled), "Default data collection state already set to");
                }
                // Logs when host.a() did not change or does not match the new B. Example: B absent
                // before, flag true and a() true both times: the first log is skipped because
                // false differs from true, but this one fires because a() is unchanged.
                if (host.a() == wasEnabled || host.a() != ((host.B == null || !host.B.booleanValue()) ? false : true)) {
                    T_2 logger = host.i;
                    k0_2.g(logger);
                    logger.l.c("Default data collection is different than actual status", Boolean.valueOf(enabled), Boolean.valueOf(wasEnabled));
                }
                frontend.o1();
                return;
            default:
                this.flag = false;
                int i = AspectRatioFrameLayout.d;
                ((AspectRatioFrameLayout) this.owner).getClass();
                return;
        }
    }
}
