/*
 * Encodes a Map.Entry as two fields, key then value, through the A9.e_2 it is given.
 * ProtobufDataEncoder uses MAP_ENTRY_ENCODER for each entry of a Map field. The type field selects
 * the behaviour: 0 handles entries and any other value throws.
 */
package app.ui.payment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class EntryEncoder implements A9.d_2 {
    public static final EntryEncoder MAP_ENTRY_ENCODER = new EntryEncoder(0);
    public static final EntryEncoder FALLBACK_ENCODER = new EntryEncoder(1);
    public final int type;

    public EntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void a(Object value, Object output) throws IOException {
        switch (this.type) {
            case 0: {
                Map.Entry entry = (Map.Entry) value;
                A9.e_2 context = (A9.e_2) output;
                Charset charset = ProtobufDataEncoder.UTF_8;
                // In ProtobufDataEncoder, f skips null, empty and zero keys or values instead of
                // writing them.
                context.f(ProtobufDataEncoder.KEY_FIELD, entry.getKey());
                context.f(ProtobufDataEncoder.VALUE_FIELD, entry.getValue());
                break;
            }
            default: {
                A9.e_2 context = (A9.e_2) output;
                // Any type other than 0 ends here, including FALLBACK_ENCODER's 1. A class with no
                // canonical name shows as null in the message.
                throw new A9.b("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
            }
        }
    }
}
