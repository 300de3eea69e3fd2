/*
 * Navigation and view helpers. The main path builds a "paymentMethodRoute/..." destination by
 * turning PaymentMethodArgs into JSON with Moshi and URL-encoding it into the route. A default
 * overload supplies fixed NavOptions.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.net.URLEncoder;

import androidx.core.view.autofill.AutofillIdCompat;
import androidx.navigation.NavOptions;
import com.squareup.moshi.Moshi;
import kotlin.text.StringsKt;

import app.navigation.NavigateTo;
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs;

public abstract class RouteUtils {

    /**
     * Null-tolerant equality: two nulls are equal, and a null first argument never equals a
     * non-null second.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static AutofillIdCompat autofillIdOf(View view) {
        AutofillIdCompat autofillId;
        // Autofill ids exist only from API 26, so older devices get null.
        if (Build.VERSION.SDK_INT >= 26) {
            autofillId = AutofillIdCompat.toAutofillIdCompat(view.getAutofillId());
        } else {
            autofillId = null;
        }
        return autofillId;
    }

    public static final NavigateTo buildPaymentMethodRoute(PaymentMethodArgs args, NavOptions navOptions) {
        try {
            Moshi.Builder builder = new Moshi.Builder();
            // % and + are escaped before URLEncoder runs, so they end up encoded twice. For
            // example, "1+2" becomes "1%2B2" and then "1%252B2", and one decoding pass still
            // leaves %2B. A new Moshi is built on every call.
            String json = StringsKt.replace("paymentMethodRoute/{argumentPlaceholder}", "{argumentPlaceholder}", URLEncoder.encode(StringsKt.replace(StringsKt.replace(builder.build().adapter(PaymentMethodArgs.class).toJson(args), "%", "%25", false), "+", "%2B", false), "utf-8"), false);
            return new NavigateTo(json, navOptions, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static NavigateTo buildPaymentMethodRouteDefault(PaymentMethodArgs route) {
        NavOptions.Builder builder = new NavOptions.Builder();
        builder.setLaunchSingleTop(true);
        builder.setRestoreState(false);
        // The route is launched single-top without restoring state, and popUpTo is given -1 with
        // both flags false.
        builder.setPopUpTo(-1, false, false);
        NavOptions options = builder.build();
        return buildPaymentMethodRoute(route, options);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
