/*
 * Runs one of two behaviours chosen by mode. Mode 0 stores timeoutMillis as the session timeout in
 * prefs.m and logs it. Any other mode resets analytics state across the timer, the preferences and
 * the service held by the owner's host, and stores timeoutMillis in prefs.h.
 */
package app.support2;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionResetTask implements Runnable {
    public final long timeoutMillis;
    public final int mode;
    public final O0_2 owner;

    public SessionResetTask(O0_2 owner, long timeoutMillis, int mode) {
        this.mode = mode;
        this.timeoutMillis = timeoutMillis;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    k0_2 host = (k0_2) this.owner.b_4;
                    b0_2 prefs = host.h;
                    k0_2.e(prefs);
                    long timeout = this.timeoutMillis;
                    prefs.m.h(timeout);
                    T_2 logger = host.i;
                    k0_2.g(logger);
                    Long boxed = timeout;
                    logger.n.b(boxed, "Session timeout duration set");
                    break;
                }
            default:
                {
                    O0_2 frontend = this.owner;
                    frontend.R0();
                    frontend.S0();
                    k0_2 host = (k0_2) frontend.b_4;
                    T_2 logger = host.i;
                    k0_2.g(logger);
                    logger.n.a("Resetting analytics data (FE)");
                    r1_2 tracker = host.k;
                    k0_2.f(tracker);
                    tracker.R0();
                    P3.d_2 timer = tracker.g;
                    ((q1) timer.c).a();
                    k0_2 timerHost = (k0_2) ((r1_2) timer.d).b_4;
                    // The timer is cleared first. Then both a and b are set to the current elapsed
                    // time when flag c1 is on, or both to 0 otherwise, since this local keeps its
                    // initial 0.
                    long elapsedRealtime = 0;
                    if (timerHost.g.e1(null, C_2.c1)) {
                        timerHost.n.getClass();
                        elapsedRealtime = SystemClock.elapsedRealtime();
                        timer.a = elapsedRealtime;
                    } else {
                        timer.a = 0;
                    }
                    timer.b = elapsedRealtime;
                    host.j().Z0();
                    // Computed before any preference is cleared, and used both for Z0 and for
                    // frontend.t.
                    boolean disabled = !host.a();
                    b0_2 prefs = host.h;
                    k0_2.e(prefs);
                    prefs.h.h(this.timeoutMillis);
                    k0_2 prefsHost = (k0_2) prefs.b_4;
                    b0_2 hostPrefs = prefsHost.h;
                    k0_2.e(hostPrefs);
                    // x is cleared only when it currently holds a non-empty value.
                    if (!TextUtils.isEmpty(hostPrefs.x.v())) {
                        prefs.x.w(null);
                    }
                    prefs.r.h(0L);
                    prefs.s.h(0L);
                    // Z0 receives the disabled state only when prefsHost.g.S0() is false.
                    if (!prefsHost.g.S0()) {
                        prefs.Z0(disabled);
                    }
                    prefs.y.w(null);
                    prefs.z.h(0L);
                    prefs.A.H(null);
                    // The service is checked and its info taken with f1(false). j1 and W0 run, and
                    // an e1_2 built from that info is passed to i1 before the tracker's f is
                    // reset.
                    i1_2 service = host.n();
                    service.R0();
                    service.S0();
                    O1_2 info = service.f1(false);
                    service.j1();
                    ((k0_2) service.b_4).k().W0();
                    service.i1(new e1_2(service, info, 0));
                    k0_2.f(tracker);
                    tracker.f.C();
                    frontend.t = disabled;
                    host.n().X0(new AtomicReference());
                    break;
                }
        }
    }
}
