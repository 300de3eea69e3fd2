/*
 * Compose code for a set-as-default checkbox row, plus null-tolerant collection copies and a
 * layout constraint calculation. The row appears only while element.c's state is true. It reuses a
 * cached check-change callback and registers a restart lambda built from the same arguments.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public abstract class PaymentUi {
    public static final void showSetAsDefaultOption(final boolean enabled, final Cf.d2_2 element, final P0.q_2 modifier, D0.m_2 composer, final int changed) {
        int flags;
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-132865092);
        // Each parameter owns a three-bit slot in flags: enabled in bits 1-3, element in 4-6 and
        // modifier in 7-9. A slot already set in changed is kept; otherwise 4/2, 32/16 or 256/128
        // is chosen from the composer's answer for that argument.
        if ((changed & 6) == 0) {
            flags = (composerImpl.g(enabled) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.h(element) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.f(modifier) ? 256 : 128;
        }
        // The body is skipped only when flags & 147 equals 146 and C() returns true. That value
        // means bit 0 is clear and the low bit of every slot is set.
        if ((flags & 147) != 146 || !composerImpl.C()) {
            Cf.b2_2 holder = element.e;
            D0.c1_2 checkedState = P7.Z_2.a(holder.c, null, composerImpl, 0, 1);
            D0.c1_2 labelState = P7.Z_2.a(holder.a, null, composerImpl, 0, 1);
            Resources resources = ((Context) composerImpl.k(AndroidCompositionLocals_androidKt.b)).getResources();
            if (((Boolean) P7.Z_2.a(element.c, null, composerImpl, 0, 1).getValue()).booleanValue()) {
                boolean checked = ((Boolean) checkedState.getValue()).booleanValue();
                String string = resources.getString(((Number) labelState.getValue()).intValue());
                composerImpl.V(-1206114937);
                boolean invalid = composerImpl.h(holder) | composerImpl.f(checkedState);
                Object onCheckedChange = composerImpl.L();
                if (invalid || onCheckedChange == D0.l_2.a) {
                    onCheckedChange = new Cf.Q1_2(1, holder, checkedState);
                    composerImpl.f0(onCheckedChange);
                }
                composerImpl.p(false);
                // (flags >> 6) & 14 moves the modifier slot down to bits 1-3, and (flags << 12) &
                // 57344 lifts the enabled slot to bits 13-15. The 48 is a fixed flag.
                CheckboxField.show(modifier, "SET_AS_DEFAULT_PAYMENT_METHOD_TEST_TAG", checked, string, enabled, (Function1) onCheckedChange, composerImpl, ((flags >> 6) & 14) | 48 | ((flags << 12) & 57344), 0);
            }
        } else {
            composerImpl.P();
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new Cf.k_2(enabled, element, modifier, changed, 2);
        }
    }

    public static ArrayList toSafeArrayList(List list) {
        if (list == null) {
            return new ArrayList();
        }
        // The result is filled from a CopyOnWriteArrayList snapshot of the source, and a null list
        // yields a new empty list.
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList(list);
        ArrayList arrayList = new ArrayList(copyOnWriteArrayList.size());
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static HashMap toSafeHashMap(Map map) {
        if (map == null) {
            return new HashMap();
        }
        Map synchronizedMap = DesugarCollections.synchronizedMap(map);
        HashMap map2 = new HashMap();
        map2.putAll(synchronizedMap);
        return map2;
    }

    public static List nullToEmptyList(List list) {
        // A non-empty list comes back as the same instance, while null and empty lists both become
        // a new ArrayList.
        return isNullOrEmpty(list) ? new ArrayList() : list;
    }

    public static final long computeConstraints(long constraints, boolean softWrap, int overflow, float intrinsicWidth) {
        // The width cap comes from the constraints only when softWrap is set or overflow is 2;
        // otherwise it starts unbounded.
        int maxWidth = (softWrap || overflow == 2) ? K1.a_2.e(constraints) ? K1.a_2.i(constraints) : Integer.MAX_VALUE : Integer.MAX_VALUE;
        if (K1.a_2.k(constraints) != maxWidth) {
            maxWidth = UnitConverter.clamp(p0.b0_2.p(intrinsicWidth), K1.a_2.k(constraints), maxWidth);
        }
        int maxHeight = K1.a_2.h(constraints);
        int minWidth = Math.min(0, 262142);
        // minWidth is always 0, and a finite cap above 262142 is cut down to it. For example,
        // 300000 becomes 262142, while Integer.MAX_VALUE stays unbounded.
        int cappedMaxWidth = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxWidth, 262142);
        int heightLimit = ConstraintsMath.maxHeightFor(cappedMaxWidth == Integer.MAX_VALUE ? minWidth : cappedMaxWidth);
        // The minimum height is 0 unless heightLimit is negative. The maximum height is the
        // smaller of heightLimit and the incoming value, but an unbounded incoming height stays
        // Integer.MAX_VALUE.
        return ConstraintsMath.create(minWidth, cappedMaxWidth, Math.min(heightLimit, 0), maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : Integer.MAX_VALUE);
    }

    public static boolean isNotNullOrEmpty(Collection collection) {
        return !isNullOrEmpty(collection);
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
