package app.core;

import android.os.Build;
import android.view.View;

import java.net.URLEncoder;

import app.navigation.NavigateTo;
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs;

public abstract class RouteUtils {

    /**
     * Two nulls are equal; otherwise the check is delegated to a.equals.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static H0.e_2 autofillIdOf(View view) {
        H0.e_2 autofillId;
        // Autofill ids exist only on API 26 and later; older devices get null.
        if (Build.VERSION.SDK_INT >= 26) {
            autofillId = new H0.e_2(s1.e_2.a(view));
        } else {
            autofillId = null;
        }
        return autofillId;
    }

    public static final NavigateTo buildPaymentMethodRoute(PaymentMethodArgs args, f4.J_2 navOptions) {
        try {
            Rc.y_2 builder = new Rc.y_2(0);
            // % and + are pre-escaped before URL encoding, so the route decoder gets back the
            // literal JSON. Order matters: % must be escaped first or the %2B would be
            // double-escaped.
            String json = yh.v_2.n("paymentMethodRoute/{argumentPlaceholder}", "{argumentPlaceholder}", URLEncoder.encode(yh.v_2.n(yh.v_2.n(new Rc.B_2(builder).a(PaymentMethodArgs.class).d(args), "%", "%25", false), "+", "%2B", false), "utf-8"), false);
            return new NavigateTo(json, navOptions, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static NavigateTo buildPaymentMethodRouteDefault(PaymentMethodArgs route) {
        f4.I_2 builder = new f4.I_2();
        builder.a = true;
        builder.b = false;
        builder.b(-1, false, false);
        f4.J_2 options = builder.a();
        return buildPaymentMethodRoute(route, options);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
