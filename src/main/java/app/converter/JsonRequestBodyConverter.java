/*
 * Serializes a value to JSON with Gson into an in-memory buffer, then wraps the UTF-8 bytes in an
 * OkHttp request body tagged as application/json.
 */
package app.converter;

import bytes.BufferOutputStream;
import bytes.ByteBuffer;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import gsonstream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rest.BodyConverter;

public final class JsonRequestBodyConverter implements BodyConverter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final TypeAdapter adapter;
    public final Gson gson;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        ByteBuffer buffer = new ByteBuffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new BufferOutputStream(buffer, 0), StandardCharsets.UTF_8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, obj);
        // Closing the writer flushes characters still held by the OutputStreamWriter into the
        // buffer. Reading buffer.size before this could miss the tail of the JSON.
        jsonWriter.close();
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString(buffer.size));
    }
}
