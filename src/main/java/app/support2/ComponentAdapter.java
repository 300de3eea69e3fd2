/*
 * Holds two untyped slots, primary and secondary, set by whichever constructor is used. Each
 * instance method casts them to its own types, so an instance only suits the methods that match
 * how it was built. The method groups are independent: media event forwarding through
 * resolveMediaPeriodId, action-mode callbacks around a delegate, span collection, codec adapter
 * creation, caption track setup, app version and device id lookup with the "bnc_no_value"
 * placeholder, trigger registration retries, and usage reporting limited to once per 30 minutes.
 * The static methods use no slot.
 */
package app.support2;

import P7.F3_2;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.ViewGroup;

import j$.util.DesugarCollections;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import tormevan.app.ui.screens.reservationcancel.CancelReservationArgs;

public class ComponentAdapter implements L2.m_2, g3.g_2, p3.B_2, l3.e_2, q.a_2, n3.j_2 {
    public Object primary;
    public Object secondary;

    /**
     * Walks the whole subtree. For a qualifying node it searches the modifier chain from w.f for
     * nodes with the 256 bit and calls t on each o1.p_2 found. It then clears F and visits every
     * child from w().
     */
    public static void propagateDrawState(ui.layout.D_2 node) {
        ui.layout.K_2 delegate = node.x;
        // A node qualifies only when x.c is 5, x.e, x.d and G are false, and F() is true; F is
        // cleared either way.
        if (delegate.c == 5 && !delegate.e && !delegate.d && !node.G && node.F()) {
            P0.p_2 invalidatedFor = ((P0.p_2) node.w.f);
            // d works as a mask over the rest of the chain: the walk starts only if the head's d
            // has the 256 bit, and it stops at the first entry whose d lacks it.
            if ((invalidatedFor.d & 256) != 0) {
                while (invalidatedFor != null) {
                    if ((invalidatedFor.c & 256) != 0) {
                        P0.p_2 current = invalidatedFor;
                        // Allocated only when a delegating node has two or more matching children.
                        F0.d_2 stack = null;
                        while (current != null) {
                            if (current instanceof o1.p_2) {
                                o1.p_2 invalidateLayer = (o1.p_2) current;
                                invalidateLayer.t(o1.f_2.s(invalidateLayer, 256));
                            } else if ((current.c & 256) != 0 && (current instanceof o1.n)) {
                                P0.p_2 child = ((o1.n) current).o;
                                int i = 0;
                                while (child != null) {
                                    if ((child.c & 256) != 0) {
                                        i++;
                                        // Example with three matching children: the first becomes
                                        // current; the second pushes current and itself and clears
                                        // current; the third is pushed, so all three wait and the
                                        // next node comes from e(stack). A single match is visited
                                        // directly.
                                        if (i == 1) {
                                            current = child;
                                        } else {
                                            if (stack == null) {
                                                stack = new F0.d_2(new P0.p_2[16]);
                                            }
                                            if (current != null) {
                                                stack.b(current);
                                                current = null;
                                            }
                                            stack.b(child);
                                        }
                                    }
                                    child = child.f;
                                }
                                // A single matching child is visited next without touching the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Every other case takes its next node from the pending stack through
                            // e.
                            current = o1.f_2.e(stack);
                        }
                    }
                    if ((invalidatedFor.d & 256) == 0) {
                        break;
                    } else {
                        invalidatedFor = invalidatedFor.f;
                    }
                }
            }
        }
        node.F = false;
        F0.d_2 children = node.w();
        int count = children.c;
        if (count > 0) {
            Object[] items = children.a;
            int index = 0;
            do {
                propagateDrawState((ui.layout.D_2) items[index]);
                index++;
            } while (index < count);
        }
    }

    /**
     * Returns c of the instance from ng.c_2.g(), or null when there is none; getDeviceId reads its
     * secondary as an Ig.b.
     */
    public static ComponentAdapter currentInstance() {
        ng.c_2 instance = ng.c_2.g();
        if (instance == null) {
            return null;
        }
        return instance.c;
    }

    /**
     * isEmpty also covers null. The placeholder is what getAppVersion returns without a version
     * name, and what getDeviceId treats as no stored id.
     */
    public static boolean isNoValue(String value) {
        return TextUtils.isEmpty(value) || value.equals("bnc_no_value");
    }

    // The kind selects which pair of collaborators this instance holds.
    public ComponentAdapter(Context context, int kind) {
        switch (kind) {
            case 18:
                {
                    La.b store = new La.b();
                    // Kind 18 keeps the application context, not the given one, in secondary.
                    this.secondary = context.getApplicationContext();
                    this.primary = store;
                    return;
                }
            case 21:
                this.secondary = context;
                return;
            // Kind 24 gives primary the context read by getAppVersion and getDeviceId, and gives
            // secondary an Ig.b with b null and c 0.
            case 24:
                {
                    this.primary = context;
                    Ig.b state = new Ig.b(1);
                    state.b = null;
                    state.c = 0;
                    this.secondary = state;
                    return;
                }
            // Other kinds suit reportUsage: primary is an AtomicLong at -1, meaning nothing
            // reported yet, and secondary is the object from m7.F_2.n that reportUsage casts to
            // o7.b.
            default:
                this.primary = new AtomicLong(-1L);
                this.secondary = m7.F_2.n(context, new m7.r_2("mlkit:vision"));
                return;
        }
    }

    public ComponentAdapter(Object primary, Object secondary) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public ComponentAdapter() {
    }

    // Takes its arguments in the opposite order to the two-argument constructor.
    public ComponentAdapter(Object secondary, Object primary, boolean swapped) {
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Secondary keeps the caption formats, and primary gets an unfilled array of the same length
     * that initCaptionTracks fills by index.
     */
    public ComponentAdapter(List list) {
        this.secondary = list;
        this.primary = new v3.E_2[list.size()];
    }

    /**
     * Posts the event with resolved ids to primary's handler i as O_2 variant 0. b, t, i and r do
     * the same with their own event objects, and all of them drop the event when
     * resolveMediaPeriodId returns null.
     */
    @Override
    public void C(int i, p3.x_2 periodId, p3.p_2 eventInfo, b0.H0_2 eventData) {
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            i3.T_2 sourceList = (i3.T_2) this.primary;
            sourceList.i.c(new i3.O_2(this, pair, eventInfo, eventData, 0));
        }
    }

    /**
     * The wrapped callback is told first. Then, on the delegate: x is removed from the decor view
     * when w is set; when v exists, any y animation is stopped and a new fade of v to alpha 0 is
     * stored in y. Finally u is reported finished and cleared, and H_2.c runs on A before M().
     */
    @Override
    public void a(q.b mode) {
        ((q.a_2) this.secondary).a(mode);
        m.F_2 delegate = (m.F_2) this.primary;
        if (delegate.w != null) {
            delegate.l_3.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v != null) {
            n2.Y_2 animator = delegate.y;
            if (animator != null) {
                animator.b();
            }
            n2.Y_2 fadeOut = n2.S_2.a(delegate.v);
            fadeOut.a(0.0f);
            delegate.y = fadeOut;
            fadeOut.d(new m.x_2(2, this));
        }
        ((m.q_2) delegate.n).onSupportActionModeFinished(delegate.u);
        delegate.u = null;
        ViewGroup viewGroup = delegate.A;
        WeakHashMap views = n2.S_2.a;
        n2.H_2.c(viewGroup);
        delegate.M();
    }

    @Override
    public void b(int i, p3.x_2 periodId, p3.p_2 eventInfo, b0.H0_2 eventData) {
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            i3.T_2 sourceList = (i3.T_2) this.primary;
            sourceList.i.c(new i3.O_2(this, pair, eventInfo, eventData, 2));
        }
    }

