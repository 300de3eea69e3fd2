/*
 * Converts between sRGB-encoded and linear channel values and blends two packed ARGB colours by
 * interpolating colour channels in linear light and alpha directly.
 */
package app.ui.components;

import androidx.compose.ui.util.MathHelpersKt;

public abstract class ColorUtils {
    public static final int ZERO = 0;

    /**
     * Decodes one sRGB channel in 0..1 to linear light: a straight line at or below 0.04045,
     * otherwise the 2.4-power curve.
     */
    public static final float toLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of toLinear: linear values at or below 0.0031308 are scaled by 12.92, others take
     * the 1/2.4 power, then scale and offset.
     */
    public static final float toSrgb(float f) {
        return f <= 0.0031308f ? f * 12.92f : (float) ((Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d) - 0.054999999701976776d);
    }

    /**
     * ratio at or below 0 or equal colours give color1 unchanged, and ratio at or above 1 gives
     * color2, so only strictly fractional ratios are computed.
     */
    public static final int blendColors(int color1, float ratio, int color2) {
        if (color1 == color2 || ratio <= 0.0f) {
            return color1;
        }
        if (ratio >= 1.0f) {
            return color2;
        }
        // The & 255 masks remove sign bits that the arithmetic >> carries in from an opaque
        // colour's top byte.
        float f = ((color1 >> 24) & 255) / 255.0f;
        float linear = toLinear(((color1 >> 16) & 255) / 255.0f);
        float linear2 = toLinear(((color1 >> 8) & 255) / 255.0f);
        float linear3 = toLinear((color1 & 255) / 255.0f);
        float linear4 = toLinear(((color2 >> 16) & 255) / 255.0f);
        float linear5 = toLinear(((color2 >> 8) & 255) / 255.0f);
        float linear6 = toLinear((color2 & 255) / 255.0f);
        // Alpha is interpolated as stored, while red, green and blue are interpolated after
        // toLinear; for example, black and white at ratio 0.5 give linear 0.5, toSrgb gives about
        // 0.735, and each channel rounds to 188.
        float fLerpFloat = MathHelpersKt.lerp(f, ((color2 >> 24) & 255) / 255.0f, ratio);
        float fLerpFloat2 = MathHelpersKt.lerp(linear, linear4, ratio);
        float fLerpFloat3 = MathHelpersKt.lerp(linear2, linear5, ratio);
        float fLerpFloat4 = MathHelpersKt.lerp(linear3, linear6, ratio);
        float red = toSrgb(fLerpFloat2) * 255.0f;
        float green = toSrgb(fLerpFloat3) * 255.0f;
        float blue = toSrgb(fLerpFloat4) * 255.0f;
        // Each channel is rounded back to 0..255 and shifted into its byte: alpha to bits 24–31,
        // red 16–23, green 8–15 and blue 0–7.
        int alphaBits = Math.round(fLerpFloat * 255.0f) << 24;
        int rgbBits = (Math.round(red) << 16) | alphaBits | (Math.round(green) << 8);
        return Math.round(blue) | rgbBits;
    }
}
