/*
 * Calls O7.T2_2.a once for each back-stack entry of the given h4.n that passes a lifecycle check
 * against STARTED. ItemsList reads the entry collection and a set from dialogNavigator.b(). It
 * caches a filtered N0.s_2 list and gives it, with the full collection, to ObserveItems, which
 * attaches an EntryLambda to every entry's lifecycle. A second cached list, created once, is
 * shared by each entry's SaveCardCostSheetLambda content and by the h4.k_2 object handed to
 * D0.d_2.i with the set.
 */
package app.ui.payment;

import app.render.ContentLambda;
import app.render.EntryLambda;
import app.render.ListLambda;
import app.render.NavigatorLambda0;
import app.ui.sheet.SaveCardCostSheetLambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public abstract class ItemListContent {
    public static final int DEFAULT_FLAGS = 0;

    public static final void ItemsList(h4.n dialogNavigator, D0.m_2 composer, int i) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(294589392);
        // The navigator's slot gets 4 when f(dialogNavigator) returns true and 2 otherwise, ORed
        // over the caller's i. With i = 0, dirty ends up as 4 or 2.
        int dirty = i | (composerImpl.f(dialogNavigator) ? 4 : 2);
        // The body is skipped, and P() called instead, only when the low two bits are exactly 2
        // and C() returns true. A dirty of 4 always runs it.
        if ((dirty & 3) != 2 || !composerImpl.C()) {
            M0.g_2 stateHolder = O7.x_2.d(composerImpl);
            Eh.D0_2 backStack = dialogNavigator.b().e;
            D0.c1_2 backStackState = D0.d_2.z(backStack, composerImpl, 0);
            Collection collection = (Collection) backStackState.getValue();
            boolean inInspectionMode = (Boolean) composerImpl.k(p1.s0_2.a);
            boolean collectionChanged = composerImpl.f(collection);
            Object remembered = composerImpl.L();
            D0.V_2 empty = D0.l_2.a;
            // The filter runs only when f(collection) reports a change or L() returns the D0.l_2.a
            // marker, meaning nothing is cached. Otherwise the earlier list is reused unchanged.
            if (collectionChanged || remembered == empty) {
                N0.s_2 visibleEntries = new N0.s_2();
                remembered = visibleEntries;
                Iterable iterable = (Iterable) collection;
                ArrayList arrayList = new ArrayList<>();
                for (Object element : iterable) {
                    f4.n entry = (f4.n) element;
                    // When the p1.s0_2.a flag is true, entries that fail the STARTED check are
                    // kept anyway.
                    if (inInspectionMode || entry.h.d.a(androidx.lifecycle.w_2.STARTED)) {
                        arrayList.add(element);
                    }
                }
                visibleEntries.addAll(arrayList);
                composerImpl.f0(remembered);
            }
            N0.s_2 snapshotList = (N0.s_2) remembered;
            // ObserveItems receives the full current collection, not the filtered list, so entries
            // left out above still get an EntryLambda on their lifecycle.
            ObserveItems(snapshotList, (Collection) backStackState.getValue(), composerImpl, 0);
            D0.e0_2 transitionState = D0.d_2.z(dialogNavigator.b().f, composerImpl, 0);
            Object remembered2 = composerImpl.L();
            // This list is made on the first call only and never rebuilt, so one instance is
            // shared by every entry's content and by the h4.k_2 object.
            if (remembered2 == empty) {
                remembered2 = new N0.s_2();
                composerImpl.f0(remembered2);
            }
            N0.s_2 snapshotList2 = (N0.s_2) remembered2;
            // V here and p(false) after the loop bracket the per-entry calls.
            composerImpl.V(1361037007);
            ListIterator iterator = snapshotList.listIterator();
            while (true) {
                N0.w_2 snapshotIterator = (N0.w_2) iterator;
                if (!snapshotIterator.hasNext()) {
                    break;
                }
                f4.n navBackStackEntry = (f4.n) snapshotIterator.next();
                h4.m_2 dialogDestination = (h4.m_2) navBackStackEntry.b;
                // (dirty & 14) == 4 holds when the navigator's slot was set to 4. Either that or
                // h(navBackStackEntry) causes a new onDismiss to be built for this entry.
                boolean entryChanged = (dirty & 14) == 4 | composerImpl.h(navBackStackEntry);
                Object remembered3 = composerImpl.L();
                if (entryChanged || remembered3 == empty) {
                    remembered3 = new NavigatorLambda0(17, dialogNavigator, navBackStackEntry);
                    composerImpl.f0(remembered3);
                }
                ph.a_2 onDismiss = (ph.a_2) remembered3;
                L0.b content = L0.c_2.d(1129586364, composerImpl, new SaveCardCostSheetLambda(navBackStackEntry, dialogNavigator, stateHolder, snapshotList2, dialogDestination));
                O7.T2_2.a(onDismiss, dialogDestination.l, content, composerImpl, 384, 0);
            }
            composerImpl.p(false);
            Set set = (Set) transitionState.getValue();
            boolean stateChanged = composerImpl.f(transitionState) | ((dirty & 14) == 4);
            Object remembered4 = composerImpl.L();
            if (stateChanged || remembered4 == empty) {
                remembered4 = new h4.k_2(transitionState, dialogNavigator, snapshotList2, null);
                composerImpl.f0(remembered4);
            }
            D0.d_2.i(set, snapshotList2, (ph.d_2) remembered4, composerImpl);
        } else {
            composerImpl.P();
        }
        D0.w0 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            // Only when t() returns an object does its d field get a ListLambda carrying the raw i
            // and the navigator.
            recomposeScope.d = new ListLambda(i, 15, dialogNavigator);
        }
    }

    public static final void ObserveItems(N0.s_2 snapshotList, Collection collection, D0.m_2 composer, int i) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(1537894851);
        // snapshotList fills the 4/2 slot and collection the 32/16 slot. The body is skipped only
        // when dirty & 19 equals 18 (both checks false, bit 0 clear) and C() is true. For example,
        // a true h(collection) sets 32 and the body runs.
        int dirty = (composerImpl.h(snapshotList) ? 4 : 2) | i | (composerImpl.h(collection) ? 32 : 16);
        if ((dirty & 19) == 18 && composerImpl.C()) {
            composerImpl.P();
        } else {
            boolean inInspectionMode = (Boolean) composerImpl.k(p1.s0_2.a);
            for (f4.n navBackStackEntry : (Collection<f4.n>) collection) {
                androidx.lifecycle.K_2 lifecycle = navBackStackEntry.h;
                // A fresh EntryLambda is built for an entry when the flag, the list or that entry
                // is reported changed, or when nothing is cached.
                boolean changed = composerImpl.g(inInspectionMode) | composerImpl.h(snapshotList) | composerImpl.h(navBackStackEntry);
                Object remembered = composerImpl.L();
                if (changed || remembered == D0.l_2.a) {
                    remembered = new EntryLambda(snapshotList, navBackStackEntry, inInspectionMode);
                    composerImpl.f0(remembered);
                }
                D0.d_2.e(lifecycle, (Function1) remembered, composerImpl);
            }
        }
        D0.w0 recomposeScope = composerImpl.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ContentLambda(snapshotList, collection, i, 15);
        }
    }
}
