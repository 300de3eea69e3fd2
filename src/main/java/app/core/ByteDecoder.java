/*
 * A Compose dimension lookup in dp, a UTF-8 byte test, and a base metadata decoder whose decode
 * checks the input buffer before handing it to the subclass's decodeBuffer.
 */
package app.core;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.nio.ByteBuffer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

public abstract class ByteDecoder {

    /**
     * getDimension returns pixels, so dividing by the composition's density gives dp. For example,
     * 48 px at density 3 is 16.
     */
    public static final float getDimensionDp(Composer composer, int resId) {
        CompositionLocal local = AndroidCompositionLocals_androidKt.getLocalContext();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Context context = (Context) composerImpl.consume(local);
        Density density = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
        return context.getResources().getDimension(resId) / density.getDensity();
    }

    /**
     * Signed bytes above -65 are 0x00–0x7F and 0xC0–0xFF as unsigned values. Only 0x80–0xBF, the
     * UTF-8 continuation bytes, return false.
     */
    public static boolean isUtf8LeadByte(final byte b) {
        return b > -65;
    }

    public abstract Metadata decodeBuffer(final MetadataInputBuffer decodeInput, final ByteBuffer byteBuffer);

    public Metadata decode(final MetadataInputBuffer decodeInput) {
        final ByteBuffer buffer = decodeInput.data;
        buffer.getClass();
        // A null data buffer has already failed on getClass. Here the buffer must be at position 0
        // and array-backed with offset 0, or IllegalArgumentException is thrown.
        Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
        return this.decodeBuffer(decodeInput, buffer);
    }
}
