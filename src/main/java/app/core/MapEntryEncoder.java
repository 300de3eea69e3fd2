package app.core;

import java.io.IOException;
import java.util.Map;

/**
 * Kind 0 encodes a map entry as a key and a value field; any other kind reports a missing encoder.
 */
public final class MapEntryEncoder implements A9.d_2 {

    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                A9.e_2 context = (A9.e_2) obj2;
                Object key = entry.getKey();
                // The key goes out under tag 1 before the value under tag 2. Both are written
                // through the caller's context.
                context.f(ProtoWriter.KEY_FIELD, key);
                context.f(ProtoWriter.VALUE_FIELD, entry.getValue());
                break;
            default:
                A9.e_2 unusedContext = (A9.e_2) obj2;
                throw new A9.b("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
        }
    }
}
