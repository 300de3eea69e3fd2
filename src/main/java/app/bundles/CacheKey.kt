/*
 * Parcelable cache key made of a string and a string-to-string map. Keys are compared by value, so
 * two equal keys hit the same cache entry.
 */
package app.bundles

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {
    constructor(key: String) : this(key, emptyMap())

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheKey) {
            return false
        }
        return key == other.key &&
                extras == other.extras
    }

    /**
     * Consistent with equals: a map's hash depends only on its entries, so maps holding the same
     * entries in a different order hash alike.
     */
    override fun hashCode(): Int {
        return 31 * key.hashCode() + extras.hashCode()
    }

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    /**
     * Writes the key, then the entry count, then each pair in map iteration order; the creator
     * must read the fields back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeInt(extras.size)
        for ((key, value) in extras) {
            out.writeString(key)
            out.writeString(value)
        }
    }

    companion object {
        @Deprecated("Deprecated in Java")
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreator(4) as Parcelable.Creator<CacheKey>
    }
}
