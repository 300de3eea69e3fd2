/*
 * Compose code for an always-enabled same-as-shipping checkbox, plus helpers that join and slice
 * byte arrays.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function1;

public abstract class ShippingUtils {
    public static c1.f_2 cachedFont;

    public static final void showShippingCheckbox(final Cf.O1_2 element, final P0.q_2 modifier, D0.m_2 composer, final int changed) {
        D0.q_2 composerImpl = (D0.q_2) composer;
        composerImpl.X(-181120090);
        // The element slot (bits 1-3) is always filled from the composer's answer, even when
        // changed already holds it. The modifier slot (bits 4-6) is filled only when changed
        // leaves it empty.
        int flags = (composerImpl.h(element) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            flags |= composerImpl.f(modifier) ? 32 : 16;
        }
        // The body is skipped only when flags & 19 equals 18, meaning bit 0 is clear and the low
        // bits of both slots are set, and C() also returns true.
        if ((flags & 19) != 18 || !composerImpl.C()) {
            D0.c1_2 checkedState = P7.Z_2.a((Eh.D0_2) element.e, null, composerImpl, 0, 1);
            D0.c1_2 labelState = P7.Z_2.a(element.b, null, composerImpl, 0, 1);
            boolean checked = ((Boolean) checkedState.getValue()).booleanValue();
            String label = androidx.datastore.preferences.protobuf.p0_2.i(composerImpl, ((Number) labelState.getValue()).intValue());
            composerImpl.W(119073397);
            boolean invalid = composerImpl.h(element) | composerImpl.f(checkedState);
            Object onCheckedChange = composerImpl.L();
            if (invalid || onCheckedChange == D0.l_2.a) {
                onCheckedChange = new Cf.Q1_2(13, element, checkedState);
                composerImpl.f0(onCheckedChange);
            }
            Function1 function1 = (Function1) onCheckedChange;
            composerImpl.p(false);
            // (flags >> 3) & 14 moves the modifier slot down to bits 1-3 for CheckboxField. 24624
            // is a fixed set of flags.
            CheckboxField.show(modifier, "SAME_AS_SHIPPING_CHECKBOX_TEST_TAG", checked, label, true, function1, composerImpl, ((flags >> 3) & 14) | 24624, 0);
        } else {
            composerImpl.P();
        }
        D0.w0 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new Kf.g_2(element, modifier, changed, 1);
        }
    }

    public static byte[] concatBytes(byte[]... arrays) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Null arrays are skipped and the rest are joined in argument order. For example,
            // {1,2}, null, {3} gives {1,2,3}, and no arguments give an empty array.
            for (byte[] array : arrays) {
                if (array != null) {
                    byteArrayOutputStream.write(array);
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static byte[] copyRange(byte[] source, int offset, int length) {
        // Offset 2 and length 3 on a 10-byte source copy bytes 2 to 4. A range past the end throws
        // IndexOutOfBoundsException.
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }
}
