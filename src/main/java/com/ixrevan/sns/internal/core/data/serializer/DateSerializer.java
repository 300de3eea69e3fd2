/*
 * Converts Date values to and from UTC timestamp strings with millisecond precision and a literal
 * trailing Z, using one shared formatter guarded by its own lock. Text that cannot be parsed
 * becomes the current time instead of an error.
 */
package com.ixrevan.sns.internal.core.data.serializer;

import factories.DescriptorFactory;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.KSerializer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateSerializer implements KSerializer {

    public static final DateSerializer INSTANCE = new DateSerializer();

    /**
     * The descriptor is built once and shared by all uses of the singleton.
     */
    public static final SerialDescriptor descriptor = DescriptorFactory.createDescriptor("DateSerializer");

    /**
     * SimpleDateFormat is not thread-safe; this single instance is shared by every caller, so each
     * format and parse holds its lock.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        // UTC is set so that the literal Z in the pattern matches the zone the text is written and
        // read in.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Only formatting holds the lock; the encoder call runs after it is released, so the lock
     * never wraps encoder work.
     */
    public void writeDate(Encoder encoder, Date date) {
        String text;
        synchronized (dateFormat) {
            text = dateFormat.format(date);
        }
        encoder.encodeString(text);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // A value that is not a Date fails the cast with ClassCastException.
        writeDate(encoder, (Date) value);
    }

    @Override
    public Date deserialize(Decoder decoder) {
        String string = decoder.decodeString();

        // Unparseable input falls back to the current date.
        try {
            Date date;
            synchronized (dateFormat) {
                // Text without the milliseconds part or without the trailing Z does not fit the
                // pattern, so parse throws and the fallback below applies.
                date = dateFormat.parse(string);
            }
            return date == null ? new Date() : date;
        } catch (Throwable error) {
            return new Date();
        }
    }
}
