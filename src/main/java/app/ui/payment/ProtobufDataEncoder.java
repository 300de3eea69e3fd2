/*
 * Writes objects to an OutputStream in protobuf wire format. Each field is tagged (number << 3) |
 * wire type, with the number read by getTag from the field's A9.c_2 descriptor. The A9.e_2 methods
 * feed writeObjectField, which picks an encoding by runtime type and falls back to the registered
 * encoders. Nested messages and map entries go through writeNestedObject, which runs an encoder
 * twice, first with out swapped for a counter to learn the length. out and deferredWriter are
 * mutable state reused by every call.
 */
package app.ui.payment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements A9.e_2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final A9.c_2 KEY_FIELD = new A9.c_2("key", O6.a_2.k(O6.a_2.i(O7.d_2.class, new O7.a_2(1))));
    public static final A9.c_2 VALUE_FIELD = new A9.c_2("value", O6.a_2.k(O6.a_2.i(O7.d_2.class, new O7.a_2(2))));
    public static final EntryEncoder MAP_ENCODER = EntryEncoder.MAP_ENTRY_ENCODER;
    /**
     * A single instance is reused for every value encoder, so writeObjectField resets its b, d and
     * c fields before each use.
     */
    public final D9.h_2 deferredWriter = new D9.h_2(this, 2);
    public OutputStream out;
    /**
     * Looked up by exact runtime class, so a subclass does not match its parent's entry. This map
     * is consulted before valueEncoders.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final EntryEncoder fallbackEncoder;

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap map, HashMap map2, EntryEncoder entryEncoder) {
        this.out = byteArrayOutputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = entryEncoder;
    }

    /**
     * Throws A9.b when the descriptor has no O7.d_2 entry, so every field written needs one.
     */
    public static int getTag(A9.c_2 fieldDescriptor) {
        O7.d_2 protobuf = (O7.d_2) fieldDescriptor.a(O7.d_2.class);
        if (protobuf != null) {
            return ((O7.a_2) protobuf).a;
        }
        throw new A9.b("Field has no @Protobuf config");
    }

    /**
     * Writes a varint field: a tag with wire type 0, then i. When z is true a zero is not written
     * at all. A negative i takes five bytes because writeVarint32 shifts unsigned.
     */
    public final void add(A9.c_2 fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        O7.d_2 protobuf = (O7.d_2) fieldDescriptor.a(O7.d_2.class);
        if (protobuf == null) {
            throw new A9.b("Field has no @Protobuf config");
        }
        writeVarint32(((O7.a_2) protobuf).a << 3);
        writeVarint32(i);
    }

    /**
     * When z is true, empty strings and byte arrays, zero numbers and false are omitted. A null
     * obj is never written, whatever z is.
     */
    public final void writeObjectField(A9.c_2 fieldDescriptor, Object obj, boolean z) throws IOException {
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            writeVarint32((getTag(fieldDescriptor) << 3) | 2);
            // The length is the UTF-8 byte count, not the char count: "é" writes length 2.
            byte[] bytes = charSequence.toString().getBytes(UTF_8);
            writeVarint32(bytes.length);
            this.out.write(bytes);
            return;
        }
        if (obj instanceof Collection) {
            for (Object element : (Collection) obj) {
                // Each element becomes its own field under the same tag with z false, so zeros and
                // empty strings inside a collection are kept, while null elements are still
                // skipped.
                writeObjectField(fieldDescriptor, element, false);
            }
            return;
        }
        if (!(obj instanceof Map)) {
            // Double and Float must be tested before Number, which they also match; checked after
            // it, they would be truncated by longValue.
            if (obj instanceof Double) {
                writeDoubleField(fieldDescriptor, (Double) obj, z);
                return;
            }
            if (obj instanceof Float) {
                float floatValue = (Float) obj;
                if (z && floatValue == 0.0f) {
                    return;
                }
                writeVarint32((getTag(fieldDescriptor) << 3) | 5);
                this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            if (obj instanceof Number) {
                // Any other Number is widened to long and written as a varint, so a negative
                // Integer takes ten bytes here.
                long longValue = ((Number) obj).longValue();
                if (z && longValue == 0) {
                    return;
                }
                O7.d_2 protobuf = (O7.d_2) fieldDescriptor.a(O7.d_2.class);
                if (protobuf == null) {
                    throw new A9.b("Field has no @Protobuf config");
                }
                writeVarint32(((O7.a_2) protobuf).a << 3);
                writeVarint64(longValue);
                return;
            }
            if (obj instanceof Boolean) {
                add(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
                return;
            }
            if (!(obj instanceof byte[])) {
                Class<?> cls = obj.getClass();
                A9.d_2 objectEncoder = (A9.d_2) this.objectEncoders.get(cls);
                if (objectEncoder != null) {
                    writeNestedObject(objectEncoder, fieldDescriptor, obj, z);
                    return;
                }
                Class<?> cls2 = obj.getClass();
                // Consulted only when no objectEncoders entry matched.
                A9.a_2 valueEncoder = (A9.f_2) this.valueEncoders.get(cls2);
                if (valueEncoder != null) {
                    D9.h_2 deferredWriter = this.deferredWriter;
                    deferredWriter.b = false;
                    deferredWriter.d = fieldDescriptor;
                    deferredWriter.c = z;
                    valueEncoder.a(obj, deferredWriter);
                    return;
                }
                // O7.b values and enums are written through add with z forced true, so a zero or
                // the first enum constant is omitted whatever z the caller passed.
                if (obj instanceof O7.b) {
                    add(fieldDescriptor, ((O7.b) obj).b(), true);
                    return;
                } else if (obj instanceof Enum) {
                    add(fieldDescriptor, ((Enum) obj).ordinal(), true);
                    return;
                } else {
                    writeNestedObject(this.fallbackEncoder, fieldDescriptor, obj, z);
                    return;
                }
            }
            byte[] byteArray = (byte[]) obj;
            if (!z || byteArray.length != 0) {
                writeVarint32((getTag(fieldDescriptor) << 3) | 2);
                writeVarint32(byteArray.length);
                this.out.write(byteArray);
                return;
            }
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
            // Map entries pass false, so every entry is written even when EntryEncoder produces
            // zero bytes for it.
            writeNestedObject(MAP_ENCODER, fieldDescriptor, entry, false);
        }
    }

    public final void writeDoubleField(A9.c_2 fieldDescriptor, double d, boolean z) throws IOException {
        if (z && d == 0.0d) {
            return;
        }
        // Wire type 1: eight little-endian bytes. -0.0 equals 0.0, so it is skipped too when z is
        // true.
        writeVarint32((getTag(fieldDescriptor) << 3) | 1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void writeNestedObject(A9.d_2 encoder, A9.c_2 fieldDescriptor, Object obj, boolean z) throws IOException {
        // The first pass only counts the bytes, so the length prefix can be written before the message.
        D9.b byteCounter = new D9.b(2);
        byteCounter.b = 0L;
        long length;
        try {
            OutputStream outputStream = this.out;
            this.out = byteCounter;
            try {
                encoder.a(obj, this);
            } finally {
                // Restoring out in finally means an encoder that throws during counting does not
                // leave later writes going to the counter.
                this.out = outputStream;
            }
            length = byteCounter.b;
        } catch (Throwable error) {
            // A failure to close is attached to the original error as suppressed, through
            // reflection whose own failure is ignored. The original error is then rethrown.
            try {
                byteCounter.close();
            } catch (Throwable closeError) {
                try {
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                } catch (Exception ignored) {
                }
            }
            throw error;
        }
        byteCounter.close();
        // An empty nested message is dropped only when z is true.
        if (z && length == 0) {
            return;
        }
        writeVarint32((getTag(fieldDescriptor) << 3) | 2);
        // The counted length is a long, hence writeVarint64.
        writeVarint64(length);
        // On this second run the encoder writes for real. It must produce the same bytes as on the
        // counting run, and any side effects of a() happen twice.
        encoder.a(obj, this);
    }

    public final void writeVarint32(int i) throws IOException {
        // Sends seven bits at a time, low group first, with bit 7 set on every byte but the last.
        // 300 gives 172 (44 | 128), then 2. The unsigned shift makes a negative value end after
        // five bytes.
        while ((i & (-128)) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    public final void writeVarint64(long j) throws IOException {
        // Same scheme over 64 bits; a negative value takes ten bytes.
        while (((-128) & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    @Override
    public final A9.e_2 a(A9.c_2 fieldDescriptor, boolean z) throws IOException {
        // false is omitted; true writes 1.
        add(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    @Override
    public final A9.e_2 b(A9.c_2 fieldDescriptor, double d) throws IOException {
        writeDoubleField(fieldDescriptor, d, true);
        return this;
    }

    @Override
    public final A9.e_2 c(A9.c_2 fieldDescriptor, long j) throws IOException {
        // Zero is omitted; any other value is written as a varint with wire type 0, taking ten
        // bytes when negative.
        if (j != 0) {
            O7.d_2 protobuf = (O7.d_2) fieldDescriptor.a(O7.d_2.class);
            if (protobuf == null) {
                throw new A9.b("Field has no @Protobuf config");
            }
            writeVarint32(((O7.a_2) protobuf).a << 3);
            writeVarint64(j);
        }
        return this;
    }

    @Override
    public final A9.e_2 d(A9.c_2 fieldDescriptor, int i) throws IOException {
        add(fieldDescriptor, i, true);
        return this;
    }

    @Override
    public final A9.e_2 f(A9.c_2 fieldDescriptor, Object obj) throws IOException {
        // Calls writeObjectField with z true, so null, empty and zero values are skipped.
        writeObjectField(fieldDescriptor, obj, true);
        return this;
    }
}
