/*
 * Wraps a delegate JsonAdapter so null never reaches it. Reading a JSON null consumes the token
 * and returns null, and writing a null value emits a JSON null. Every other value passes through
 * to the delegate.
 */
package reflect.types;

import json.JsonAdapter;
import json.JsonReader;
import json.JsonWriter;

public final class NullSafeAdapter extends JsonAdapter {
    public final JsonAdapter delegate;

    public NullSafeAdapter(JsonAdapter jsonAdapter) {
        this.delegate = jsonAdapter;
    }

    @Override // json.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) {
        // Token 9 marks a JSON null.
        if (jsonReader.peek() != 9) {
            return this.delegate.fromJson(jsonReader);
        }
        // Consumes the null token so the reader moves past it before returning.
        jsonReader.nextNull();
        return null;
    }

    @Override // json.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object obj) {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            this.delegate.toJson(jsonWriter, obj);
        }
    }

    @Override
    public final String toString() {
        return this.delegate + ".nullSafe()";
    }
}
