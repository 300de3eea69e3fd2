/*
 * Static helpers for audio timing arithmetic, labelling Android resource ids, and building the
 * add-payment-card navigation target from serialized arguments. Route building catches any
 * throwable, including the checked encoding exception, and rethrows it unchanged through
 * sneakyThrow.
 */
package app.ui.payment;

import android.content.Context;
import android.content.res.Resources;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs;

import app.navigation.NavigateTo;
import app.navigation.options.NavOptions;
import app.serialization.ArgsDecoder;
import app.serialization.JsonConfig;
import app.text.StringReplacer;
import app.util.ArgumentChecks;

public abstract class MediaTimeUtils {
    public static long samplesToNanos(int sampleRate, long samples) {
        long sampleRateLong = sampleRate;
        ArgumentChecks.checkArgument("sampleRate must be greater than 0.", sampleRateLong > 0L);
        // Multiplies before dividing to keep precision, e.g. 22050 samples at 44100 Hz gives 1e9 *
        // 22050 / 44100 = 500,000,000 ns; the product only fits a long for samples below about
        // 9.2e9.
        return TimeUnit.SECONDS.toNanos(1L) * samples / sampleRateLong;
    }

    public static String resourceNameOrId(Context context, int resourceId) {
        // Ids at or below 0xFFFFFF skip the lookup and come back as decimal text, as does any id
        // the resources cannot resolve.
        if (resourceId <= 16777215) {
            return String.valueOf(resourceId);
        }
        try {
            return context.getResources().getResourceName(resourceId);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(resourceId);
        }
    }

    public static final NavigateTo buildAddPaymentCardRoute(AddPaymentCardArgs args, NavOptions navOptions) {
        try {
            // For example, serialized text a+b becomes a%2Bb, and URL encoding then turns that
            // percent into %25, leaving a%252Bb in the route.
            JsonConfig config = new JsonConfig(0);
            // The serialized arguments get '%' and '+' escaped before being URL encoded into the route.
            String route = StringReplacer.replace("addPaymentCardRoute/{argumentPlaceholder}", "{argumentPlaceholder}",
                    URLEncoder.encode(StringReplacer.replace(StringReplacer.replace(new ArgsDecoder(config).forClass(AddPaymentCardArgs.class).encode(args), "%", "%25",
                    false), "+", "%2B", false), "utf-8"), false);
            return new NavigateTo(route, navOptions, null);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static long bytesToFrames(int bytesPerFrame, long bytes) {
        long bytesPerFrameLong = bytesPerFrame;
        ArgumentChecks.checkArgument("bytesPerFrame must be greater than 0.", bytesPerFrameLong > 0L);
        // Integer division drops a partial frame: 10 bytes at 4 bytes per frame gives 2.
        return bytes / bytesPerFrameLong;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
