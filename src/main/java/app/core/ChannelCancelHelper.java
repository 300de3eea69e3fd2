/*
 * Cancels a receive channel with a CancellationException, reusing the given throwable when it
 * already is one.
 */
package app.core;

import kotlinx.coroutines.channels.ReceiveChannel;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Canvas;
import java.util.concurrent.CancellationException;

public abstract class ChannelCancelHelper {
    public static Density density;
    public static Canvas defaultCanvas;
    public static Paint defaultPaint;

    public static final void cancelChannel(ReceiveChannel receiveChannel, Throwable th) {
        CancellationException cause = th instanceof CancellationException ? (CancellationException) th : null;
        // Any other throwable, including null, is wrapped so the channel still gets a
        // CancellationException, with the original failure kept as its cause.
        if (cause == null) {
            cause = new CancellationException("Channel was consumed, consumer had failed");
            cause.initCause(th);
        }
        receiveChannel.cancel(cause);
    }
}
