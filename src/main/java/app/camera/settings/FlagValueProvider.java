/*
 * Implements several small interfaces, mostly with fixed answers, and adds two static helpers: one
 * builds a PaymentMethodsHolder from an AgentAuthor, and the other splits a number-and-suffix
 * string into a UnitValue. The mode is set once by a constructor and is read only by b(), which
 * switches on it to read one stored value and return it as a Boolean, Long, int or String. The
 * remaining overrides return null, false or a new empty collection, or do nothing, whatever their
 * arguments.
 */
package app.camera.settings;

import Z7.A_2;
import Z7.C_2;
import Z7.g_2;

import app.setup.SetupCallback;

import J.M_2;
import J.o_2;

import app.units.UnitValue;

import L.e_2;

import Xa.m_2;

import app.messaging.AgentAuthor;

import app.survey.ExitSurveyViewModel;

import app.core2.PaymentMethodsHolder;

import app.gestures.GestureListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.Size;
import android.view.GestureDetector;
import android.view.ViewConfiguration;

import androidx.camera.core.DynamicRange;

import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.m3_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

import r.k_2;
import r.v_2;

public final class FlagValueProvider implements M_2, m_2, g_2, A_2, v_2 {
    public static FlagValueProvider instance;
    /**
     * Selects the branch taken in b(); the secondary constructors fix it at 5 or 9, and neither
     * value has its own case, so both reach the default branch.
     */
    public final int mode;

    public FlagValueProvider(int mode) {
        this.mode = mode;
    }

    public static PaymentMethodsHolder createLabel(AgentAuthor author) {
        // The prefix is only the first character of name, and substring(0, 1) runs only after the
        // hasText check passes; otherwise the prefix is an empty string rather than null.
        String prefix = ExitSurveyViewModel.hasText(author.name) ? author.name.substring(0, 1) : "";
        String avatarUrl = author.avatarUrl;
        Integer avatarResId = author.avatarResId;
        String displayName = author.displayName;
        // The argument order is displayName, prefix, avatarUrl, avatarResId; the avatar fields
        // pass through unchecked, including nulls.
        return new PaymentMethodsHolder(displayName, prefix, avatarUrl, avatarResId);
    }

    // Splits the text after its last digit into a number and a trailing suffix; null when no number can be read.
    public static UnitValue parseVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            int length = version.length();
            int index;
            int lastIndex = index = length - 1;
            // Scans backwards from the end for the last digit; for "12.5kg" the scan stops at '5'
            // at index 3, so end becomes 4.
            for (; index > -1; index--) {
                if (Character.isDigit(version.charAt(index))) {
                    int end = index + 1;
                    try {
                        // Everything up to and including that digit must parse as a float, so
                        // "12.5kg" gives 12.5, while "v1.2" throws and yields null.
                        float parseFloat = Float.parseFloat(version.substring(0, end));
                        // The suffix is null, not empty, when the text ends in a digit: "40" gives
                        // 40.0 with a null suffix, and "12.5kg" gives the suffix "kg".
                        String suffix = index == lastIndex ? null : version.substring(end, length);
                        return new UnitValue(suffix, parseFloat);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
            }
        }
        // Reached for null or empty text and for text with no digit at all, such as "abc".
        return null;
    }

    @Override
    public String J(String first, String second) {
        return null;
    }

    @Override
    public e_2 a(Size size, DynamicRange range) {
        return null;
    }

    // Reads the measurement flag selected by the mode.
    @Override
    public Object b() {
        // Modes 13 to 24 each read a different stored value, and any other mode, including 5 and
        // 9, falls through to default.
        switch (mode) {
            case 13:
                {
                    List list = C_2.a;
                    l3_2 flag = (l3_2) k3_2.b.a.a;
                    Boolean value = (Boolean) m3_2.a.b();
                    // getClass() throws NullPointerException if the stored value is null, so this
                    // branch never returns a null Boolean; the Long branches use the same check.
                    value.getClass();
                    return value;
                }
            case 14:
                {
                    List list = C_2.a;
                    g4_2.b.get();
                    Boolean value = (Boolean) i4_2.f.b();
                    value.getClass();
                    return value;
                }
            case 15:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    // The int cast keeps only the low 32 bits of the Long; modes 17, 21 and 23 and
                    // the default branch narrow their values the same way.
                    return (int) ((Long) a3_2.j0.b()).longValue();
                }
            case 16:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    Long value = (Long) a3_2.a.b();
                    value.getClass();
                    return value;
                }
            case 17:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    return (int) ((Long) a3_2.l0.b()).longValue();
                }
            case 18:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    Long value = (Long) a3_2.b.b();
                    value.getClass();
                    return value;
                }
            case 19:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    Long value = (Long) a3_2.P.b();
                    value.getClass();
                    return value;
                }
            case 20:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    Long value = (Long) a3_2.h.b();
                    value.getClass();
                    return value;
                }
            case 21:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    return (int) ((Long) a3_2.p0.b()).longValue();
                }
            case 22:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    // String values are returned without a null check, unlike the Boolean and Long
                    // branches.
                    return (String) a3_2.g.b();
                }
            case 23:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    return (int) ((Long) a3_2.d.b()).longValue();
                }
            case 24:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    return (String) a3_2.X.b();
                }
            default:
                {
                    List list = C_2.a;
                    Y2_2.b.get();
                    return (int) ((Long) a3_2.T.b()).longValue();
                }
        }
    }

    @Override
    public void c(k_2 menu, boolean closing) {}

    @Override
    public Object d() {
        // Each call returns a new empty ConcurrentSkipListMap, a sorted map that allows concurrent
        // access, so no two callers share one map.
        return new ConcurrentSkipListMap<>();
    }

    @Override
    public boolean e(k_2 menu) {
        return false;
    }

    @Override
    public e_2 k(o_2 quality, DynamicRange range) {
        return null;
    }

    @Override
    public ArrayList r(DynamicRange range) {
        // Returns a new empty mutable list on every call, whatever the range.
        return new ArrayList<>();
    }

    public FlagValueProvider(FlagValueProvider provider) {
        // Ignores the provider argument and fixes the mode at 5.
        mode = 5;
    }

    public FlagValueProvider(Context context, SetupCallback setupCallback) {
        // Mode 9 has no case in b(); the constructor also builds a GestureDetector whose
        // GestureListener is given this instance.
        mode = 9;
        ViewConfiguration.get(context).getScaledTouchSlop();
        new GestureDetector(context, new GestureListener(this));
    }
}
