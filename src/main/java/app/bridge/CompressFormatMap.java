/*
 * Builds once, at class load, an array indexed by Bitmap.CompressFormat ordinals that maps JPEG,
 * PNG and WEBP to 1, 2 and 3.
 */
package app.bridge;

import android.graphics.Bitmap;

// Ordinal lookup table for switching over Bitmap.CompressFormat.
public abstract class CompressFormatMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$CompressFormat;

    static {
        // Sized to cover every format, so any format not set below stays 0.
        int[] map = new int[Bitmap.CompressFormat.values().length];
        // Each store is guarded on its own, so a constant that raises NoSuchFieldError leaves only
        // its own slot at 0.
        try {
            map[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.CompressFormat.PNG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.CompressFormat.WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Bitmap$CompressFormat = map;
    }
}
