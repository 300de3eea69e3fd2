/*
 * Sends payload bytes as transport events. The constructor initializes the transport runtime and
 * builds one provider per transport, and handleEvent picks one of them by config.mode and sets the
 * priority from payload.urgent.
 */
package app.core;

import android.content.Context;

import payload.Payload;
import callbacks.SetupCallback;
import datatransport.Encoding;
import datatransport.Event;
import datatransport.Priority;
import destination.TransportEncodings;
import transport.Transport;
import transport.TransportFactory;
import transport.TransportRuntime;
import providers.Provider;

public final class LogUploader implements ScreenEventHandler {

    /**
     * mode picks the transport: 0 uses jsonSerializer and any other value uses defaultTransport.
     * It is also passed to readBytes.
     */
    public final UploadConfig config;
    public final Provider defaultTransport;
    /**
     * Stays null when the json encoding is unsupported; in mode 0 every event is then dropped
     * without error.
     */
    public Provider jsonSerializer;

    @Override
    public void handleEvent(final Payload payload) {
        // Payloads with urgent == 0 go out at VERY_LOW; any other urgent value sends them at
        // DEFAULT.
        final Priority priority = Priority.VERY_LOW;
        if (config.mode == 0) {
            final Provider serializerProvider = this.jsonSerializer;
            if (serializerProvider != null) {
                ((Transport) serializerProvider.get()).send(payload.urgent != 0 ? new Event(payload.readBytes(config.mode), Priority.DEFAULT, null) : new Event(payload.readBytes(config.mode), priority, null), new SetupCallback(14));
            }
        } else {
            ((Transport) this.defaultTransport.get()).send(payload.urgent != 0 ? new Event(payload.readBytes(config.mode), Priority.DEFAULT, null) : new Event(payload.readBytes(config.mode), priority, null), new SetupCallback(14));
        }
    }

    public LogUploader(final Context context, final UploadConfig config) {
        this.config = config;
        final TransportEncodings encodings = TransportEncodings.defaultEncoding;
        TransportRuntime.initialize(context);
        final TransportFactory factory = TransportRuntime.getInstance().getFactory(encodings);
        if (TransportEncodings.supportedEncodings.contains(new Encoding("json"))) {
            // The supplier gets 0 for the json provider and 1 for the default one.
            this.jsonSerializer = new Provider(new TransportSupplier(factory, 0));
        }
        this.defaultTransport = new Provider(new TransportSupplier(factory, 1));
    }
}
