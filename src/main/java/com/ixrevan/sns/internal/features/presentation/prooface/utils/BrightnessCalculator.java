package com.ixrevan.sns.internal.features.presentation.prooface.utils;

import kotlin.Pair;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class BrightnessCalculator {
    public static final BrightnessCalculator INSTANCE = new BrightnessCalculator();

    // Luminance of the image's average colour (Rec. 709 weights), scaled to 0..200.
    public final Pair<Integer, Float> computeBrightness(Bitmap image) {
        try {
            // Filtering is on, so the single pixel is a blended colour rather than a sampled one.
            int pixel = Bitmap.createScaledBitmap(image, 1, 1, true).getPixel(0, 0);
            // Pure white gives 200. Pure green gives 200 × 0.7152 ≈ 143.0.
            return new Pair<>(Integer.valueOf(pixel), Float.valueOf((float) 200 * (float) ((Color.blue(pixel) / 255.0d) * 0.0722d + ((Color.green(pixel) / 255.0d) * 0.7152d + (Color.red(pixel) / 255.0d) * 0.2126d))));
        } catch (Exception e) {
            // Any failure, for example a recycled bitmap, reports colour 0 and brightness 0.
            return new Pair<>(0, Float.valueOf(0.0f));
        }
    }
}
