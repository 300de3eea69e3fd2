/*
 * Wraps a Map so it can cross a Parcel, where it travels as one JSON string built by
 * MapJson.toJsonObject. Reading it back is left to the shared MapParcelCreator with selector 18,
 * and equality and hashing follow the wrapped map.
 */
package app.parcel4;

import json.MapJson;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import org.json.JSONObject;

public final class ApiParams implements Parcelable {
    public static final Parcelable.Creator<ApiParams> CREATOR = new MapParcelCreator(18);
    public final Object value;

    public ApiParams(Map map) {
        value = map;
    }

    @Override
    public final int describeContents() {
        // Zero means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ApiParams) {
                ApiParams other = (ApiParams) obj;
                if (value.equals(other.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "ApiParams(value=" + value + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The map is written as a single string entry, so the reading creator must consume exactly
        // one string.
        JSONObject convertObjectToJson = MapJson.toJsonObject((Map) value);

        // A null from the conversion is written as a null string rather than being skipped.
        parcel.writeString(convertObjectToJson != null ? convertObjectToJson.toString() : null);
    }
}
