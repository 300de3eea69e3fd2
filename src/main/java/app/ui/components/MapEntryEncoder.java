/*
 * Encodes map entries or rejects values, chosen by type. Type 0 casts the value to a Map.Entry and
 * the context to CastArgs, then adds the key and then the value under EntryFields.keyField and
 * valueField; any other type throws EncoderException.
 */
package app.ui.components;

import encoders.CastArgs;
import encoders.EncoderException;
import encoders.PromoHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements PromoHandler {
    public static final MapEntryEncoder mapEntryEncoder = new MapEntryEncoder(0);
    public static final MapEntryEncoder fallbackEncoder = new MapEntryEncoder(1);
    public final int type;

    public MapEntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.type) {
            case 0:
                Map.Entry entry = (Map.Entry) value;
                CastArgs castArgs = (CastArgs) context;
                Charset charset = EntryFields.charset;
                Object key = entry.getKey();
                castArgs.add(EntryFields.keyField, key);
                castArgs.add(EntryFields.valueField, entry.getValue());
                break;
            default:
                CastArgs castArgs2 = (CastArgs) context;
                // The message reads value's class, so a null value ends in NullPointerException
                // instead; context is cast first, so a context that is not a CastArgs fails with
                // ClassCastException.
                throw new EncoderException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
