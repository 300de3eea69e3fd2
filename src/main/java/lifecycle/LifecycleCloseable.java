/*
 * Closeable that is also a LifecycleObserver and an OptionalModuleApi; once registered with a
 * Lifecycle, close runs on ON_DESTROY, so held resources end with their owner.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.io.Closeable;

import com.google.android.gms.common.api.OptionalModuleApi;

public interface LifecycleCloseable extends Closeable, LifecycleObserver, OptionalModuleApi {
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  @Override // java.io.Closeable, java.lang.AutoCloseable
  void close();
}
