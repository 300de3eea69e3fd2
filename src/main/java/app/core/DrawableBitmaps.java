/*
 * Two static helpers. drawPainter fills in a missing shape and color from composition locals, as
 * the defaults bits direct, and then forwards everything to N7.Y5.a. drawableToBitmap draws a
 * Drawable into a new Bitmap sized from its own dimensions, unless a BitmapDrawable's bitmap
 * already has the wanted config and scale.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public abstract class DrawableBitmaps {
    public static final int NONE = 0;

    public static final void drawPainter(P0.q_2 modifier, o0.a_2 shape, long color, c0.v_2 border, float elevation, L0.b content, D0.m_2 composer, int changed, int defaults) {
        // bit 2: no shape given, take it from the composition local
        if ((defaults & 2) != 0) {
            D0.d1_2 shapesKey = u0.k1_2.a;
            shape = ((u0.j1_2) ((D0.q_2) composer).k(shapesKey)).b;
        }
        o0.a_2 resolvedShape = shape;
        // bit 4: no color given, take it from the composition local
        if ((defaults & 4) != 0) {
            D0.d1_2 colorsKey = u0.P_2.a;
            color = ((u0.N_2) ((D0.q_2) composer).k(colorsKey)).i();
        }
        // Bit 0x10 of defaults replaces the border with null, and the fourth argument is a second
        // color derived from the resolved one. Every mask here lies within 4194302 (0x3FFFFE), so
        // the whole expression reduces to changed with bit 0 and bits 22 and up cleared.
        N7.Y5.a(modifier, resolvedShape, color, u0.P_2.b(color, composer), (defaults & 0x10) != 0 ? null : border, elevation, content, composer, (changed & 4194302) | (changed & 14) | (changed & 112) | (changed & 896) | (changed & 7168) | (57344 & changed) | (changed & 458752) | (changed & 3670016), 0);
    }

    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, B5.f_2 sizeResolver, int scale, boolean allowInexactSize) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null config, or one that BitmapConfigs.isHardwareConfig accepts, is compared as
            // ARGB_8888. This is the same substitution made before createBitmap.
            if (bitmap.getConfig() == ((config == null || BitmapConfigs.isHardwareConfig(config)) ? Bitmap.Config.ARGB_8888 : config)) {
                if (allowInexactSize) {
                    return bitmap;
                }
                long targetSize = I4.s_2.b(bitmap.getWidth(), bitmap.getHeight(), sizeResolver, scale, B5.f_2.c);
                // The packed size holds the width in the high 32 bits and the height in the low
                // 32. The bitmap is reused only when the multiplier for that size is exactly 1.0.
                if (I4.s_2.c(bitmap.getWidth(), bitmap.getHeight(), (int) (targetSize >> 32), (int) (targetSize & 4294967295L), scale) == 1.0d) {
                    return bitmap;
                }
            }
        }
        Drawable mutable = drawable.mutate();
        int width = G5.k_2.b(mutable);
        // Values from G5.k_2 that are zero or negative fall back to 512. For example, a drawable
        // reporting -1 by -1 is drawn from a 512 by 512 base.
        int height = 512;
        if (width <= 0) {
            width = 512;
        }
        int intrinsicHeight = G5.k_2.a(mutable);
        if (intrinsicHeight > 0) {
            height = intrinsicHeight;
        }
        long size = I4.s_2.b(width, height, sizeResolver, scale, B5.f_2.c);
        int dstWidth = (int) (size >> 32);
        int dstHeight = (int) (4294967295L & size);
        double multiplier = I4.s_2.c(width, height, dstWidth, dstHeight, scale);
        int bitmapWidth = rh.a_2.b(width * multiplier);
        int bitmapHeight = rh.a_2.b(multiplier * height);
        if (config == null || BitmapConfigs.isHardwareConfig(config)) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap result = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config);
        Rect bounds = mutable.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // The drawable is drawn to fill the whole new bitmap, and its previous bounds are then
        // restored so callers see them unchanged.
        mutable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        mutable.draw(new Canvas(result));
        mutable.setBounds(left, top, right, bottom);
        return result;
    }
}
