package app.ui.components2;

import app.sync.SyncFactory;
import app.sync.SyncHandle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds an initially null atomic reference and a scope created once per instance.
 */
public final class AsyncRequestHolder {
   public final AtomicReference reference = new AtomicReference<>(null);
   public final SyncHandle scope = SyncFactory.create();
}
