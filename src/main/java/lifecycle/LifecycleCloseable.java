package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import api.ModuleApi;

/**
 * Close runs when the observed lifecycle reaches ON_DESTROY. Unlike Closeable, it declares no
 * checked exception.
 */
public interface LifecycleCloseable extends Closeable, LifecycleObserver, ModuleApi {
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override // java.io.Closeable, java.lang.AutoCloseable
  void close();
}
