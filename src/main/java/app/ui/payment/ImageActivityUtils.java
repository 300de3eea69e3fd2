/*
 * Decodes image bytes into a Bitmap turned by the rotation that O2.h_2 reports. It also reads a
 * Context through the composer and walks ContextWrapper base contexts to the first
 * ComponentActivity, which it returns as a LinkActivity.
 */
package app.ui.payment;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.stripe.android.link.LinkActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageActivityUtils {
    /**
     * Decodes only the first length bytes, but O2.h_2 reads the whole array. A nonzero rotation
     * from n() is applied in degrees, so 90 turns a 400x300 bitmap into 300x400.
     */
    public static Bitmap decodeUpright(int length, byte[] bytes) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, null);
        if (bitmap != null) {
            O2.h_2 exifInterface;
            try (InputStream inputStream = new ByteArrayInputStream(bytes)) {
                exifInterface = new O2.h_2(inputStream);
            }
            int rotation = exifInterface.n();
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }

            return bitmap;
        }
        // Reached only when BitmapFactory returns null; the exception built by b3.I_2.a is thrown.
        throw b3.I_2.a(new IllegalStateException(), "Could not decode image data");
    }

    public static final LinkActivity findLinkActivity(D0.m_2 composer) {
        D0.q_2 $composer = (D0.q_2) composer;
        $composer.V(994393249);
        Object consume = $composer.k(AndroidCompositionLocals_androidKt.b);
        Context context = (Context) consume;
        // Stays null when no ComponentActivity is found, and the method then returns null.
        ComponentActivity activity = null;
        if (context instanceof ComponentActivity) {
            activity = (ComponentActivity) context;
        } else {
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    break;
                } else if (context instanceof ComponentActivity) {
                    activity = (ComponentActivity) context;
                    break;
                } else {
                    // Unwraps one layer per pass; a Context that is not a ContextWrapper ends the
                    // search.
                    context = ((ContextWrapper) context).getBaseContext();
                }
            }
        }
        // Throws ClassCastException when the activity found is some other ComponentActivity.
        LinkActivity activity2 = (LinkActivity) activity;
        $composer.p(false);
        return activity2;
    }
}
