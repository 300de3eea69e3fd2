/*
 * Fans each LogRecord out, in list order, to the ScreenEventHandler instances in a public list
 * that starts with one LogUploader; handlers added to the list later also receive records.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;

import logging.LogRecord;

public final class CompositeHandler implements ScreenEventHandler {
    public final ArrayList handlers = new ArrayList<>();

    public CompositeHandler(Context context, LogConfig logConfig) {
        this.handlers.add(new LogUploader(context, logConfig));
    }

    @Override
    public final void handleEvent(LogRecord record) {
        for (ScreenEventHandler handler : (ArrayList<ScreenEventHandler>) this.handlers) {
            handler.handleEvent(record);
        }
    }
}