    /**
     * H_2.c runs on the delegate's A before the menu is prepared; d and f skip that step.
     */
    @Override
    public boolean c(q.b mode, r.k_2 menu) {
        m.F_2 delegate = (m.F_2) this.primary;
        ViewGroup viewGroup = delegate.A;
        WeakHashMap views = n2.S_2.a;
        n2.H_2.c(viewGroup);
        return ((q.a_2) this.secondary).c(mode, menu);
    }

    @Override
    public boolean d(q.b mode, MenuItem menuItem) {
        return ((q.a_2) this.secondary).d(mode, menuItem);
    }

    /**
     * Adds one span per call unless metadata c has the 4 bit, and returns true in both cases. The
     * container is made on first use, reusing the text when it is already Spannable and copying it
     * otherwise; 33 is SPAN_EXCLUSIVE_EXCLUSIVE, and getResult returns this container.
     */
    @Override
    public boolean e(CharSequence charSequence, int start, int end, L2.u_2 metadata) {
        if ((metadata.c & 4) > 0) {
            return true;
        }
        if (((L2.z_2) this.secondary) == null) {
            this.secondary = new L2.z_2(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        ((J8.e_2) this.primary).getClass();
        L2.v_2 span = new L2.v_2(metadata);
        ((L2.z_2) this.secondary).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public boolean f(q.b mode, r.k_2 menu) {
        return ((q.a_2) this.secondary).f(mode, menu);
    }

    /**
     * Depth-first walk. Nodes with m() false are skipped along with their children. A node whose
     * key c has a handler in primary's registry goes to that handler with secondary, and its
     * children are not walked here. Other nodes recurse into their children, with a null child
     * list counting as empty.
     */
    public void walkFragmentTree(List list) {
        for (Fg.f_2 node : (List<Fg.f_2>) list) {
            if (!node.m()) {
                continue;
            }
            String key = (String) node.c;
            Fg.k_2 registry = (Fg.k_2) this.primary;
            Fg.m_2 handler = registry.d(key);
            if (handler != null) {
                handler.a((Bg.l_2) this.secondary, registry, node);
                continue;
            }
            ArrayList children = node.f;
            walkFragmentTree(children == null ? Collections.EMPTY_LIST : DesugarCollections.unmodifiableList(children));
        }
    }

    @Override
    public Object getResult() {
        return (L2.z_2) this.secondary;
    }

    @Override
    public void i(int i, p3.x_2 periodId, b0.H0_2 eventData) {
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            i3.T_2 sourceList = (i3.T_2) this.primary;
            sourceList.i.c(new A6.a_2(this, pair, eventData, 27));
        }
    }

    /**
     * Creates the codec by name inside a trace section and picks an enqueuer. It then builds the
     * adapter with secondary's thread and configures it through c_2.a with the chosen flags.
     */
    @Override
    public n3.c_2 h(n3.i_2 config) throws IOException {
        String codecName = config.a.a;
        n3.c_2 adapter = null;
        MediaCodec codec = null;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            b3.q_2 format = config.c;
            int sdkInt = e3.w_2.a;
            n3.l_2 bufferEnqueuer;
            int flags;
            // Example: SDK 33 always takes this branch, using primary's thread and flags 0; SDK 34
            // takes it only when H_2.j(format.m) is false; SDK 35 and later always take the flags
            // 4 branch.
            if (sdkInt < 34 || sdkInt < 35 && !b3.H_2.j(format.m)) {
                bufferEnqueuer = new n3.e_2(codec, (HandlerThread) ((n3.b) this.primary).get());
                flags = 0;
            } else {
                bufferEnqueuer = new m.N_2(4, codec);
                flags = 4;
            }
            adapter = new n3.c_2(codec, (HandlerThread) ((n3.b) this.secondary).get(), bufferEnqueuer);
            Trace.endSection();
            n3.c_2.a(adapter, config.b, config.d, config.e, flags);
            return adapter;
        } catch (Exception e) {
            // Releases the adapter if it was built, otherwise the bare codec if it was created,
            // then rethrows the original exception.
            if (adapter == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                adapter.release();
            }
            throw e;
        }
    }

    /**
     * Creates one caption track per format in secondary and stores each output at the same index
     * of primary; the list constructor makes the two lengths match.
     */
    public void initCaptionTracks(v3.o_2 extractorOutput, Ll.M_2 idGenerator) {
        for (int i = 0; i < ((v3.E_2[]) this.primary).length; i++) {
            idGenerator.a();
            idGenerator.c();
            v3.E_2 trackOutput = extractorOutput.q(idGenerator.c, 3);
            b3.q_2 format = (b3.q_2) ((List) this.secondary).get(i);
            String mimeType = format.m;
            boolean isCea608 = "application/cea-608".equals(mimeType);
            // The check receives whether the type is CEA-608 or CEA-708, with a message naming the
            // type.
            e3.a_2.c("Invalid closed caption MIME type provided: " + mimeType, isCea608 || "application/cea-708".equals(mimeType));
            String id = format.a;
            if (id == null) {
                idGenerator.c();
                id = (String) idGenerator.e;
            }
            // Only id, l derived from the MIME type, e, d, F and p are carried into the new
            // format.
            b3.p_2 builder = new b3.p_2();
            builder.a = id;
            builder.l = b3.H_2.k(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.E = format.F;
            builder.o = format.p;
            trackOutput.c(new b3.q_2(builder));
            ((v3.E_2[]) this.primary)[i] = trackOutput;
        }
    }

    /**
     * Uses primary as the Context; a null context, a failed lookup or an empty name all give
     * "bnc_no_value".
     */
    public String getAppVersion() {
        String versionName;
        Context context = (Context) this.primary;
        if (context != null) {
            try {
                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                ng.a_2.c("Caught Exception, error obtaining AppVersion " + e.getMessage());
                versionName = "";
            }
            return TextUtils.isEmpty(versionName) ? "bnc_no_value" : versionName;
        }
        versionName = "";
        return TextUtils.isEmpty(versionName) ? "bnc_no_value" : versionName;
    }

    /**
     * Translates a child index and period id. The index is offset by holder.d. A non-null id is
     * kept only if an entry in holder.c has the same d, and its a is then replaced by a pair of
     * holder.b and the old a. Example: i 2, d 5 and a match give (7, new id); no match gives null,
     * so callers drop the event; a null id passes through.
     */
    public Pair resolveMediaPeriodId(int i, p3.x_2 periodId) {
        p3.x_2 childId;
        i3.S_2 holder = (i3.S_2) this.secondary;
        if (periodId != null) {
            int index = 0;
            while (true) {
                if (index >= holder.c.size()) {
                    childId = null;
                    break;
                } else if (((p3.x_2) holder.c.get(index)).d == periodId.d) {
                    Object uid = holder.b;
                    int k = i3.Z_2.k;
                    childId = periodId.a(Pair.create(uid, periodId.a));
                    break;
                } else {
                    index++;
                }
            }
            if (childId == null) {
                return null;
            }
            periodId = childId;
        }
        return Pair.create(Integer.valueOf(i + holder.d), periodId);
    }

    /**
     * Reads ANDROID_ID only when primary has a context and the shared Ig.b has an empty b.
     * Otherwise, or if that read returns null, it uses the stored random UUID, creating and saving
     * one when it is missing or the placeholder, and sets b false; so b is true only for a real
     * ANDROID_ID.
     */
    public ng.s_2 getDeviceId() {
        String deviceId;
        ng.s_2 result = new ng.s_2();
        result.b = true;
        result.a = "bnc_no_value";
        boolean noOverride = TextUtils.isEmpty(((Ig.b) currentInstance().secondary).b);
        Context context = (Context) this.primary;
        if (context != null && noOverride) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } else {
            deviceId = null;
        }
        if (deviceId == null) {
            deviceId = J.a_2.G(context).O("bnc_randomly_generated_uuid");
            if (TextUtils.isEmpty(deviceId) || deviceId.equals("bnc_no_value")) {
                deviceId = UUID.randomUUID().toString();
                J.a_2.G(context).b0("bnc_randomly_generated_uuid", deviceId);
            }
            result.b = false;
        }
        result.a = deviceId;
        return result;
    }

    /**
     * An a0_2 outcome navigates and a b0_2 outcome hands its a to A6.j_2.J. A Z_2 navigates only
     * if time remains, and any other outcome is ignored.
     */
    public void handleCancelResult(ej.c0_2 outcome, kotlinx.coroutines.CoroutineScope host, Activity activity) {
        Tk.o_2 navigator = (Tk.o_2) this.secondary;
        if (outcome instanceof ej.a0_2) {
            navigator.c(N7.o0_2.b());
        } else if (outcome instanceof ej.b0_2) {
            A6.j_2.J((A6.j_2) this.primary, host, activity, ((ej.b0_2) outcome).a);
        } else if (outcome instanceof app.map.Z_2) {
            app.map.Z_2 pending = (app.map.Z_2) outcome;
            int seconds = pending.a;
            long remaining = 0;
            if (seconds != 0) {
                // Remaining ms are a seconds minus the time since b, floored at 0, and a 0 means
                // none. Example: a 60 with 20,000 ms elapsed leaves 40,000, which is over 300, so
                // the deadline is now plus 40,000.
                long left = (seconds * 1000) - (SystemClock.elapsedRealtime() - pending.b);
                if (left >= 0) {
                    remaining = left;
                }
            }
            if (remaining > 300) {
                navigator.c(F3_2.b(new CancelReservationArgs(SystemClock.elapsedRealtime() + remaining), new f4.J_2(true, false, -1, false, false, -1, -1, -1, -1)));
            }
        }
    }

    @Override
    public void r(int i, p3.x_2 periodId, p3.p_2 eventInfo, b0.H0_2 eventData, IOException error, boolean wasCanceled) {
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            i3.T_2 sourceList = (i3.T_2) this.primary;
            sourceList.i.c(new i3.P_2(this, pair, eventInfo, eventData, error, wasCanceled, 0));
        }
    }

