package app.ui.components2;

import kotlinx.coroutines.sync.MutexKt;
import kotlinx.coroutines.sync.Mutex;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds an initially null atomic reference and a mutex created once per instance.
 */
public final class AsyncRequestHolder {
   public final AtomicReference<StateHolder> pendingRequest = new AtomicReference<>(null);
   public final Mutex mutex = MutexKt.Mutex(false);
}
