/*
 * Callback contract: implementations receive each ScreenEvent passed to handleEvent.
 */
package app.core;

import events.ScreenEvent;

public interface ScreenEventHandler {
   void handleEvent(ScreenEvent event);
}