    @Override
    public void t(int i, p3.x_2 periodId, p3.p_2 eventInfo, b0.H0_2 eventData) {
        Pair pair = resolveMediaPeriodId(i, periodId);
        if (pair != null) {
            i3.T_2 sourceList = (i3.T_2) this.primary;
            sourceList.i.c(new i3.O_2(this, pair, eventInfo, eventData, 1));
        }
    }

    /**
     * action is outcome minus one. Outcome 2, the default when the a1 flag is off or the message
     * is null, retries after k seconds and doubles k. Outcome 1 queues the trigger with k reset to
     * 1. Outcome 3 records the URI source, drops the trigger and resets k.
     */
    public void onRegistrationFailed(Throwable error) {
        int outcome = 2;
        O0_2 frontend = (O0_2) this.primary;
        frontend.R0();
        frontend.j = false;
        k0_2 host = (k0_2) frontend.b_4;
        if (host.g.e1(null, C_2.a1)) {
            String message = error.getMessage();
            frontend.o = false;
            if (message != null) {
                // An IllegalStateException, a message containing "garbage collected" or a
                // ServiceUnavailableException gives outcome 1; a SecurityException whose message
                // does not end in READ_DEVICE_CONFIG gives 3.
                if (!(error instanceof IllegalStateException) && !message.contains("garbage collected") && !error.getClass().getSimpleName().equals("ServiceUnavailableException")) {
                    if ((error instanceof SecurityException) && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3;
                    }
                } else {
                    if (message.contains("Background")) {
                        frontend.o = true;
                    }
                    outcome = 1;
                }
            }
        }
        int action = outcome - 1;
        v1_2 trigger = (v1_2) this.secondary;
        T_2 logger = host.i;
        if (action != 0) {
            if (action != 1) {
                k0_2.g(logger);
                S_2 appId = T_2.Z0(host.j().X0());
                logger.g.c("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, error);
                saveUriSources();
                frontend.k = 1;
                frontend.f1();
            } else {
                frontend.p1().add(trigger);
                // Past the w0 limit, k resets to 1 and no retry is scheduled; the queued trigger
                // waits.
                if (frontend.k > ((Integer) C_2.w0.a(null)).intValue()) {
                    frontend.k = 1;
                    k0_2.g(logger);
                    S_2 appId = T_2.Z0(host.j().X0());
                    S_2 cause = T_2.Z0(error.toString());
                    logger.j.c("registerTriggerAsync failed. May try later. App ID, throwable", appId, cause);
                    return;
                }
                k0_2.g(logger);
                S_2 appId = T_2.Z0(host.j().X0());
                S_2 delay = T_2.Z0(String.valueOf(frontend.k));
                S_2 cause = T_2.Z0(error.toString());
                logger.j.d("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, delay, cause);
                // Example: k 1 waits 1,000 ms and sets k to 2, then waits 2,000 ms and sets k to
                // 4, until the limit check stops it.
                int delaySeconds = frontend.k;
                if (frontend.l == null) {
                    frontend.l = new G0_2(frontend, host, 1);
                }
                frontend.l.c(delaySeconds * 1000L);
                int current = frontend.k;
                frontend.k = current + current;
            }
        } else {
            k0_2.g(logger);
            S_2 appId = T_2.Z0(host.j().X0());
            S_2 cause = T_2.Z0(error.toString());
            logger.j.c("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, cause);
            frontend.k = 1;
            frontend.p1().add(trigger);
        }
    }

    /**
     * Hands primary's T4.b a runnable built from secondary's I4.f_2 and the token; scheduleRetry
     * does the same with false and a reason.
     */
    public void scheduleTask(I4.l_2 token, A6.j_2 runtimeExtras) {
        ((T4.b) ((T4.a_2) this.primary)).a(new K4.e_2((I4.f_2) this.secondary, token, runtimeExtras, 3));
    }

    public void scheduleRetry(I4.l_2 token, int reason) {
        ((T4.b) ((T4.a_2) this.primary)).a(new R4.n((I4.f_2) this.secondary, token, false, reason));
    }

    /**
     * Stores this trigger's c with value b in the saved sparse array, replacing any entry with the
     * same key. It then writes all entries back as index-aligned arrays under uriSources and
     * uriTimestamps.
     */
    public void saveUriSources() {
        k0_2 host = (k0_2) ((O0_2) this.primary).b_4;
        k0_2.e(host.h);
        SparseArray sources = host.h.X0();
        v1_2 trigger = (v1_2) this.secondary;
        sources.put(trigger.c, trigger.b);
        k0_2.e(host.h);
        b0_2 prefs = host.h;
        int[] keys = new int[sources.size()];
        long[] timestamps = new long[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            keys[i] = sources.keyAt(i);
            timestamps[i] = ((Long) sources.valueAt(i)).longValue();
        }
        Bundle bundle = new Bundle();
        bundle.putIntArray("uriSources", keys);
        bundle.putLongArray("uriTimestamps", timestamps);
        prefs.p.H(bundle);
    }

    /**
     * Passes one m7.n record to secondary's d only when primary is -1 or more than 30 minutes old;
     * this method does not update primary. Example: stored 1,000,000 ms and now 2,700,000 gives
     * 1,700,000, which is not over 1,800,000, so nothing is sent.
     */
    public synchronized void reportUsage(int status, long startMillis, long endMillis) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        AtomicLong lastReport = (AtomicLong) this.primary;
        if (lastReport.get() == -1 || elapsedRealtime - lastReport.get() > TimeUnit.MINUTES.toMillis(30L)) {
            ((o7.b) this.secondary).d(new m7.q_2(0, Arrays.asList(new m7.n[]{new m7.n(25503, status, 0, startMillis, endMillis, null, null, 0, -1)}))).k(new D3.c_2(this, elapsedRealtime, 8));
        }
    }
}
