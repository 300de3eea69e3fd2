/*
 * Measures the memory a Bitmap occupies and checks for the hardware config. Both methods test
 * Build.VERSION.SDK_INT before comparing against configs that only exist from API 26.
 */
package app.ui.components;

import android.graphics.Bitmap;
import android.os.Build;

public abstract class BitmapSizes {
    public static final int ZERO = 0;

    public static final int getAllocationSize(Bitmap bitmap) {
        // A recycled bitmap is rejected with IllegalStateException, and the message lists the
        // bitmap, its dimensions and its config.
        if (!bitmap.isRecycled()) {
            try {
                return bitmap.getAllocationByteCount();
            } catch (Exception unused) {
                // Fall back to estimating the size from the dimensions and bytes per pixel.
                int height = bitmap.getHeight() * bitmap.getWidth();
                Bitmap.Config config = bitmap.getConfig();
                // Bytes per pixel are ALPHA_8 1, RGB_565 or ARGB_4444 2, RGBA_F16 on API 26+ 8,
                // and anything else 4; for example a 100 x 50 RGB_565 bitmap gives 5000 * 2 =
                // 10000.
                return height * (config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.RGBA_F16) ? 4 : 8);
            }
        } else {
            String message = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x "
                    + bitmap.getHeight() + "] + " + bitmap.getConfig();
            throw new IllegalStateException(message.toString());
        }
    }

    public static final boolean isHardwareConfig(Bitmap.Config config) {
        return Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE;
    }
}
