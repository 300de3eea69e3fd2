/*
 * Serializes values in the protobuf wire format: each field is a varint key (field number << 3 |
 * wire type) followed by its payload. encodeValue chooses the encoding by runtime type and falls
 * back to registered object encoders, value encoders or fallbackEncoder. Nested messages go
 * through encodeNested, which runs the encoder once with out redirected to learn the length, then
 * writes key and length and runs it again on the real stream. Because of this, out is swapped
 * shared state, and every nested encoder must produce the same bytes on both runs.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.task.ComposeGroups;

/**
 * Writes values in the protobuf wire format to an output stream.
 */
public final class ProtoWriter implements A9.e_2 {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final A9.c_2 KEY_FIELD;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    public static final A9.c_2 VALUE_FIELD;
    public OutputStream out;
    /**
     * The same instance is shared by every value-encoder call, and encodeValue resets its b, d and
     * c fields just before each use.
     */
    public final D9.h_2 contextEncoder = new D9.h_2(this, 1);
    /**
     * Looked up by exact runtime class, so a subclass of a registered class falls through to the
     * later rules.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;

    static {
        HashMap map = ComposeGroups.propertiesOf(ProtobufAnnotation.class, new ProtobufTag(1));
        // The tag 1 and tag 2 descriptors are used by MapEntryEncoder kind 0 to write an entry's
        // key and value.
        KEY_FIELD = new A9.c_2("key", registry.ComposeRegistry.copyOf(map));
        HashMap map2 = ComposeGroups.propertiesOf(ProtobufAnnotation.class, new ProtobufTag(2));
        VALUE_FIELD = new A9.c_2("value", registry.ComposeRegistry.copyOf(map2));
        MAP_ENTRY_ENCODER = new MapEntryEncoder(0);
    }

    public ProtoWriter(ByteArrayOutputStream out, HashMap objectEncoders, HashMap valueEncoders, MapEntryEncoder fallbackEncoder) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    /**
     * Reads the tag from the field's ProtobufAnnotation and throws A9.b when the annotation is
     * absent. Example: tag 3 gives key 24 for varint, 25 for fixed64, 26 for length-delimited and
     * 29 for fixed32 payloads.
     */
    public static int getFieldNumber(A9.c_2 fieldDescriptor) {
        ProtobufAnnotation annotation = (ProtobufAnnotation) fieldDescriptor.a(ProtobufAnnotation.class);
        if (annotation != null) {
            return ((ProtobufTag) annotation).tag;
        }
        throw new A9.b("Field has no @Protobuf config");
    }

    @Override
    public A9.e_2 a(A9.c_2 field, boolean z) throws IOException {
        encodeInt(field, z ? 1 : 0, true);
        return this;
    }

    @Override
    public A9.e_2 b(A9.c_2 field, double number) throws IOException {
        encodeDouble(field, number, true);
        return this;
    }

    @Override
    public A9.e_2 c(A9.c_2 field, long j) throws IOException {
        // Zero longs are always omitted here. Other values go out as a 64-bit varint, so -1 takes
        // ten bytes.
        if (j == 0) {
            return this;
        }
        ProtobufAnnotation annotation = (ProtobufAnnotation) field.a(ProtobufAnnotation.class);
        if (annotation == null) {
            throw new A9.b("Field has no @Protobuf config");
        }
        int tag = ((ProtobufTag) annotation).tag;
        writeVarint32((tag << 3) | 0);
        writeVarint64(j);
        return this;
    }

    @Override
    public A9.e_2 d(A9.c_2 field, int i) throws IOException {
        encodeInt(field, i, true);
        return this;
    }

