package O7;

import android.content.Context;
import android.util.TypedValue;

import app.device.DeviceKt;

/**
 * Display and device helpers of the app's start: dp to pixels and the device id.
 */
public final class J3_2 {
    private J3_2() {
    }

    /**
     * Converts dp to pixels with the display metrics of the given context.
     */
    public static final float l(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The device id that is also sent to the server with every session.
     */
    public static final String n(Context context) {
        return DeviceKt.getDeviceId(context);
    }
}
