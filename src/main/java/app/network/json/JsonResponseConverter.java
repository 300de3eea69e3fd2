/*
 * Retrofit response converter that parses a response body with the given Moshi adapter. It skips a
 * leading UTF-8 byte order mark, reads one value, then requires that only the end of the document
 * follows. The body is closed in every case, including when parsing throws.
 */
package app.network.json;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

public final class JsonResponseConverter implements Converter {
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");
    public final JsonAdapter adapter;

    public JsonResponseConverter(JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object responseBody) throws IOException {
        ResponseBody response = (ResponseBody) responseBody;
        BufferedSource source = response.source();
        Object json;
        try {
            ByteString bom = UTF8_BOM;
            // Skips a leading UTF-8 byte order mark.
            if (source.rangeEquals(0L, bom)) {
                source.skip(bom.size());
            }
            JsonReader jsonReaderOf = JsonReader.of(source);
            json = this.adapter.fromJson(jsonReaderOf);
            // Without this check a body such as {"a":1}{"b":2} would quietly yield the first
            // object; trailing data instead fails with JsonDataException.
            if (jsonReaderOf.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
        } finally {
            response.close();
        }
        return json;
    }
}