    public final void encodeDouble(A9.c_2 field, double number, boolean z) throws IOException {
        // -0.0 compares equal to 0.0, so it is also omitted when skipping is on.
        if (z && number == 0.0d) {
            return;
        }
        writeVarint32((getFieldNumber(field) << 3) | 1);
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(number).array());
    }

    @Override
    public A9.e_2 f(A9.c_2 field, Object value) throws IOException {
        encodeValue(field, value, true);
        return this;
    }

    public final void encodeValue(A9.c_2 field, Object value, boolean skipDefault) throws IOException {
        if (value != null) {
            if (value instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) value;
                // The length written is the UTF-8 byte count, not the char count: "é" is one char
                // but two bytes.
                if (skipDefault && charSequence.length() == 0) {
                    return;
                }
                writeVarint32((getFieldNumber(field) << 3) | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                out.write(bytes);
                return;
            }
            if (value instanceof Collection) {
                Iterator it = ((Collection) value).iterator();
                while (it.hasNext()) {
                    // Elements are written with skipping off, so zeros and empty strings inside a
                    // collection still appear, each under the same field number.
                    encodeValue(field, it.next(), false);
                }
                return;
            }
            if (value instanceof Map) {
                Iterator it2 = ((Map) value).entrySet().iterator();
                while (it2.hasNext()) {
                    // Each entry becomes its own nested message with the key at tag 1 and the
                    // value at tag 2, again with skipping off.
                    encodeNested(MAP_ENTRY_ENCODER, field, (Map.Entry) it2.next(), false);
                }
                return;
            }
            // Double and Float are tested before Number, so they get fixed64 and fixed32 payloads
            // instead of a varint.
            if (value instanceof Double) {
                encodeDouble(field, ((Double) value).doubleValue(), skipDefault);
                return;
            }
            if (value instanceof Float) {
                float floatValue = ((Float) value).floatValue();
                if (skipDefault && floatValue == 0.0f) {
                    return;
                }
                writeVarint32((getFieldNumber(field) << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            if (value instanceof Number) {
                // Every other Number is converted with longValue() and written as a varint by the
                // same rule as c().
                long longValue = ((Number) value).longValue();
                if (!skipDefault || longValue != 0) {
                    ProtobufAnnotation annotation = (ProtobufAnnotation) field.a(ProtobufAnnotation.class);
                    if (annotation == null) {
                        throw new A9.b("Field has no @Protobuf config");
                    }
                    int tag = ((ProtobufTag) annotation).tag;
                    writeVarint32((tag << 3) | 0);
                    writeVarint64(longValue);
                }
            } else {
                if (value instanceof Boolean) {
                    encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
                    return;
                }
                if (!(value instanceof byte[])) {
                    Class<?> cls = value.getClass();
                    // A registered object encoder turns the value into a nested message. A value
                    // encoder is instead handed contextEncoder, set to this field and skip flag.
                    A9.d_2 encoder = (A9.d_2) this.objectEncoders.get(cls);
                    if (encoder != null) {
                        encodeNested(encoder, field, value, skipDefault);
                        return;
                    }
                    A9.a_2 valueEncoder = (A9.f_2) this.valueEncoders.get(value.getClass());
                    if (valueEncoder != null) {
                        D9.h_2 context = this.contextEncoder;
                        context.b = false;
                        context.d = field;
                        context.c = skipDefault;
                        valueEncoder.a(value, context);
                        return;
                    }
                    // O_2 values use b() and enums use their ordinal, both with skipping forced
                    // on, so ordinal 0 is never written, even inside a collection.
                    if (value instanceof O_2) {
                        encodeInt(field, ((O_2) value).b(), true);
                        return;
                    } else if (value instanceof Enum) {
                        encodeInt(field, ((Enum) value).ordinal(), true);
                        return;
                    } else {
                        // Unmatched values go to fallbackEncoder as a nested message. If its kind
                        // is not 0, it throws A9.b naming the class.
                        encodeNested(this.fallbackEncoder, field, value, skipDefault);
                        return;
                    }
                }
                byte[] byteArray = (byte[]) value;
                if (!skipDefault || byteArray.length != 0) {
                    int fieldNumber = getFieldNumber(field);
                    writeVarint32((fieldNumber << 3) | 2);
                    writeVarint32(byteArray.length);
                    out.write(byteArray);
                    return;
                }
            }
        }
    }

    public final void encodeInt(A9.c_2 field, int value, boolean skipDefault) throws IOException {
        // Negative ints go through writeVarint32 as their unsigned 32-bit pattern, so -1 takes
        // five bytes.
        if (skipDefault && value == 0) {
            return;
        }
        ProtobufAnnotation annotation = (ProtobufAnnotation) field.a(ProtobufAnnotation.class);
        if (annotation == null) {
            throw new A9.b("Field has no @Protobuf config");
        }
        int tag = ((ProtobufTag) annotation).tag;
        writeVarint32((tag << 3) | 0);
        writeVarint32(value);
    }

    /**
     * Measures the encoded length first, then writes the length-delimited message.
     */
    public final void encodeNested(A9.d_2 encoder, A9.c_2 field, Object obj, boolean z) throws IOException {
        long length;
        // The encoder first runs with out pointed at this D9.b, whose field b is set to 0 here and
        // then read as the message length.
        D9.b counter = new D9.b(1);
        counter.b = 0L;
        try {
            OutputStream outputStream = this.out;
            this.out = counter;
            try {
                encoder.a(obj, this);
            } finally {
                this.out = outputStream;
            }
            length = counter.b;
        } catch (Throwable error) {
            try {
                counter.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        counter.close();
        // An empty nested message is dropped entirely when skipping is on.
        if (z && length == 0) {
            return;
        }
        int fieldNumber = getFieldNumber(field);
        writeVarint32((fieldNumber << 3) | 2);
        writeVarint64(length);
        // The second run writes the payload for real, and its byte count must equal the length
        // just written.
        encoder.a(obj, this);
    }

    // Writes an unsigned varint, 7 bits per byte.
    public final void writeVarint32(int value) throws IOException {
        while (true) {
            // Example: 300 writes 0xAC (44 | 128) and then 0x02. The unsigned shift makes negative
            // input end after five bytes.
            int i = value & 127;
            if ((value & (-128)) == 0) {
                this.out.write(i);
                return;
            } else {
                this.out.write(i | 128);
                value >>>= 7;
            }
        }
    }

    // Writes an unsigned varint, 7 bits per byte.
    public final void writeVarint64(long value) throws IOException {
        while (true) {
            // Same scheme on 64 bits, so a negative long ends after ten bytes.
            int i = ((int) value) & 127;
            if ((value & (-128)) == 0) {
                this.out.write(i);
                return;
            } else {
                this.out.write(i | 128);
                value >>>= 7;
            }
        }
    }
}
