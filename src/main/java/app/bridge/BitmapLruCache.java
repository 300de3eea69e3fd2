/*
 * LruCache whose entry cost depends on variant: a LoadedImage's bitmap in kilobytes, a LazyValue's
 * size field, or a plain Bitmap in kilobytes.
 */
package app.bridge;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.cache.LazyValue;

public final class BitmapLruCache extends LruCache {
    public final int variant;

    public BitmapLruCache(int i, int i2) {
        // The capacity is in sizeOf's unit; under variants 0 and 2 a 4,000,000-byte bitmap costs
        // 3906, rounded down.
        super(i);
        this.variant = i2;
    }

    @Override // android.util.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((LoadedImage) obj2).bitmap.getByteCount() / 1024;
            case 1:
                return ((LazyValue) obj2).size;
            default:
                return ((Bitmap) obj2).getByteCount() / 1024;
        }
    }
}
