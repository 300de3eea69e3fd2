/*
 * Color helpers and a stream reader for Android code. readAllBytes pulls an InputStream into a
 * queue of growing byte chunks and passes the queue to joinChunks, which flattens exactly the
 * bytes read into one array. The colour methods resolve theme attributes to ARGB ints, falling
 * back to a default or throwing. They also scale alpha, test lightness and composite two colours
 * through the androidx ColorUtils, which shares this class's simple name and so is written fully
 * qualified.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;

import java.io.InputStream;
import androidx.core.content.ContextCompat;
import com.google.android.material.resources.MaterialAttributes;

public abstract class ColorUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Takes chunks from the front and copies only the first totalSize bytes, so a partly filled
     * last chunk is trimmed. For example, chunks of 128, 512 and 2048 with totalSize 700 copy 128
     * bytes, then 512 at offset 128, then 60 at offset 640. The deque must hold at least totalSize
     * bytes, or remove throws.
     */
    public static byte[] joinChunks(ArrayDeque chunks, int totalSize) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] firstChunk = (byte[]) chunks.remove();
        // A single chunk of exactly the right length is returned as is, without copying.
        if (firstChunk.length == totalSize) {
            return firstChunk;
        }
        // When totalSize is below the first chunk's length, copyOf truncates and remaining is
        // negative, so the loop is skipped. An empty stream gives totalSize 0 and an empty array
        // this way.
        int remaining = totalSize - firstChunk.length;
        byte[] result = Arrays.copyOf(firstChunk, totalSize);
        int limit;
        for (; remaining > 0; remaining -= limit) {
            byte[] chunk = (byte[]) chunks.remove();
            limit = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalSize - remaining, limit);
        }
        return result;
    }

    /**
     * Scales the existing alpha by alphaFactor/255 with integer division rather than replacing it:
     * alpha 128 with factor 128 gives 16384/255 = 64.
     */
    public static int withAlpha(int color, int alphaFactor) {
        int originalAlpha = Color.alpha(color);
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (originalAlpha * alphaFactor) / 255);
    }

    /**
     * An attribute that points at a colour resource is loaded through ContextCompat; otherwise the
     * resolved data holds the colour itself. An attribute that cannot be resolved yields
     * defaultColor.
     */
    public static int resolveColorAttr(Context context, int attrResId, int defaultColor) {
        Integer colorVal;
        TypedValue attrValue = MaterialAttributes.resolve(context, attrResId);
        if (attrValue != null) {
            if (attrValue.resourceId != 0) {
                colorVal = ContextCompat.getColor(context, attrValue.resourceId);
            } else {
                colorVal = attrValue.data;
            }
        } else {
            colorVal = null;
        }
        return colorVal != null ? colorVal.intValue() : defaultColor;
    }

    /**
     * Same lookup as resolveColorAttr but with no fallback: resolution goes through
     * resolveTypedValueOrThrow, which receives the view's canonical class name.
     */
    public static int resolveViewColor(View view, int attrResId) {
        Context safeContext = view.getContext();
        Context unsafeContext = view.getContext();
        String className = view.getClass().getCanonicalName();
        TypedValue attrValue = MaterialAttributes.resolveTypedValueOrThrow(unsafeContext, attrResId, className);
        if (attrValue.resourceId != 0) {
            return ContextCompat.getColor(safeContext, attrValue.resourceId);
        }
        return attrValue.data;
    }

    public static boolean isLightColor(int color) {
        // The value 0 is never counted as light; any other colour is light when its luminance is
        // above 0.5.
        return color != 0 && ((double) androidx.core.graphics.ColorUtils.calculateLuminance(color)) > 0.5d;
    }

    /**
     * Scales background's alpha by alpha, rounding the result, and composites that colour over
     * foreground, since compositeColors puts its first argument on top. For example, background
     * alpha 200 with alpha 0.5 becomes 100.
     */
    public static int blendColor(int foreground, float alpha, int background) {
        int backgroundAlpha = Color.alpha(background);
        int blendedAlpha = Math.round(alpha * ((float) backgroundAlpha));
        int backgroundWithAlpha = androidx.core.graphics.ColorUtils.setAlphaComponent(background, blendedAlpha);
        return androidx.core.graphics.ColorUtils.compositeColors(backgroundWithAlpha, foreground);
    }

    /**
     * Reads to the end of the stream, capped at 2147483639 bytes (Integer.MAX_VALUE - 8). Input
     * beyond the cap throws OutOfMemoryError rather than returning a truncated array.
     */
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ArrayDeque chunks = new ArrayDeque(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int bytesRead = 0;
        while (bytesRead < 2147483639) {
            int currentChunkSize = Math.min(bufSize, 2147483639 - bytesRead);
            byte[] currentChunk = new byte[currentChunkSize];
            chunks.add(currentChunk);
            int offset = 0;
            while (offset < currentChunkSize) {
                int chunkBytesRead = stream.read(currentChunk, offset, currentChunkSize - offset);
                // The current chunk may be only partly filled, so joinChunks is given the byte
                // count, not the chunk sizes.
                if (chunkBytesRead == -1) {
                    return joinChunks(chunks, bytesRead);
                }
                offset += chunkBytesRead;
                bytesRead += chunkBytesRead;
            }
            // Sizes grow fourfold below 4096 and double after that: 128, 512, 2048, 8192, 16384.
            // The long product and the clamp keep the size from overflowing int.
            long nextSize = (long) bufSize * (bufSize < 4096 ? 4 : 2);
            if (nextSize > 2147483647L) {
                bufSize = Integer.MAX_VALUE;
            } else if (nextSize < -2147483648L) {
                bufSize = Integer.MIN_VALUE;
            } else {
                bufSize = (int) nextSize;
            }
        }
        // One extra read tells a stream of exactly the cap length apart from a longer one.
        if (stream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return joinChunks(chunks, 2147483639);
    }
}
