/*
 * Retrofit request converter that writes any value as JSON through the given Moshi adapter into an
 * in-memory buffer, then wraps that buffer's bytes as a request body labelled application/json
 * with UTF-8.
 */
package app.network.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class JsonRequestConverter implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final JsonAdapter adapter;

    public JsonRequestConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter jsonWriterOf = JsonWriter.of(buffer);
        this.adapter.toJson(jsonWriterOf, obj);
        // Reading size() bytes drains the whole buffer, so the body holds every byte the adapter
        // wrote.
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString(buffer.size()));
    }
}
