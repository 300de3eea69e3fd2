package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.ByteBuffer;

import androidx.compose.runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import measure.Density;
import locals.DensityLocals;
import checks.Preconditions;
import decoding.DecodeResult;
import input.DecodeInput;

public abstract class ByteDecoder {

    /**
     * Converts a dimension resource from pixels to dp, so 48 px at density 2.0 gives 24.
     */
    public static final float getDimensionDp(Composer composer, int resId) {
        CompositionLocal local = AndroidCompositionLocals_androidKt.b;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.consume(local);
        Density density = (Density) composerImpl.consume(DensityLocals.LocalDensity);
        return context.getResources().getDimension(resId) / density.getDensity();
    }

    /**
     * True for bytes above 0xBF as signed values, which are the non-continuation bytes; in signed
     * Java bytes this is 0 to 127 and -64 to -1.
     */
    public static boolean isUtf8LeadByte(final byte b) {
        return b > -65;
    }

    public abstract DecodeResult decodeBuffer(final DecodeInput decodeInput, final ByteBuffer byteBuffer);

    public DecodeResult decode(final DecodeInput decodeInput) {
        final ByteBuffer buffer = decodeInput.buffer;
        // Throws NullPointerException early when the buffer is null.
        buffer.getClass();
        // Subclasses may index the backing array directly, so the buffer must be array-backed,
        // start at position 0 and have offset 0.
        Preconditions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return this.decodeBuffer(decodeInput, buffer);
    }
}
