package app.core;

import app.channels.ReceiveChannel;
import app.draw.DrawDensity;
import app.ui.CachedPaint;
import app.ui.NativeCanvasWrapper;
import java.util.concurrent.CancellationException;

public abstract class ChannelCancelHelper {
    public static DrawDensity density;
    public static NativeCanvasWrapper defaultCanvas;
    public static CachedPaint defaultPaint;

    public static final void cancelChannel(ReceiveChannel receiveChannel, Throwable th) {
        // A CancellationException is passed through unchanged; any other throwable, including
        // null, is wrapped so the channel always gets a CancellationException.
        CancellationException cause = th instanceof CancellationException ? (CancellationException) th : null;
        if (cause == null) {
            cause = new CancellationException("Channel was consumed, consumer had failed");
            cause.initCause(th);
        }
        receiveChannel.cancel(cause);
    }
}
